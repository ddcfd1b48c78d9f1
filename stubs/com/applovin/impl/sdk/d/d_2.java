// Stand-in for an AppLovin SDK internal.
package com.applovin.impl.sdk.d;

public class d_2 {
    public static void a(d_2 x) {}
}
