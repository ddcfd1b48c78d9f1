/*
 * One class serves several callback interfaces, and the int passed to the constructor chooses
 * which static helper evaluate and fromBundle forward to. getUpdatedValue and invoke ignore that
 * code and each forward to a single helper. onSuccess reads an Integer task result and logs
 * whether a confirmation dialog was accepted or denied.
 */
package ads;

import android.os.Bundle;
import android.util.Log;

import com.applovin.exoplayer2.l.p_2;

public final class Dispatcher implements tasks.OnSuccessListener, com.applovin.exoplayer2.g_2.a_2, com.applovin.impl.sdk.d.e_2.a_2, p_2.b_2, com.applovin.exoplayer2.g.e.g_2.a_2
{

    /**
     * Selector code fixed at construction; a code not listed in a switch takes that switch's
     * default branch.
     */
    public final int type;

    public Dispatcher(int i)
    {
        type = i;
    }

    @Override
    public final boolean evaluate(int i, int j, int k, int l, int i1)
    {
        // Only code 6 picks the second helper; every other code, including those fromBundle uses,
        // picks the default.
        switch (type)
        {
            default:
                return com.applovin.exoplayer2.g.e.g_2.d(i, j, k, l, i1);

            case 6:
                return com.applovin.exoplayer2.e.f.d_2.b(i, j, k, l, i1);
        }
    }

    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle)
    {
        // Codes 1, 2, 5 and 8 to 12 each map to their own helper; 0, 3, 4, 6, 7 and any other code
        // use the default.
        switch (type)
        {
            default:
                return com.applovin.exoplayer2.m.o_2.a(bundle);

            case 1:
                return com.applovin.exoplayer2.h.a.a_2.a(bundle);

            case 2:
                return com.applovin.exoplayer2.h.a.a_2.a_3.a(bundle);

            case 5:
                return com.applovin.exoplayer2.b.d_2.a(bundle);

            case 8:
                return com.applovin.exoplayer2.i.a_2.a(bundle);

            case 9:
                return com.applovin.exoplayer2.j.c_2.c_3.b(bundle);

            case 10:
                return com.applovin.exoplayer2.j.c_2.e_2.a(bundle);

            case 11:
                return com.applovin.exoplayer2.j.i_2.a(bundle);

            case 12:
                return com.applovin.exoplayer2.m.b_2.a(bundle);
        }
    }

    @Override
    public final Object getUpdatedValue(Object obj)
    {
        // The argument is cast to Long, so any other type throws ClassCastException.
        return com.applovin.impl.sdk.d.g_2.a((Long)obj);
    }

    @Override
    public final void invoke(Object obj, com.applovin.exoplayer2.l.m m)
    {
        com.applovin.exoplayer2.a.a_2.s((com.applovin.exoplayer2.a.b_2)obj, m);
    }

    @Override
    public final void onSuccess(Object obj)
    {
        // A result of -1 logs acceptance and 0 logs denial; any other value logs nothing, and a
        // null result throws on unboxing.
        Integer integer = (Integer)obj;
        if (integer.intValue() == -1)
        {
            Log.d("LogTag", "Confirmation dialog has been accepted.");
        } else
        if (integer.intValue() == 0)
        {
            Log.d("LogTag", "Confirmation dialog has been denied by the user.");
        }
    }
}
