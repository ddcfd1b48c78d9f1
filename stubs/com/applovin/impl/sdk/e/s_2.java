// Stand-in for an AppLovin SDK internal.
package com.applovin.impl.sdk.e;

public class s_2 {
    public static void c(s_2 x) {}
}
