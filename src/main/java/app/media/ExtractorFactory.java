/*
 * Extractor factory whose index, fixed at construction, chooses which static helper supplies the
 * returned h_2 array. Indexes 0 to 13 each map to one helper class, and any other value falls back
 * to l_2.a(). One instance therefore always draws from the same helper.
 */
package app.media;

import com.applovin.exoplayer2.e.b.b_2;
import com.applovin.exoplayer2.e.e.d_2;
import com.applovin.exoplayer2.e.g.e_2;
import com.applovin.exoplayer2.e.g.g_2;
import com.applovin.exoplayer2.e.h.c_2;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.i.ac;
import com.applovin.exoplayer2.e.i.w_2;
import com.applovin.exoplayer2.e.l_2;

public final class ExtractorFactory implements l_2 {
    public final int index;

    public ExtractorFactory(int index) {
        this.index = index;
    }

    @Override
    public final h_2[] createExtractors() {
        switch (this.index) {
            case 0:
                return com.applovin.exoplayer2.e.a.a_2.a();
            case 1:
                return b_2.a();
            case 2:
                return com.applovin.exoplayer2.e.c.b_2.a();
            case 3:
                return d_2.a();
            case 4:
                return com.applovin.exoplayer2.e.f.d_2.a();
            case 5:
                return e_2.a();
            case 6:
                // Index 6 is the only case that calls b rather than a.
                return g_2.b();
            case 7:
                return c_2.a();
            case 8:
                return com.applovin.exoplayer2.e.i.a_2.a();
            case 9:
                return ac.a();
            case 10:
                return com.applovin.exoplayer2.e.i.c_2.a();
            case 11:
                return com.applovin.exoplayer2.e.i.e_2.a();
            case 12:
                return w_2.a();
            case 13:
                return com.applovin.exoplayer2.e.j.a_2.a();
            default:
                // Negative indexes and those above 13 land here.
                return l_2.a();
        }
    }
}
