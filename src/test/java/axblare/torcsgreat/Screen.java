package axblare.torcsgreat;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import ads.AssetConfig;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.time.Duration;

/**
 * Opens the game screen on a landscape phone with the game data in place, and reads what the engine
 * stand-in reports on standard output.
 */
public final class Screen extends ExternalResource {
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream original;

    @Override
    protected void before() {
        // Statics outlive a test in the shared sandbox.
        MyKernel.raceStarted = false;
        MyKernel.state = 0;
        MyKernel.currentTrack = 0;
        AssetConfig.optionEnabled = false;
        AssetConfig.soundEnabled = AssetConfig.speechEnabled = true;
        AssetConfig.cameraView = AssetConfig.selectedIndex = AssetConfig.totalCount = 0;
        AssetConfig.totalAmount = 0;
        AssetConfig.playing = AssetConfig.dialogShown = false;
        RuntimeEnvironment.setQualifiers("w640dp-h360dp-land");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        original = System.out;
        System.setOut(new PrintStream(out, true));
    }

    @Override
    protected void after() {
        System.setOut(original);
    }

    MyKernel open() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        for (String marker : AssetConfig.markerFiles) {
            new File(dir, marker).createNewFile();
        }
        MyKernel kernel = Robolectric.buildActivity(MyKernel.class).setup().get();
        idle();
        return kernel;
    }

    /** The next launch is the second. */
    static void secondLaunch() {
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putLong("launchCount", 1).commit();
    }

    /** The engine calls so far, and forgets them. */
    String engine() {
        String calls = out.toString();
        out.reset();
        return calls;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
