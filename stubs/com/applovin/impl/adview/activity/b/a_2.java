// Stand-in for an AppLovin SDK internal.
package com.applovin.impl.adview.activity.b;

public class a_2 {
    public static void g(a_2 x, String s) {}
}
