package assetpacks;

import common.Provider;

/** first: the store's service address; second: the action of the session updates. */
public final class Singletons implements Provider {
    public static final Singletons first = new Singletons(0);
    public static final Singletons second = new Singletons(1);
    public final int kind;

    public Singletons(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return kind == 0 ? new AssetPackConfig() : "com.google.android.play.core.assetpacks.receiver.ACTION_SESSION_UPDATE";
    }
}
