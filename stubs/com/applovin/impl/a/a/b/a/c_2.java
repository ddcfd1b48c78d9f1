// Stand-in for an AppLovin SDK internal.
package com.applovin.impl.a.a.b.a;

import android.view.View;

public class c_2 {
    public static void a(c_2 c, View v) {}
}
