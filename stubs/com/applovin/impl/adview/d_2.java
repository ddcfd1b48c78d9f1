// Stand-in for an AppLovin SDK internal.
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.view.View;

public class d_2 {
    public static boolean b(View v, MotionEvent e) { return false; }
}
