package compat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Registered around a reflective relaunch: knows the activity being relaunched and, once
 * PostedTask kind 10 runs, its token; forgets the activity when it is destroyed.
 */
public final class RecreateCallbacks implements Application.ActivityLifecycleCallbacks {
    public Activity activity;
    public Object token;

    public RecreateCallbacks(Activity activity) {
        this.activity = activity;
    }

    @Override public final void onActivityDestroyed(Activity a) { if (a == activity) activity = null; }
    @Override public final void onActivityCreated(Activity a, Bundle state) { }
    @Override public final void onActivityStarted(Activity a) { }
    @Override public final void onActivityResumed(Activity a) { }
    @Override public final void onActivityPaused(Activity a) { }
    @Override public final void onActivityStopped(Activity a) { }
    @Override public final void onActivitySaveInstanceState(Activity a, Bundle state) { }
}
