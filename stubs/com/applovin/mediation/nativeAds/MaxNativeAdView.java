// Stand-in for AppLovin MAX's native ad view; plain bodies.
package com.applovin.mediation.nativeAds;

import android.view.View;

public class MaxNativeAdView {
    public static void a(MaxNativeAdView v) {}

    public static void b(MaxNativeAd ad, View v) {}
}
