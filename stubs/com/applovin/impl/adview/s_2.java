// Stand-in for an AppLovin SDK internal.
package com.applovin.impl.adview;

import android.content.Context;
import com.applovin.sdk.AppLovinAd;

public class s_2 {
    public static void c(s_2 s, AppLovinAd ad) {}

    public static void e(s_2 s, Context c) {}

    public static void f(s_2 s, int i) {}
}
