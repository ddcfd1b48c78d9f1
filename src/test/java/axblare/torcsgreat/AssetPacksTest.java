package axblare.torcsgreat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import ads.AssetConfig;
import app.update.AssetPackProvider;
import app.update.LocalTestingConfig;
import assetpacks.AssetDownloader;
import assetpacks.AssetPackCoordinator;
import assetpacks.AssetPackExtractor;
import assetpacks.AssetPackManager;
import store.AssetPackStore;
import tasks.TaskFuture;

@RunWith(RobolectricTestRunner.class)
public class AssetPacksTest {
    @Rule
    public final Screen screen = new Screen();
    final Application app = RuntimeEnvironment.getApplication();
    final File samples = new File("stubs/store/packs");
    final List<String> titles = new ArrayList<>();

    @Before
    public void noGameData() {
        // The pack state lives in static fields that outlive one test, so each is reset here
        // before the activity reads it.
        AssetConfig.pendingPacks.clear();
        AssetConfig.totalDownloadBytes = AssetConfig.totalUnzipBytes = AssetConfig.unzippedBytes = 0L;
        Arrays.fill(AssetConfig.downloadedBytes, 0L);
        AssetConfig.errorMessage = AssetConfig.statusText = AssetConfig.unzipError = null;
        AssetConfig.confirmationRequested = false;
        AssetConfig.downloader = null;
        MyKernel.lastNoticeTime = 0L;
        // The default device has 1024 MB free on an unmetered network.
        device(1024, false);
    }

    void device(long freeMb, boolean metered) {
        // With the shadow's 4 KB blocks, 256 blocks make a megabyte, so freeMb sets the free and
        // available space exactly and the total to twice that.
        ShadowStatFs.registerStats(app.getExternalFilesDir(null), (int) freeMb * 512, (int) freeMb * 256, (int) freeMb * 256);
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                metered ? ConnectivityManager.TYPE_MOBILE : ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Steps the game 100 ms at a time, keeping each title shown, until the race starts or ms pass. */
    MyKernel run(MyKernel kernel, int ms) throws Exception {
        return run(kernel, ms, () -> MyKernel.raceStarted);
    }

    MyKernel run(MyKernel kernel, int ms, BooleanSupplier done) throws Exception {
        for (int step = 0; step < ms / 100 && !done.getAsBoolean(); step++) {
            Screen.idleFor(100);
            // The real sleep gives the download and unzip threads time to run between the
            // simulated steps.
            Thread.sleep(5);
            titles.add(kernel.titleView.getText().toString());
        }
        // Whatever the stop reason, three more simulated seconds let the last posted work finish.
        Screen.idleFor(3000);
        return kernel;
    }

    boolean shown(String text) {
        // True if any sampled title contained the text, even when later titles replaced it.
        for (String title : titles) {
            if (title.contains(text)) return true;
        }
        return false;
    }

    @Test
    public void firstLaunchFetchesUnzipsAndStartsTheRaceThenTheNextFetchesNothing() throws Exception {
        // The store serves the sample packs from this folder.
        AssetPackStore store = Store.install(app, samples);
        run(Robolectric.buildActivity(MyKernel.class).setup().get(), 60000);
        assertTrue(MyKernel.raceStarted);
        assertTrue(shown(app.getString(R.string.text_downloading)));
        assertEquals(AssetConfig.totalUnzipBytes, AssetConfig.unzippedBytes);
        File root = new File(AssetConfig.rootDir);
        assertTrue(new File(root, "config/raceman/quickrace.xml").isFile());
        assertTrue(new File(root, "tracks/road/placeholder.txt").isFile());
        // After a finished unzip no marker files remain, the pack download folder is empty and the
        // store holds no installed packs.
        assertFalse(new File(root, "bFetching").exists() || new File(root, "bUnzipping").exists());
        assertEquals(0, new File(app.getFilesDir(), "assetpacks").list().length);
        assertTrue(store.installed.isEmpty());

        MyKernel.raceStarted = false;
        AssetConfig.downloader = null;
        // On the next launch the data is already in place, so the race starts within 3 s without a
        // downloader.
        run(Robolectric.buildActivity(MyKernel.class).setup().get(), 3000);
        assertTrue(MyKernel.raceStarted);
        assertNull(AssetConfig.downloader);
    }

    @Test
    public void lowStorageAndAMissingPackAreShownAndTheMissingPackIsFetchedAgain() throws Exception {
        device(200, false);
        // With 200 MB free the need-space message is shown with the free amount.
        run(Robolectric.buildActivity(MyKernel.class).setup().get(), 500);
        assertTrue(shown(app.getString(R.string.need_space)) && shown("200 MB."));

        noGameData();
        File folder = new File(app.getCacheDir(), "store");
        // Only game_data is in the store folder, so the tracks pack is missing.
        AssetPackExtractor.copy(new File(samples, "game_data"), new File(folder, "game_data"));
        Store.install(app, folder);
        MyKernel kernel = run(Robolectric.buildActivity(MyKernel.class).setup().get(), 3000);
        // The missing pack shows errorCode=-2 and the race does not start.
        assertTrue(shown("errorCode=-2"));
        assertFalse(MyKernel.raceStarted);
        AssetPackExtractor.copy(new File(samples, "game_tracks"), new File(folder, "game_tracks"));
        // Once the pack appears in the folder, the same activity fetches it and the race starts.
        run(kernel, 60000);
        assertTrue(MyKernel.raceStarted);
    }

    @Test
    public void anArchiveThatFailsToUnzipIsShownAndFetchedAgain() throws Exception {
        File folder = new File(app.getCacheDir(), "store");
        AssetPackExtractor.copy(new File(samples, "game_data"), new File(folder, "game_data"));
        File tracks = new File(folder, "game_tracks/tracks.7z");
        tracks.getParentFile().mkdirs();
        // The tracks pack holds plain text in place of its archive, so its unzip must fail.
        Files.write(tracks.toPath(), "not an archive".getBytes());
        Store.install(app, folder);
        // The run stops as soon as the unzip error is shown instead of waiting out the full
        // minute.
        MyKernel kernel = run(Robolectric.buildActivity(MyKernel.class).setup().get(), 60000, () -> shown("Unzip error"));
        assertTrue(shown("Unzip error"));
        assertFalse(MyKernel.raceStarted);
        AssetPackExtractor.copy(new File(samples, "game_tracks"), new File(folder, "game_tracks"));
        run(kernel, 60000);
        assertTrue(MyKernel.raceStarted);
        assertTrue(new File(AssetConfig.rootDir, "tracks/road/placeholder.txt").isFile());
    }

    @Test
    public void mobileDataWaitsForTheConfirmationAskedOnce() throws Exception {
        device(1024, true);
        AssetPackStore store = Store.install(app, samples);
        MyKernel kernel = run(Robolectric.buildActivity(MyKernel.class).setup().get(), 3000);
        assertTrue(shown("Waiting for wifi"));
        // On mobile data one confirmation activity is started, and the next check shows no second
        // request.
        Intent asked = shadowOf(app).getNextStartedActivity();
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), asked.getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
        // The store is told the user confirmed before the dialog activity returns RESULT_OK.
        store.confirm();
        Activity dialog = Robolectric.buildActivity(PlayCoreDialogWrapperActivity.class, asked).setup().get();
        shadowOf(dialog).callOnActivityResult(0, Activity.RESULT_OK, null);
        Screen.idle();
        // The app logs the acceptance under its log tag.
        assertTrue(ShadowLog.getLogsForTag("LogTag").stream().anyMatch(log -> log.msg.contains("accepted")));
        run(kernel, 60000);
        assertTrue(MyKernel.raceStarted);
    }

    @Test
    public void localTestingFolderServesThePacks() throws Exception {
        ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), 128);
        info.metaData = new Bundle();
        // A local-testing folder in the app meta-data serves the packs with no store installed.
        info.metaData.putString("local_testing_dir", samples.getAbsolutePath());
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo = info;
        run(Robolectric.buildActivity(MyKernel.class).setup().get(), 60000);
        assertTrue(MyKernel.raceStarted);
        // In that mode the downloader's service is the coordinator.
        assertTrue(((AssetDownloader) AssetConfig.downloader).service() instanceof AssetPackCoordinator);
    }

    @Test
    public void theStoreRemovesCancelsAndSyncs() throws Exception {
        AssetPackStore store = Store.install(app, samples);
        AssetDownloader downloader = (AssetDownloader) new AssetPackProvider(new LocalTestingConfig(app)).first.get();
        AssetPackManager manager = (AssetPackManager) downloader.service();
        // Syncing game_data with a size of 568 marks it installed in the store.
        TaskFuture synced = manager.syncPacks(Collections.singletonMap("game_data", 568L));
        Screen.idle();
        assertTrue(synced.complete && store.installed.contains("game_data"));
        // The removal and the cancel complete together on the next idle.
        TaskFuture removed = downloader.removePack("game_data");
        manager.cancelDownloads(Collections.singletonList("game_tracks"));
        Screen.idle();
        assertTrue(removed.complete && store.installed.isEmpty() && store.canceled.contains("game_tracks"));
    }
}
