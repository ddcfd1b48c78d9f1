// Stand-in for an AppLovin SDK internal.
package com.applovin.impl.sdk;

import android.view.View;

public class j_2 {
    public static void a(j_2 j, View v) {}
}
