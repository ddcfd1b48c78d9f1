// Stand-in for an AppLovin media-player internal.
package com.applovin.exoplayer2.c;

public class i_2 {
    public interface a_2 { void releaseOutputBuffer(i_2 buffer); }
}
