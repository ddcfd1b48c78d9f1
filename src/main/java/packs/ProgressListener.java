package packs;

import com.google.android.play.core.assetpacks.zzbn;

import java.util.HashMap;
import java.util.List;

import assetpacks.AssetDownloader;

/** Answers a pack-state query from what the downloader's tracker knows; an unknown pack is status 0. */
public final class ProgressListener {
    public final AssetDownloader downloader;

    public ProgressListener(AssetDownloader downloader) {
        this.downloader = downloader;
    }

    public final DownloadSnapshot snapshot(List<String> packs) {
        HashMap<String, zzbn> states = new HashMap<>();
        for (String pack : packs) {
            zzbn state = downloader.tracker.states.get(pack);
            states.put(pack, state != null ? state : new zzbn(pack, 0, 0, 0L, 0L));
        }
        return new DownloadSnapshot(states);
    }
}
