/*
 * Keeps the rewarded ad loaded. After the ad is hidden, the player gets the reward and a new ad is
 * requested. A failed display reloads at once, and a failed load retries later on a growing delay
 * counted in AdManager.rewardedLoads.
 */
package ads;

import android.os.Handler;

import axblare.torcsgreat.MyKernel;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.concurrent.TimeUnit;

public final class RewardedAdListener implements MaxRewardedAdListener
{
    public final MyKernel activity;
    public final AdManager owner;

    public RewardedAdListener(AdManager owner, MyKernel myKernel)
    {
        this.owner = owner;
        activity = myKernel;
    }

    @Override
    public final void onAdClicked(MaxAd maxad)
    {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxad, MaxError maxerror)
    {
        MyKernel.setAdActive(false);
        owner.rewarded.loadAd();
    }

    @Override
    public final void onAdDisplayed(MaxAd maxad)
    {
    }

    @Override
    public final void onAdHidden(MaxAd maxad)
    {
        // The fixed grant of 300 is paid when the ad closes; onUserRewarded below does nothing.
        MyKernel.grantReward(activity, 300);
        MyKernel.setAdActive(false);
        owner.rewarded.loadAd();
    }

    @Override
    public final void onAdLoadFailed(String s, MaxError maxerror)
    {
        // Retry with exponential backoff, capped at 64 seconds
        int loads = owner.rewardedLoads + 1;
        owner.rewardedLoads = loads;
        // The first failure waits 2^1 = 2 s, the third 8 s, and the sixth and later 2^6 = 64 s;
        // the counter resets only in onAdLoaded. The no-argument Handler binds to the calling
        // thread's Looper, and TaskRunnable kind 1 then calls owner.rewarded.loadAd().
        long delay = TimeUnit.SECONDS.toMillis((long)Math.pow(2D, Math.min(6, loads)));
        (new Handler()).postDelayed(new TaskRunnable(this, 1), delay);
    }

    @Override
    public final void onAdLoaded(MaxAd maxad)
    {
        owner.rewardedLoads = 0;
    }

    @Override
    public final void onRewardedVideoCompleted(MaxAd maxad)
    {
    }

    @Override
    public final void onRewardedVideoStarted(MaxAd maxad)
    {
    }

    @Override
    public final void onUserRewarded(MaxAd maxad, MaxReward maxreward)
    {
    }
}
