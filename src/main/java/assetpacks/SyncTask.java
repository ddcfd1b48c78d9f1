package assetpacks;

import tasks.ListenerRef;

/** The binder the store answers a sync on. */
public final class SyncTask extends AssetPackTask {
    public SyncTask(AssetPackManager manager, ListenerRef completion, int kind) {
        super(manager, completion, kind);
    }
}
