// Stand-in for AppLovin MAX's interstitial: no network, every load fills, the player closes it at once.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    final Handler main = new Handler(Looper.getMainLooper());
    public final MaxAd ad;
    public MaxAdListener listener;
    public boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) { ad = new MaxAd(adUnitId); }

    public void setListener(MaxAdListener listener) { this.listener = listener; }

    public void loadAd() {
        main.post(() -> {
            ready = true;
            listener.onAdLoaded(ad);
        });
    }

    public boolean isReady() { return ready; }

    // An ad is shown once; another load is needed before the next show.
    public void showAd() {
        if (!ready) return;
        ready = false;
        main.post(() -> listener.onAdDisplayed(ad));
        main.post(this::close);
    }

    void close() { listener.onAdHidden(ad); }
}
