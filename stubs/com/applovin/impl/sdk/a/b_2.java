// Stand-in for an AppLovin SDK internal.
package com.applovin.impl.sdk.a;

import android.webkit.WebView;

public class b_2 {
    public static void c(b_2 b, WebView w) {}

    public static void e(b_2 b, String s) {}
}
