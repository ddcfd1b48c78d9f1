package common;

import tasks.ListenerRef;

/** A call queued on a ListenerRegistry until its service is bound; ref fails when binding does. */
public abstract class Task implements Runnable {
    public final ListenerRef ref;

    public Task(ListenerRef ref) {
        this.ref = ref;
    }
}
