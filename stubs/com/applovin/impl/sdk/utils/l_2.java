// Stand-in for an AppLovin SDK internal.
package com.applovin.impl.sdk.utils;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinPostbackListener;

public class l_2 {
    public static void s(AppLovinAdRewardListener l, AppLovinAd ad, int i) {}

    public static void A(AppLovinPostbackListener l, String s, int i) {}
}
