// Stand-in for a Google Play services sign-in callback internal: it keeps the result it is given.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

public class zaco {
    public ConnectionResult result;

    public static zaco zae(zaco z) { return z; }

    public void zaa(ConnectionResult r) { result = r; }
}
