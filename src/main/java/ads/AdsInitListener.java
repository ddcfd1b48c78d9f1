package ads;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import assetloader.MultiCallback;

import axblare.torcsgreat.MyKernel;
import axblare.torcsgreat.R;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkUtils;

public final class AdsInitListener implements AppLovinSdk.SdkInitializationListener
{
    public final int layoutId;
    public final MyKernel activity;
    public final boolean showInterstitial;
    public final boolean showRewarded;
    public final AdManager owner;

    public AdsInitListener(AdManager owner, MyKernel activity)
    {
        layoutId = R.id.ad_layout;
        this.owner = owner;
        this.activity = activity;
        showInterstitial = true;
        showRewarded = true;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration)
    {
        AdManager adManager = owner;
        int bannerId = layoutId;
        MyKernel activity = this.activity;
        boolean showInterstitial = AdsInitListener.this.showInterstitial;
        boolean showRewarded = AdsInitListener.this.showRewarded;
        // The banner is skipped only when layoutId is 0.
        if (bannerId != 0)
        {
            LinearLayout linearlayout = (LinearLayout)activity.findViewById(bannerId);
            adManager.banner = new MaxAdView(activity.getString(R.string.ad_banner), activity);
            adManager.banner.setListener(new BannerAdListener(adManager));
            // These heights are in pixels, converted from 90dp and 50dp for this device.
            int i = AppLovinSdkUtils.dpToPx(activity, 90);
            int j = AppLovinSdkUtils.dpToPx(activity, 50);
            // Use the smaller banner height when the layout cannot fit the taller one
            if (linearlayout.getHeight() < i)
            {
                i = j;
            }
            // -1 is MATCH_PARENT, so the banner fills the width.
            adManager.banner.setLayoutParams(new FrameLayout.LayoutParams(-1, i));
            adManager.banner.setBackgroundColor(0xff000000);
            // The listener is attached before loading so load callbacks reach it.
            adManager.banner.loadAd();
            linearlayout.addView(adManager.banner);
        }
        if (showInterstitial)
        {
            adManager.interstitial = new MaxInterstitialAd(activity.getString(R.string.ad_inters), activity);
            // The interstitial is created and loaded only when showInterstitial is set; the
            // constructor always sets it true.
            adManager.interstitial.setListener(new MultiCallback(1, adManager, activity, false));
            adManager.interstitial.loadAd();
        }
        if (showRewarded)
        {
            adManager.rewarded = MaxRewardedAd.getInstance(activity.getString(R.string.ad_reward), activity);
            adManager.rewarded.setListener(new RewardedAdListener(adManager, activity));
            adManager.rewarded.loadAd();
        }
    }
}
