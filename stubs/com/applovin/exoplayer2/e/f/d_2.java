// Stand-in for an AppLovin media-player internal.
package com.applovin.exoplayer2.e.f;

import com.applovin.exoplayer2.e.h_2;

public final class d_2 {
    public static h_2[] a() { return new h_2[0]; }

    public static boolean b(int i, int j, int k, int l, int m) { return false; }
}
