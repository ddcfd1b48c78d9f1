package tasks;

import java.util.ArrayList;

/**
 * The result of an asynchronous call: completes once with a result or an exception, and hands a
 * success to every TaskHolder in listeners once started.
 */
public final class TaskFuture {
    public final Object lock = new Object();
    public final ArrayList<TaskHolder> listeners = new ArrayList<>();
    public boolean complete;
    public Object result;
    public Exception exception;

    public final void setResult(Object value) {
        synchronized (lock) {
            if (complete) return;
            complete = true;
            result = value;
        }
        start();
    }

    public final void setException(Exception e) {
        synchronized (lock) {
            if (complete) return;
            complete = true;
            exception = e;
        }
        start();
    }

    public final Object getResult() {
        synchronized (lock) {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            if (exception != null) throw new RuntimeException(exception);
            return result;
        }
    }

    /** Hands a completed future to the listeners attached so far; later ones wait for the next start. */
    public final void start() {
        ArrayList<TaskHolder> ready;
        synchronized (lock) {
            if (!complete) return;
            ready = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (TaskHolder holder : ready) {
            holder.onComplete(this);
        }
    }
}
