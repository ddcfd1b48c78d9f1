package assetloader;

import assetpacks.AssetDownloader;
import tasks.ListenerRef;

/** Kind 5 removes an unzipped pack from storage and from its source, completing ref when asked. */
public final class BackgroundTask implements Runnable {
    public final int kind;
    public final AssetDownloader downloader;
    public final String pack;
    public final ListenerRef ref;
    public final boolean flag;

    public BackgroundTask(int kind, AssetDownloader downloader, String pack, ListenerRef ref, boolean flag) {
        this.kind = kind;
        this.downloader = downloader;
        this.pack = pack;
        this.ref = ref;
        this.flag = flag;
    }

    @Override
    public final void run() {
        downloader.removePack(pack);
        ref.complete(pack);
    }
}
