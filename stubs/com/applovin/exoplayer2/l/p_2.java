// Stand-in for an AppLovin media-player internal.
package com.applovin.exoplayer2.l;

import java.util.concurrent.CopyOnWriteArraySet;

public class p_2 {
    public interface a_2 {}

    public interface b_2 { void invoke(Object listener, m flags); }

    public static void b(CopyOnWriteArraySet listeners, int event, a_2 a) {}
}
