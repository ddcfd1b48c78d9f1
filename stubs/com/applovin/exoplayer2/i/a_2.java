// Stand-in for an AppLovin media-player internal.
package com.applovin.exoplayer2.i;

import android.os.Bundle;
import com.applovin.exoplayer2.g_2;

public final class a_2 {
    public static g_2 a(Bundle b) { return null; }
}
