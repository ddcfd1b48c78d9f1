/*
 * Looks up each member once by reflection, during class initialization. Every Throwable is caught,
 * so a missing member leaves its field null instead of failing class loading.
 */
package compat;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Hidden framework members for relaunching an activity before API 28. Each is null where this
 * platform lacks it, and the caller then falls back to Activity.recreate().
 */
public final class RecreateHelper {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Static fields initialize in textual order, so threadClass is set before the method lookups
     * that read it. If it is null, getDeclaredMethod throws NullPointerException, which is caught
     * and gives a null method.
     */
    public static final Class<?> threadClass = lookUpThreadClass();
    public static final Field mainThreadField = lookUpField("mMainThread");
    public static final Field tokenField = lookUpField("mToken");
    /**
     * Two signatures of performStopActivity are tried; whichever this platform declares is
     * non-null.
     */
    public static final Method stopMethod = lookUpMethod("performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method altStopMethod = lookUpMethod("performStopActivity", IBinder.class, boolean.class);
    public static final Method relaunchMethod = lookUpMethod("requestRelaunchActivity", IBinder.class, List.class, List.class,
            int.class, boolean.class, Configuration.class, Configuration.class, boolean.class, boolean.class);

    private static Class<?> lookUpThreadClass() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field lookUpField(String name) {
        try {
            // getDeclaredField sees only fields declared on Activity itself, not on its
            // superclasses.
            Field f = Activity.class.getDeclaredField(name);
            // setAccessible lets later reflective reads pass Java access checks.
            f.setAccessible(true);
            return f;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method lookUpMethod(String name, Class<?>... params) {
        try {
            Method m = threadClass.getDeclaredMethod(name, params);
            m.setAccessible(true);
            return m;
        } catch (Throwable t) {
            return null;
        }
    }
}
