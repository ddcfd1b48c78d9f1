// Stand-in for an AppLovin SDK internal.
package com.applovin.impl.adview.activity.b;

public class e_2 {
    public static void r(e_2 x, String s) {}
}
