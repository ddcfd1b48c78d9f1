// Stand-in for an AppLovin SDK internal.
package com.applovin.impl.sdk.d;

public class g_2 {
    public static Object a(Long l) { return l; }

    public static Object b(Long l, Long m) { return m; }
}
