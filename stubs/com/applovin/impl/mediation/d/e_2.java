// Stand-in for an AppLovin SDK internal.
package com.applovin.impl.mediation.d;

import com.applovin.mediation.MaxError;

public class e_2 {
    public static void c(e_2 e, MaxError m) {}
}
