// Stand-in for an AppLovin media-player internal.
package com.applovin.exoplayer2.e;

public class a_2 {
    public interface d_2 { long timeUsToTargetTime(long timeUs); }
}
