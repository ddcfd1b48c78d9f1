// Stand-in for an AppLovin SDK internal.
package com.applovin.impl.adview;

import android.content.ComponentName;

public class l_2 {
    public static void b(l_2 l, ComponentName n) {}
}
