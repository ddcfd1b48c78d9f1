// Stand-in for an AppLovin media-player internal.
package com.applovin.exoplayer2.m.a;

public class i_2 {
    public static void a(i_2 i) {}
}
