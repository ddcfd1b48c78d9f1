// Stand-in for an AppLovin SDK internal.
package com.applovin.impl.privacy.a;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;

/**
 * All three methods have empty bodies.
 */
public class c_2 {
    public static class a_2 {}

    public interface b_2 { void onFlowCompleted(a_2 result); }

    public static void b(c_2 c, a_2 a) {}

    public static void d(Uri u, DialogInterface d, int i) {}

    public static void f(c_2 c, Activity a) {}
}
