// Stand-in for an AppLovin SDK internal.
package com.applovin.impl.sdk.utils;

public class t_2 {
    public static void MD() {}
}
