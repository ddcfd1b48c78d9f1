/*
 * Builds a simulated device before MyKernel is created: first the store's binders, then a fake
 * disk, then a network. It then drives the main looper and prints each change it sees. While
 * looping it also answers the store's mobile-data dialog. When the loop ends it prints the LogTag
 * log entries and the race result.
 */
package axblare.torcsgreat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Toast;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

import store.AssetPackStore;

/**
 * The program's start under Robolectric, its host: installs the store, starts MyKernel and runs the
 * main looper in 100 ms steps until the race starts or two minutes of device time pass, printing
 * each new title text and toast. Settings: store.packs (the store's pack folder), device.free.mb,
 * device.metered, store.latest.version, local.testing.dir.
 */
@RunWith(RobolectricTestRunner.class)
public final class Start {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AssetPackStore store = Store.install(app, new File(System.getProperty("store.packs", "stubs/store/packs")));
        // ShadowStatFs counts 4096-byte blocks, so 256 blocks make one megabyte; the default 1024
        // MB gives 262144 free blocks.
        long freeBlocks = Long.getLong("device.free.mb", 1024L) * 256L;
        // The total is twice the free count, so the disk looks half full; free and available
        // blocks are the same number.
        ShadowStatFs.registerStats(app.getExternalFilesDir(null), (int) freeBlocks * 2, (int) freeBlocks, (int) freeBlocks);
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Boolean.getBoolean is true only when the property is the text true. A mobile connection
        // is metered, and the loop below answers the dialog that this leads to.
        int type = Boolean.getBoolean("device.metered") ? ConnectivityManager.TYPE_MOBILE : ConnectivityManager.TYPE_WIFI;
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));

        String localTestingDir = System.getProperty("local.testing.dir", "");
        if (!localTestingDir.isEmpty()) {
            // As if the app's manifest named the folder in its meta-data.
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), 128);
            info.metaData = new Bundle();
            info.metaData.putString("local_testing_dir", localTestingDir);
            // Putting the edited info back into the shadow's package record is what lets later
            // lookups see the meta-data.
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo = info;
        }
        MyKernel kernel = Robolectric.buildActivity(MyKernel.class).setup().get();
        System.out.println("screen: MyKernel is up");
        String title = null;
        int toasts = 0;
        // 1200 steps of 100 ms make the two-minute limit. The loop also waits for the overlay to
        // leave VISIBLE (0), so a started race whose overlay still shows keeps it running.
        for (int step = 0; step < 1200 && !(MyKernel.raceStarted && kernel.overlayView.getVisibility() != 0); step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // idleFor moves only the looper's clock, so a short real sleep gives work on other
            // threads time to catch up.
            Thread.sleep(10);
            String now = kernel.titleView.getText().toString();
            // title starts as null, so the first text is always printed. Newlines become spaces to
            // keep each report on one line.
            if (!now.equals(title)) System.out.println("title: " + (title = now).replace('\n', ' '));
            List<Toast> shown = shadowOf(app).getShownToasts();
            // Only the newest toast's text is printed, so when two toasts appear within one step
            // the earlier one is not reported.
            if (shown.size() > toasts) {
                toasts = shown.size();
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            // getNextStartedActivity takes the intent off the queue, so each dialog launch is
            // handled once.
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null && started.getComponent() != null
                    && PlayCoreDialogWrapperActivity.class.getName().equals(started.getComponent().getClassName())) {
                // The player answers yes in the store's dialog.
                System.out.println("store: asks to download over mobile data; the player says yes");
                // The store is told the answer before the dialog activity reports RESULT_OK back.
                store.confirm();
                Activity dialog = Robolectric.buildActivity(PlayCoreDialogWrapperActivity.class, started).setup().get();
                shadowOf(dialog).callOnActivityResult(0, Activity.RESULT_OK, null);
            }
        }
        // Logs are printed once, after the loop, not at every step.
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("LogTag")) System.out.println("log: " + log.msg);
        System.out.println(MyKernel.raceStarted ? "race: started" : "race: not started within two minutes");
    }
}
