/*
 * Runs one listener on its executor when a future it was handed has completed without an
 * exception.
 */
package tasks;

import java.util.concurrent.Executor;

/** One success listener of a TaskFuture with the executor it runs on. */
public final class TaskHolder {
    public final Object lock = new Object();
    public final Executor executor;
    public final OnSuccessListener listener;
    public Object binding;

    public TaskHolder(Executor executor, OnSuccessListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public final void onComplete(TaskFuture future) {
        synchronized (future.lock) {
            // A failed future is dropped silently; nothing here reports the exception.
            if (future.exception != null) return;
        }
        // result no longer changes once the future is complete, so it is read outside the lock on
        // the executor's thread.
        executor.execute(() -> listener.onSuccess(future.result));
    }
}
