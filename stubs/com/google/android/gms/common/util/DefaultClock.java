// Stand-in for Google Play services' wall clock.
package com.google.android.gms.common.util;

public final class DefaultClock {
    private static final DefaultClock instance = new DefaultClock();

    public static DefaultClock getInstance() { return instance; }

    public long currentTimeMillis() { return System.currentTimeMillis(); }
}
