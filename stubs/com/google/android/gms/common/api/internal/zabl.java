// Stand-in for a Google Play services internal; plain body.
package com.google.android.gms.common.api.internal;

public class zabl {
    public static void zay(zabl z) {}
}
