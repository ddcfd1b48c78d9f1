package assetloader;

import android.app.Application;

import compat.RecreateCallbacks;

/** Main-thread steps around a reflective relaunch; kind picks the step and the types of a and b. */
public final class PostedTask implements Runnable {
    public final Object a;
    public final Object b;
    public final int kind;

    public PostedTask(Object a, Object b, int kind) {
        this.a = a;
        this.b = b;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 10) {
            ((RecreateCallbacks) a).token = b;
        } else {
            ((Application) a).unregisterActivityLifecycleCallbacks((RecreateCallbacks) b);
        }
    }
}
