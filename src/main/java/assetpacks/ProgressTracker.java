/*
 * Holds the latest state of each pack in a concurrent map. DownloadManager writes to it, and the
 * downloader and StateUpdater read it from other threads.
 */
package assetpacks;

import android.content.Context;

import com.google.android.play.core.assetpacks.zzbn;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

/** The latest state of each pack; refresh() reads the packs already in storage as completed. */
public final class ProgressTracker {
    public final Context context;
    public final ExtractionManager storage;
    public final ConcurrentHashMap<String, zzbn> states = new ConcurrentHashMap<>();

    public ProgressTracker(Context context, ExtractionManager storage) {
        this.context = context;
        this.storage = storage;
    }

    public final void refresh() {
        File[] packs = storage.root.listFiles();
        // listFiles gives null when the storage folder does not exist yet, for example before any
        // pack has been delivered.
        if (packs == null) return;
        for (File pack : packs) {
            long size = AssetPackExtractor.size(pack);
            // Every folder found counts as delivered, with its current size as both the bytes done
            // and the total.
            states.put(pack.getName(), new zzbn(pack.getName(), 4, 0, size, size));
        }
    }
}
