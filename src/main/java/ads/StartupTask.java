/*
 * Runs startup work chosen by mode: mode 0 exits through MyKernel, the default calls an AppLovin
 * utility, and mode 1 sets up the game's assets. Setup clears the download manager's listeners and
 * extracts each downloaded pack archive into the root directory. It then writes the race manager
 * config files, waits two seconds, deletes the fetching and unzipping marker files, and reports
 * completion through AssetConfig.onSetupFinished.
 */
package ads;

import android.os.SystemClock;
import android.util.Log;

import axblare.torcsgreat.MyKernel;

import com.hzy.lib7z.Z7Extractor;

import assetpacks.AssetDownloader;
import download.DownloadEntry;
import assetpacks.DownloadManager;

import java.io.File;
import java.io.IOException;

public final class StartupTask implements Runnable {
    public final int mode;

    public StartupTask(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                MyKernel.systemExit();
                break;

            case 1:
                DownloadManager downloadManager = ((AssetDownloader) AssetConfig.downloader).manager;
                // Clearing the listeners and the refresh both happen while holding the manager's
                // monitor.
                synchronized (downloadManager) {
                    downloadManager.logger.log("clearListeners");
                    downloadManager.listeners.clear();
                    downloadManager.refresh();
                }

                // Extraction progress is reset before any archive is extracted.
                AssetConfig.unzippedBytes = 0L;
                // An error of an earlier try no longer holds.
                AssetConfig.unzipError = null;
                // Extract every downloaded archive into the root directory.
                for (int i = 0; i < AssetConfig.packCount; i++) {
                    // packNames and entryNames are parallel arrays read by the same index. Both
                    // must be at least packCount long.
                    String pack = AssetConfig.packNames[i];
                    DownloadEntry entry = ((AssetDownloader) AssetConfig.downloader).getPackLocation(pack);
                    // If a pack has no location, the whole task ends here. The remaining packs,
                    // the configs, the marker cleanup and onSetupFinished are all skipped.
                    if (entry == null) return;
                    String fileName = AssetConfig.entryNames[i];
                    // The archive path is the entry's directory plus the file name; UnzipCallback
                    // receives the file and pack names.
                    Z7Extractor.extractFile(entry.path + "/" + fileName, AssetConfig.rootDir, new UnzipCallback(fileName, pack));
                }

                try {
                    String configDir = AssetConfig.rootDir + "config/raceman/";
                    // configPaths must be at least as long as configNames. Source i is written to
                    // <name>.xml under config/raceman.
                    for (int i = 0; i < AssetConfig.configNames.length; i++) {
                        String target = configDir + AssetConfig.configNames[i] + ".xml";
                        AssetConfig.applyConfig(AssetConfig.configPaths[i], target);
                    }
                } catch (IOException | NullPointerException exc) {
                    Log.e("LogTag", "Exception: " + exc.getMessage());
                }

                // Blocks the thread running this task for two seconds before the cleanup.
                SystemClock.sleep(2000L);
                File temp = new File(AssetConfig.rootDir, "bFetching");
                if (temp.exists()) {
                    temp.delete();
                }

                temp = new File(AssetConfig.rootDir, "bUnzipping");
                if (temp.exists()) {
                    temp.delete();
                }

                // Called only when every pack had a location.
                AssetConfig.onSetupFinished();
                break;

            default:
                com.applovin.impl.sdk.utils.t_2.MD();
                break;
        }
    }
}
