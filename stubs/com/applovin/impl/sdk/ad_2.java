// Stand-in for an AppLovin SDK internal.
package com.applovin.impl.sdk;

import java.lang.ref.WeakReference;

public class ad_2 {
    public static void a(ad_2 a, WeakReference r) {}
}
