package ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.Log;

import assetpacks.AssetDownloader;
import axblare.torcsgreat.MyKernel;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * The game's shared state: the asset pack table, the game directory, the settings and the totals.
 * Settings and totals are kept in the "settings" preferences across launches.
 */
public final class AssetConfig {
    // One entry per pack: the pack, the archive it delivers, the marker written once it is set up.
    public static final String[] packNames = {"game_data", "game_tracks"};
    public static final String[] entryNames = {"data.7z", "tracks.7z"};
    public static final String[] markerFiles = {"data.ready", "tracks.ready"};
    // Bytes each pack downloads and unzips to, the totals the progress percentages divide by.
    public static final long[] downloadSizes = {568L, 194L};
    public static final long[] unzipSizes = {746L, 1320L};
    public static final int packCount = packNames.length;
    // Raceman configs written from the unzipped data once every archive is extracted.
    public static final String[] configNames = {"quickrace", "practice"};
    public static String[] configPaths = new String[configNames.length];

    public static Resources resources;
    public static Context appContext;
    public static String assetDir;
    public static String rootDir;
    public static volatile Object downloader;

    public static final long[] downloadedBytes = new long[packCount];
    public static volatile long unzippedBytes;
    public static long totalDownloadBytes;
    public static long totalUnzipBytes;
    public static final ArrayList<String> pendingPacks = new ArrayList<>();
    public static volatile String statusText;
    public static volatile String errorMessage;
    public static volatile String unzipError;
    public static boolean confirmationRequested;
    public static boolean assetPacksDisabled;

    public static boolean optionEnabled;
    public static boolean soundEnabled = true;
    public static boolean speechEnabled = true;
    public static int cameraView;
    public static int selectedIndex;
    public static boolean playing;
    public static boolean dialogShown;
    public static long launchCount;
    public static long startTime;
    public static int totalCount;
    public static float totalAmount;

    /** Points the table at the game directory and loads what earlier launches kept. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
        resources = context.getResources();
        assetDir = context.getExternalFilesDir(null).getAbsolutePath();
        rootDir = assetDir + File.separator;
        for (int i = 0; i < configNames.length; i++) {
            configPaths[i] = rootDir + "data/raceman/" + configNames[i] + ".xml";
        }
        loadConfig();
        SharedPreferences prefs = prefs();
        launchCount = prefs.getLong("launchCount", 0L) + 1;
        startTime = prefs.getLong("startTime", System.currentTimeMillis());
        prefs.edit().putLong("launchCount", launchCount).putLong("startTime", startTime).apply();
    }

    public static SharedPreferences prefs() {
        return appContext.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static void loadConfig() {
        SharedPreferences prefs = prefs();
        optionEnabled = prefs.getBoolean("optionEnabled", optionEnabled);
        soundEnabled = prefs.getBoolean("soundEnabled", soundEnabled);
        speechEnabled = prefs.getBoolean("speechEnabled", speechEnabled);
        cameraView = prefs.getInt("cameraView", cameraView);
        selectedIndex = prefs.getInt("selectedIndex", selectedIndex);
        totalCount = prefs.getInt("totalCount", totalCount);
        totalAmount = prefs.getFloat("totalAmount", totalAmount);
    }

    /** Keeps the settings chosen in a dialog and applies them to the screen. */
    public static void refreshKernel(MyKernel kernel) {
        prefs().edit().putBoolean("optionEnabled", optionEnabled).putBoolean("soundEnabled", soundEnabled)
                .putBoolean("speechEnabled", speechEnabled).putInt("cameraView", cameraView)
                .putInt("selectedIndex", selectedIndex).apply();
        kernel.refreshUi();
    }

    /** Keeps the race totals and shows them in the title. */
    public static void refreshProgress(MyKernel kernel) {
        prefs().edit().putInt("totalCount", totalCount).putFloat("totalAmount", totalAmount).apply();
        kernel.titleView.setText(String.format(Locale.US, "%d / %.0f", totalCount, totalAmount));
    }

    public static void createFlag(String name) {
        try {
            new File(assetDir).mkdirs();
            new File(assetDir, name).createNewFile();
        } catch (IOException e) {
            Log.e("LogTag", "createFlag " + name + ": " + e);
        }
    }

    /** An archive is unzipped: its pack no longer waits. */
    public static void finishUnzip(String entry) {
        for (int i = 0; i < packCount; i++) {
            if (entryNames[i].equals(entry)) {
                synchronized (pendingPacks) {
                    pendingPacks.remove(packNames[i]);
                }
            }
        }
    }

    /** Writes one raceman config from its source in the unzipped data. */
    public static void applyConfig(String source, String target) throws IOException {
        File out = new File(target);
        out.getParentFile().mkdirs();
        Files.copy(new File(source).toPath(), out.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * The markers are written last, so the race cannot start before the configs exist. An archive
     * that failed to unzip leaves the data unready: its pack is removed and the download starts over.
     */
    public static void onSetupFinished() {
        if (unzipError != null) {
            synchronized (pendingPacks) {
                for (String pack : pendingPacks) {
                    ((AssetDownloader) downloader).removePack(pack);
                }
                pendingPacks.clear();
            }
            totalDownloadBytes = totalUnzipBytes = 0L;
            Arrays.fill(downloadedBytes, 0L);
            return;
        }
        for (String marker : markerFiles) {
            createFlag(marker);
        }
    }
}
