/*
 * Tests when the ads appear and how race results feed them: ads are absent on the first launch and
 * in a test-lab environment, race ends add up counts and amounts and trigger an ad with toasts,
 * and failed interstitial loads retry with growing delays. The Screen rule opens the game activity
 * and gives access to the log of engine calls.
 */
package axblare.torcsgreat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.widget.LinearLayout;

import ads.AdManager;
import ads.AssetConfig;

import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdkUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Rule
    public final Screen screen = new Screen();

    @Test
    public void adsStartFromTheSecondLaunchAwayFromTestLabs() throws Exception {
        // On the first launch neither the banner nor the interstitial is created.
        MyKernel first = screen.open();
        assertNull(first.adManager.banner);
        assertNull(first.adManager.interstitial);
        MyKernel second = screen.open();
        LinearLayout layout = second.findViewById(R.id.ad_layout);
        // From the second launch the banner is the first child of the ad layout, 50 dp high in
        // pixels, and both full-screen ads are ready.
        assertEquals(second.adManager.banner, layout.getChildAt(0));
        assertEquals(AppLovinSdkUtils.dpToPx(second, 50), second.adManager.banner.getLayoutParams().height);
        assertTrue(second.adManager.interstitial.isReady());
        assertTrue(second.adManager.rewarded.isReady());
        // With the test-lab setting set to "true" the manager flags a test lab and creates no
        // banner.
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), "firebase.test.lab", "true");
        MyKernel lab = screen.open();
        assertTrue(lab.adManager.testLab);
        assertNull(lab.adManager.banner);
    }

    @Test
    public void raceEndsAddUpAndShowAnAd() throws Exception {
        Screen.secondLaunch();
        MyKernel kernel = screen.open();
        String finish = kernel.getString(R.string.locale_finish);
        // Called once so the later engine() result holds only the calls made after this point.
        screen.engine();
        // Two races in a row: the first takes the rewarded ad, the second the interstitial.
        MyKernel.raceEnded(2, 5f, true);
        MyKernel.raceEnded(1, 3f, true);
        Screen.idle();
        // Count and amount are sums over the two races: 2 + 1 = 3 and 5 + 3 = 8.
        assertEquals(3, AssetConfig.totalCount);
        assertEquals(8f, AssetConfig.totalAmount, 0f);
        assertTrue(ShadowToast.showedToast(finish + "\n" + kernel.getString(R.string.locale_wait)));
        assertEquals(finish + "\n" + kernel.getString(R.string.locale_back), ShadowToast.getTextOfLatestToast());
        String engine = screen.engine();
        assertTrue(engine.contains("engine: setPaused true"));
        // The rewarded ad pauses the engine and grants a reward of 300.
        assertTrue(engine.contains("engine: grantReward 300"));
        // A third race ended with false shows a toast that starts with the break text.
        MyKernel.raceEnded(1, 0.5f, false);
        Screen.idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(kernel.getString(R.string.locale_break)));
    }

    @Test
    public void failedInterstitialLoadsBackOff() throws Exception {
        Screen.secondLaunch();
        AdManager ads = screen.open().adManager;
        // Each failure schedules the next load 2, 4, 8, 16, 32 then 64 seconds later; the delay
        // doubles and stays at 64 once reached.
        for (long seconds : new long[] {2, 4, 8, 16, 32, 64, 64}) {
            ads.interstitial.listener.onAdLoadFailed("unit", new MaxError(-1, "no fill"));
            long due = shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis();
            assertEquals(seconds * 1000, due - SystemClock.uptimeMillis());
        }
        // Once the longest delay has passed, the interstitial load counter reads 0.
        Screen.idleFor(64000);
        assertEquals(0, ads.interstitialLoads);
    }
}
