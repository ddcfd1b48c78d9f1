// Stand-in for an AppLovin media-player internal.
package com.applovin.exoplayer2.l;

public class w_2 {
    public static class b_2 {}

    public static void a(w_2 w, b_2 b) {}
}
