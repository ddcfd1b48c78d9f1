// Stand-in for an AppLovin SDK internal.
package com.applovin.impl.sdk.utils;

import android.content.Context;

public class j_2 {
    public static void a(Context c) {}
}
