package tasks;

import com.google.android.gms.common.api.internal.t_2;

public final class TaskExecutors {
    /** Runs listeners on the main thread. */
    public static final t_2 defaultExecutor = new t_2();
}
