// Stand-in for an AppLovin media-player internal.
package com.applovin.exoplayer2.m;

import android.view.Display;

public class m {
    public interface b_2 {
        interface a_2 { void onDefaultDisplayChanged(Display display); }
    }

    public static void a(m helper, Display display) {}
}
