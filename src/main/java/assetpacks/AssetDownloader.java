/*
 * Gives the game one entry point to asset packs. It reads pack state from the tracker and the
 * storage folders. It forwards fetch and remove to whichever pack source the service provider
 * yields, and registers state listeners on the shared DownloadManager. The constructor copies the
 * manager's provider, confirmation holder and handler, so the manager must be fully wired before
 * this is built. It also queues a scan of the stored packs on the executor.
 */
package assetpacks;

import android.os.Handler;

import com.google.android.play.core.assetpacks.zzbn;

import java.io.File;
import java.util.List;
import java.util.concurrent.Executor;

import ads.InstallStateHandler;
import assetloader.DownloadTask;
import common.Provider;
import download.ConfirmationData;
import download.DownloadEntry;
import executors.TaskExecutor;
import tasks.TaskFuture;

/** The asset-pack manager the game talks to. */
public final class AssetDownloader {
    public final ProgressTracker tracker;
    public final DownloadManager manager;
    public final Provider serviceProvider;
    public final TaskExecutor executorSource;
    public final ConfirmationData confirmation;
    public final Handler handler;

    public AssetDownloader(ProgressTracker tracker, DownloadManager manager, TaskExecutor executorSource) {
        this.tracker = tracker;
        this.manager = manager;
        this.serviceProvider = manager.serviceProvider;
        this.executorSource = executorSource;
        this.confirmation = manager.confirmation;
        this.handler = manager.handler;
        // The packs already in storage are known before the first question about them.
        ((Executor) executorSource.get()).execute(new DownloadTask(tracker, 15));
    }

    public final AssetPackService service() {
        return (AssetPackService) serviceProvider.get();
    }

    public final void registerListener(InstallStateHandler listener) {
        manager.register(listener);
    }

    public final TaskFuture fetch(List<String> packs) {
        return service().fetch(packs);
    }

    /** Null until the pack is delivered into storage. */
    public final DownloadEntry getPackLocation(String pack) {
        zzbn state = tracker.states.get(pack);
        File dir = tracker.storage.packDir(pack);
        // Both checks must pass. A pack tracked as 4 whose folder is gone gives null, and so does
        // a folder with no tracked state.
        return state != null && state.b == 4 && dir.isDirectory() ? new DownloadEntry(dir.getPath()) : null;
    }

    public final TaskFuture removePack(String pack) {
        // Local state and files are dropped first, so getPackLocation answers null at once, before
        // the source has confirmed the removal.
        tracker.states.remove(pack);
        tracker.storage.delete(pack);
        return service().removePack(pack);
    }
}
