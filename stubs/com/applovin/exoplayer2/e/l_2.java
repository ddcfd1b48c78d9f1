// Stand-in for an AppLovin media-player internal.
package com.applovin.exoplayer2.e;

public interface l_2 {
    h_2[] createExtractors();

    static h_2[] a() { return new h_2[0]; }
}
