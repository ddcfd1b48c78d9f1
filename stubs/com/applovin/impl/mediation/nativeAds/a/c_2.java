// Stand-in for an AppLovin SDK internal.
package com.applovin.impl.mediation.nativeAds.a;

public class c_2 {
    public static void b(c_2 x) {}
}
