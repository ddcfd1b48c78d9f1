/*
 * Gathers every pack whose tracked status is 4 with its total size and passes the map to the
 * current pack source's syncPacks. DownloadManager calls it after each delivery.
 */
package assetpacks;

import com.google.android.play.core.assetpacks.zzbn;

import java.util.HashMap;

import common.Providers;

/** Tells the pack source which packs this device holds. */
public final class StateUpdater {
    public final ProgressTracker tracker;
    public final Providers service;

    public StateUpdater(ProgressTracker tracker, Providers service) {
        this.tracker = tracker;
        this.service = service;
    }

    public final void sync() {
        HashMap<String, Long> installed = new HashMap<>();
        for (zzbn state : tracker.states.values()) {
            // For example, pack a at status 4 with 120 bytes and pack b at status 1 give {a: 120}.
            if (state.b == 4) installed.put(state.a, state.e);
        }
        ((AssetPackService) service.get()).syncPacks(installed);
    }
}
