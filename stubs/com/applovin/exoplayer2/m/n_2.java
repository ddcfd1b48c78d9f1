// Stand-in for an AppLovin media-player internal.
package com.applovin.exoplayer2.m;

public class n_2 {
    public static class a_2 {
        public static void a(a_2 a, o_2 o) {}

        public static void f(a_2 a, String s) {}

        public static void i(a_2 a, Exception e) {}
    }
}
