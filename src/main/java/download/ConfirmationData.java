package download;

import android.app.PendingIntent;

/** The store's confirmation for a download over mobile data, from the latest status 7. */
public final class ConfirmationData {
    public volatile PendingIntent intent;
}
