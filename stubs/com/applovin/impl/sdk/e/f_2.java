// Stand-in for an AppLovin SDK internal.
package com.applovin.impl.sdk.e;

public class f_2 {
    public static void c(f_2 x) {}
}
