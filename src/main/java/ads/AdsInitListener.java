/*
 * Once the AppLovin SDK reports it is initialized, creates and loads the banner, interstitial and
 * rewarded ads, and stores each one in the shared AdManager. The listeners attached here reach
 * those fields again to reload the ads. The banner is sized against the host layout and added into
 * it; the interstitial and rewarded ads are only loaded here, not shown.
 */
package ads;

import android.graphics.Color;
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
    /**
     * Both flags are set true in the constructor and are final, so both full-screen branches of
     * onSdkInitialized always run.
     */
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
        if (layoutId != 0)
        {
            LinearLayout bannerLayout = activity.findViewById(layoutId);
            owner.banner = new MaxAdView(activity.getString(R.string.ad_banner), activity);
            owner.banner.setListener(new BannerAdListener(owner));
            // dpToPx converts density-independent pixels for this screen: at a density of 2, 90 dp
            // is 180 px and 50 dp is 100 px, so a layout 150 px tall gets the 100 px banner. A
            // layout not yet measured reports a height of 0 and also gets the short banner.
            int height = AppLovinSdkUtils.dpToPx(activity, 90);
            int smallHeight = AppLovinSdkUtils.dpToPx(activity, 50);
            // Use the smaller banner height when the layout cannot fit the taller one
            if (bannerLayout.getHeight() < height)
            {
                height = smallHeight;
            }
            // The banner fills the width.
            owner.banner.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
            owner.banner.setBackgroundColor(Color.BLACK);
            owner.banner.loadAd();
            // The load is started before the view is attached to the layout.
            bannerLayout.addView(owner.banner);
        }
        if (showInterstitial)
        {
            owner.interstitial = new MaxInterstitialAd(activity.getString(R.string.ad_inters), activity);
            // TaskRunnable kind 0 later reaches owner.interstitial through this callback's owner
            // field to reload the ad.
            owner.interstitial.setListener(new MultiCallback(1, owner, activity, false));
            owner.interstitial.loadAd();
        }
        if (showRewarded)
        {
            // The rewarded listener keeps owner so that it and its delayed retries can reload
            // through owner.rewarded.
            owner.rewarded = MaxRewardedAd.getInstance(activity.getString(R.string.ad_reward), activity);
            owner.rewarded.setListener(new RewardedAdListener(owner, activity));
            owner.rewarded.loadAd();
        }
    }
}
