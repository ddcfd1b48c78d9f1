/*
 * Pairs one background worker thread for pack work with the main-thread executor that listeners
 * run on.
 */
package executors;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import assetloader.DownloadTask;
import common.Provider;
import tasks.TaskExecutors;

/** The pack manager's background thread (get()) and the main-thread executor for callbacks. */
public final class TaskExecutor implements Provider {
    /**
     * A single thread runs tasks in the order they are submitted, and every thread it makes wraps
     * its runnable in DownloadTask kind 4.
     */
    public final ExecutorService pool = Executors.newSingleThreadExecutor(r -> new Thread(new DownloadTask(r, 4), "AssetPackBackgroundExecutor"));

    @Override
    public final Object get() {
        return pool;
    }

    public final Executor executor() {
        return TaskExecutors.defaultExecutor;
    }
}
