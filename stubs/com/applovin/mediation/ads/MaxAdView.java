// Stand-in for AppLovin MAX's banner view: no network, every load fills.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    public final MaxAd ad;
    public MaxAdViewAdListener listener;
    public boolean autoRefresh = true;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        ad = new MaxAd(adUnitId);
    }

    public void setListener(MaxAdViewAdListener listener) { this.listener = listener; }

    /**
     * Every load fills here, while the real view fetches over the network and may fail.
     */
    public void loadAd() { new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(ad)); }

    public void startAutoRefresh() { autoRefresh = true; }

    public void stopAutoRefresh() { autoRefresh = false; }
}
