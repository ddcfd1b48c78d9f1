// Stand-in for an AppLovin media-player internal.
package com.applovin.exoplayer2.b;

public class g_2 {
    public static class a_2 { public static void d(a_2 a, String s) {} }
}
