// Stand-in for an AppLovin media-player internal.
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.m;

public class a_2 {
    public static void s(b_2 listener, m flags) {}
    public static void E(a_2 collector) {}
}
