// Stand-in for AppLovin MAX's native ad placer; plain bodies.
package com.applovin.mediation.nativeAds.adPlacer;

import java.util.Collection;

public class MaxAdPlacer {
    public static void a(MaxAdPlacer p, int i, Collection c) {}

    public static void b(MaxAdPlacer p, int i) {}

    public static void c(MaxAdPlacer p) {}
}
