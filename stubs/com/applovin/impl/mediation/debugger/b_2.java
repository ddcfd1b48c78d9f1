// Stand-in for an AppLovin SDK internal.
package com.applovin.impl.mediation.debugger;

import android.content.DialogInterface;

public class b_2 {
    public static void a(b_2 b, DialogInterface d, int i) {}
}
