/*
 * Listens to the interstitial ad and keeps it reloaded. A successful load resets the failure
 * count, and hiding or failing to show clears the kernel's ad-active flag and loads the next ad. A
 * failed load schedules a retry whose delay doubles with each consecutive failure. The count lives
 * on the owning AdManager, so owner must be one.
 */
package assetloader;

import android.os.Handler;

import ads.AdManager;
import ads.TaskRunnable;
import axblare.torcsgreat.MyKernel;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import java.util.concurrent.TimeUnit;

/** Kind 1: the interstitial's listener, reloading the way RewardedAdListener does. */
public final class MultiCallback implements MaxAdListener {
    public final int kind;
    public final Object owner;
    public final MyKernel kernel;
    public final boolean flag;

    public MultiCallback(int kind, Object owner, MyKernel kernel, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.kernel = kernel;
        this.flag = flag;
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        ((AdManager) owner).interstitialLoads = 0;
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        MyKernel.setAdActive(false);
        ((AdManager) owner).interstitial.loadAd();
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        // 2, 4, 8 … seconds, never more than 64.
        int loads = ++((AdManager) owner).interstitialLoads;
        // Worked example: the seventh straight failure gives min(6, 7) = 6, so the delay is 2^6 s
        // = 64000 ms. TaskRunnable(this, 0) runs on the looper of the thread that created the
        // Handler.
        new Handler().postDelayed(new TaskRunnable(this, 0), TimeUnit.SECONDS.toMillis((long) Math.pow(2D, Math.min(6, loads))));
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        MyKernel.setAdActive(false);
        ((AdManager) owner).interstitial.loadAd();
    }
}
