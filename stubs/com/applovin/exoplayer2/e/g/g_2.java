// Stand-in for an AppLovin media-player internal.
package com.applovin.exoplayer2.e.g;

import com.applovin.exoplayer2.e.h_2;

public final class g_2 {
    public static h_2[] b() { return new h_2[0]; }
}
