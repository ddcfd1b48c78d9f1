// Stand-in for an AppLovin media-player internal.
package com.applovin.exoplayer2.d;

public class g_2 {
    public static class a_2 { public static void c(a_2 a, g_2 g, int i) {} }
}
