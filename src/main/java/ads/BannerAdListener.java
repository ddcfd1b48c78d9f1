/*
 * Tracks the banner through MyKernel's ad-active flag: a click sets it, and a finished load,
 * whether it succeeded or failed, clears it. A failed banner load is retried at once through the
 * banner kept on the AdManager.
 */
package ads;

import axblare.torcsgreat.MyKernel;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public final class BannerAdListener implements MaxAdViewAdListener
{
    public final AdManager owner;

    public BannerAdListener(AdManager owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onAdClicked(MaxAd maxad)
    {
        MyKernel.setAdActive(true);
    }

    @Override
    public final void onAdCollapsed(MaxAd maxad)
    {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxad, MaxError maxerror)
    {
    }

    @Override
    public final void onAdDisplayed(MaxAd maxad)
    {
    }

    @Override
    public final void onAdExpanded(MaxAd maxad)
    {
    }

    @Override
    public final void onAdHidden(MaxAd maxad)
    {
    }

    @Override
    public final void onAdLoadFailed(String s, MaxError maxerror)
    {
        MyKernel.setAdActive(false);
        // This retry has no delay or counter, unlike the rewarded ad's backoff.
        owner.banner.loadAd();
    }

    @Override
    public final void onAdLoaded(MaxAd maxad)
    {
        MyKernel.setAdActive(false);
    }
}
