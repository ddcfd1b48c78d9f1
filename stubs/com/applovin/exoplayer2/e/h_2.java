// Stand-in for an AppLovin media-player internal.
package com.applovin.exoplayer2.e;

public interface h_2 {}
