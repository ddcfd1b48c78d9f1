// Stand-in for an AppLovin SDK internal.
package com.applovin.impl.a.a;

import android.view.View;

public class a_2 {
    public static void b(a_2 a, View v) {}
}
