/*
 * After a run, adds its count and amount to the totals, tries to show a rewarded ad, and may fall
 * back to an interstitial. It ends with a toast whose text says how the run ended and which ad is
 * on screen. All shared flags live in AssetConfig and MyKernel.
 */
package ads;

import android.widget.Toast;

import axblare.torcsgreat.MyKernel;
import axblare.torcsgreat.R;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;

public final class RewardToastTask implements Runnable {
    public final MyKernel kernel;
    public final int count;
    public final float amount;
    public final boolean finished;

    public RewardToastTask(MyKernel kernel, int count, float amount, boolean finished) {
        this.kernel = kernel;
        this.count = count;
        this.amount = amount;
        this.finished = finished;
    }

    @Override
    public final void run() {
        // Without an ad manager nothing happens at all, not even the update to the totals.
        if (kernel.adManager == null) return;
        AssetConfig.totalCount += count;
        AssetConfig.totalAmount += amount;
        AssetConfig.refreshProgress(kernel);
        String text = AssetConfig.resources.getString(finished ? R.string.locale_finish : R.string.locale_break);
        // Cleared first, so at the end it is true only if this call showed a rewarded ad.
        MyKernel.rewardedShowing = false;
        AdManager ads = kernel.adManager;
        boolean displayed = false;
        // No ad is shown or loaded while the activity is finishing or in test mode.
        if (!kernel.isFinishing() && !ads.testLab) {
            MaxRewardedAd rewarded = ads.rewarded;
            if (rewarded != null) {
                if (rewarded.isReady()) {
                    // The game is paused before the ad covers it.
                    MyKernel.setPaused(true);
                    ads.rewarded.showAd();
                    MyKernel.rewardedShowing = true;
                    displayed = true;
                } else {
                    // An ad that is not ready starts loading for a later call, and nothing is
                    // shown this time.
                    ads.rewarded.loadAd();
                }
            }
        }

        // Fall back to an interstitial when no rewarded ad was shown.
        if (!displayed && amount > 1.0f) {
            // Reached only when amount is above 1.0: 1.0 gets no interstitial, while 1.5 may get
            // one.
            if (!kernel.isFinishing() && !ads.testLab) {
                MaxInterstitialAd interstitial = ads.interstitial;
                if (interstitial != null) {
                    if (interstitial.isReady()) {
                        MyKernel.setPaused(true);
                        ads.interstitial.showAd();
                        // The back note is added only when the interstitial is actually shown.
                        text = text + "\n" + AssetConfig.resources.getString(R.string.locale_back);
                    } else {
                        ads.interstitial.loadAd();
                    }
                }
            }
        }

        // The wait note appears only when a rewarded ad was shown above.
        if (MyKernel.rewardedShowing) {
            text = text + "\n" + AssetConfig.resources.getString(R.string.locale_wait);
        }

        kernel.showToastString(text, Toast.LENGTH_SHORT);
    }
}
