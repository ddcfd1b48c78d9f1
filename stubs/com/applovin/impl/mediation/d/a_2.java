// Stand-in for an AppLovin SDK internal.
package com.applovin.impl.mediation.d;

import com.applovin.impl.mediation.b.f_2;

public class a_2 {
    public static void c(a_2 a, f_2 f) {}
}
