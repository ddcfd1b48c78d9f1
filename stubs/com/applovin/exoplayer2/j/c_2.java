// Stand-in for an AppLovin media-player internal.
package com.applovin.exoplayer2.j;

import android.os.Bundle;
import com.applovin.exoplayer2.g_2;

/**
 * Both factories ignore the bundle and return null.
 */
public final class c_2 {
    public static final class c_3 { public static g_2 b(Bundle b) { return null; } }

    public static final class e_2 { public static g_2 a(Bundle b) { return null; } }
}
