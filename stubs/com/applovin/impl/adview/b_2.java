// Stand-in for an AppLovin SDK internal.
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.webkit.WebView;
import com.applovin.sdk.AppLovinAd;

/**
 * All four methods are empty here.
 */
public class b_2 {
    public static void n(b_2 b, AppLovinAd ad) {}

    public static void p(b_2 b, WebView w) {}

    public static void r(b_2 b, int i) {}

    public static void t(b_2 b, MotionEvent e) {}
}
