/*
 * Converts between pack states and the session-update bundle format. update builds the bundles the
 * local source feeds to DownloadManager.onState, and toState reads them back using the same keys.
 */
package assetpacks;

import android.os.Bundle;

import com.google.android.play.core.assetpacks.zzbn;

/** Reads a pack state out of a session update. */
public final class ProgressCallback {
    public final ProgressTracker tracker;

    public ProgressCallback(ProgressTracker tracker) {
        this.tracker = tracker;
    }

    public final zzbn toState(Bundle update) {
        // Absent keys read as null or 0, so a bundle without pack gives a state whose name is
        // null.
        return new zzbn(update.getString("pack"), update.getInt("status"), update.getInt("error_code"),
                update.getLong("bytes"), update.getLong("total"));
    }

    public static Bundle update(String pack, int status, int errorCode, long bytes, long total) {
        Bundle update = new Bundle();
        update.putString("pack", pack);
        update.putInt("status", status);
        update.putInt("error_code", errorCode);
        update.putLong("bytes", bytes);
        update.putLong("total", total);
        return update;
    }
}
