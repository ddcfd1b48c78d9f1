// Stand-in for an AppLovin media-player internal.
package com.applovin.exoplayer2.g.e;

public final class g_2 {
    public interface a_2 { boolean evaluate(int i, int j, int k, int l, int m); }

    public static boolean d(int i, int j, int k, int l, int m) { return false; }
}
