/*
 * Sets up ads for the game activity. It skips all ad SDK setup when the device reports a Firebase
 * Test Lab run, and otherwise starts AppLovin MAX only once the app qualifies. The ad objects are
 * filled in later, so any of them can still be null. setBannerVisible shows or hides the banner
 * and its auto-refresh together.
 */
package ads;

import android.provider.Settings;
import android.view.View;

import axblare.torcsgreat.MyKernel;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AdSettings;

public final class AdManager {
    public volatile MaxAdView banner;
    public MaxInterstitialAd interstitial;
    public MaxRewardedAd rewarded;
    public int interstitialLoads = 0;
    public int rewardedLoads = 0;
    public final boolean testLab;

    public AdManager(MyKernel kernel) {
        // Only the exact setting value "true" turns test mode on; a missing or different value
        // leaves it false.
        testLab = "true".equals(Settings.System.getString(kernel.getContentResolver(), "firebase.test.lab"));
        if (testLab) return;

        long minutes = (System.currentTimeMillis() - AssetConfig.startTime) / 60000L;
        // Ads start from the second launch, or after five minutes. The minutes come from integer
        // division, so 299999 ms gives 4 and does not qualify.
        if (AssetConfig.launchCount >= 2L || minutes >= 5L) {
            // An empty array sets no data processing options.
            AdSettings.setDataProcessingOptions(new String[]{});
            AppLovinSdk.getInstance(kernel).setMediationProvider("max");
            AppLovinSdk.initializeSdk(kernel, new AdsInitListener(this, kernel));
        }
    }

    public final void setBannerVisible(MyKernel kernel, boolean visible) {
        // Does nothing while the activity is finishing or before a banner has been created.
        if (kernel.isFinishing()) return;
        if (banner == null) return;
        if (visible) {
            banner.setVisibility(View.VISIBLE);
            // Auto-refresh runs only while the banner is visible; it is stopped before the banner
            // is hidden.
            banner.startAutoRefresh();
        } else {
            banner.stopAutoRefresh();
            banner.setVisibility(View.INVISIBLE);
        }
    }
}
