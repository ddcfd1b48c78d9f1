// Stand-in for an AppLovin SDK internal.
package com.applovin.impl.sdk.b;

import android.content.DialogInterface;

public class b_2 {
    public static void f(Runnable r, DialogInterface d, int i) {}
}
