// Stand-in for an AppLovin SDK internal.
package com.applovin.impl.sdk;

import com.applovin.impl.adview.activity.b.a_2;

public class AppLovinAdServiceImpl {
    public static void a(AppLovinAdServiceImpl s, a_2 a) {}
}
