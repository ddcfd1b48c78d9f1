// Stand-in for an AppLovin media-player internal.
package com.applovin.exoplayer2.b;

import android.os.Bundle;
import com.applovin.exoplayer2.g_2;

public final class d_2 {
    public static g_2 a(Bundle b) { return null; }
}
