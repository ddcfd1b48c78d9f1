// Stand-in for an AppLovin media-player internal.
package com.applovin.exoplayer2.e.b;

import com.applovin.exoplayer2.e.h_2;

public final class b_2 {
    public static h_2[] a() { return new h_2[0]; }
}
