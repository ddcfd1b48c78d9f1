// Stand-in for an AppLovin media-player internal.
package com.applovin.exoplayer2.a;

public class b_2 {}
