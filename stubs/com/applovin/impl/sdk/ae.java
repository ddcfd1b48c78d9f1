// Stand-in for an AppLovin SDK internal.
package com.applovin.impl.sdk;

import android.webkit.WebView;

public class ae {
    public static void b(ae a, WebView w) {}

    public static void c(ae a, String s) {}
}
