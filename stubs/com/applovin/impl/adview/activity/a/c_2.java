// Stand-in for an AppLovin SDK internal.
package com.applovin.impl.adview.activity.a;

import android.view.MotionEvent;
import android.view.View;

public class c_2 {
    public static boolean e(View v, MotionEvent e) { return false; }
}
