// Stand-in for an AppLovin SDK internal.
package com.applovin.impl.adview.activity.b;

public class f_2 {
    public static void r(f_2 x, String s) {}
}
