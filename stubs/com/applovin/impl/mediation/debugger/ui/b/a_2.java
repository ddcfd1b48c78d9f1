// Stand-in for an AppLovin SDK internal.
package com.applovin.impl.mediation.debugger.ui.b;

import android.content.Context;

public class a_2 {
    public static void b(a_2 a, Context c) {}
}
