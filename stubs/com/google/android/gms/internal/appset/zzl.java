// Stand-in for Google Play services' cached app-set id: an id with an expiry, -1 meaning none.
package com.google.android.gms.internal.appset;

public class zzl {
    public String id;
    public long expiry = -1L;

    public long zza() { return expiry; }

    public static zzl zzb(zzl z) { return z; }

    public static void zze(zzl z) {
        z.id = null;
        z.expiry = -1L;
    }
}
