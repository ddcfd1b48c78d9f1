// Stand-in for an AppLovin media-player internal.
package com.applovin.exoplayer2.ui;

public class d_2 {
    public static void b(d_2 d) {}
}
