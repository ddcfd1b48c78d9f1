// Stand-in for Play Core's asset pack state: a name, a status 0-8, an error code and bytes.
package com.google.android.play.core.assetpacks;

public final class zzbn {
    public final String a;
    public final int b;
    public final int c;
    public final long d;
    public final long e;

    public zzbn(String name, int status, int errorCode, long bytesDownloaded, long totalBytes) {
        a = name;
        b = status;
        c = errorCode;
        d = bytesDownloaded;
        e = totalBytes;
    }
}
