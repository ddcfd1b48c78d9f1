// Stand-in for AppLovin MAX's rewarded ad: like the interstitial, and the video always plays to the end.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;

public class MaxRewardedAd extends MaxInterstitialAd {
    static final HashMap<String, MaxRewardedAd> units = new HashMap<>();

    MaxRewardedAd(String adUnitId, Activity activity) { super(adUnitId, activity); }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return units.computeIfAbsent(adUnitId, id -> new MaxRewardedAd(id, activity));
    }

    public void setListener(MaxRewardedAdListener listener) { this.listener = listener; }

    @Override
    void close() {
        // The reward is always amount 1 with an empty label, whatever the ad unit sets up.
        MaxRewardedAdListener l = (MaxRewardedAdListener) listener;
        l.onRewardedVideoStarted(ad);
        l.onRewardedVideoCompleted(ad);
        l.onUserRewarded(ad, new MaxReward("", 1));
        super.close();
    }
}
