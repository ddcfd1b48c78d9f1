// Stand-in for an AppLovin SDK internal.
package com.applovin.impl.mediation.d;

import com.applovin.mediation.MaxError;

public class f_2 {
    public static void i(f_2 f, MaxError m) {}
}
