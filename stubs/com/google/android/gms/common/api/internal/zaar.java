// Stand-in for a Google Play services API client internal.
package com.google.android.gms.common.api.internal;

import android.content.Context;

public class zaar {
    public static final class Availability {
        /**
         * This is empty here, while Play services cancels any availability-error notification it
         * has shown.
         */
        public void cancelAvailabilityErrorNotifications(Context context) {}
    }

    public final Context context;
    public final Availability availability = new Availability();

    public zaar(Context context) { this.context = context; }

    public static Availability zaj(zaar z) { return z.availability; }

    public static Context zai(zaar z) { return z.context; }
}
