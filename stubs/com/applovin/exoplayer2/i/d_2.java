// Stand-in for an AppLovin media-player internal.
package com.applovin.exoplayer2.i;

public class d_2 {
    public void releaseOutputBuffer(k_2 buffer) {}
}
