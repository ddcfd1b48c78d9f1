// Stand-in for an AppLovin media-player internal.
package com.applovin.exoplayer2.e;

public class p_2 {
    public long an(long timeUs) { return timeUs; }
}
