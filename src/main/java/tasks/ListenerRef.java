package tasks;

/** The completing side of a TaskFuture. */
public final class ListenerRef {
    public final TaskFuture future = new TaskFuture();

    public final void complete(Object result) {
        future.setResult(result);
    }

    public final void fail(Exception e) {
        future.setException(e);
    }
}
