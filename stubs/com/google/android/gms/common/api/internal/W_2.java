// Stand-in for a Google Play services internal that guards its state with a lock; plain body.
package com.google.android.gms.common.api.internal;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class W_2 {
    public final Lock m = new ReentrantLock();

    public static void d(W_2 w) {}
}
