/*
 * Handles a click by mode. Mode 0 opens a fixed web page from the game activity; the other modes
 * pass the target and the clicked view to AppLovin native ad methods.
 */
package ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import axblare.torcsgreat.MyKernel;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public final class TargetClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public TargetClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                MyKernel kernel = (MyKernel) target;
                // The system resolves ACTION_VIEW with a web URI; if no app can handle it,
                // startActivity throws ActivityNotFoundException.
                kernel.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://devstudio.example/torcs-great")));
                break;

            case 1:
                com.applovin.impl.a.a.a_2.b((com.applovin.impl.a.a.a_2) target, view);
                break;

            case 2:
                com.applovin.impl.a.a.b.a.c_2.a((com.applovin.impl.a.a.b.a.c_2) target, view);
                break;

            default:
                // Any mode other than 0 to 2 lands here, so target must be a MaxNativeAd.
                MaxNativeAdView.b((MaxNativeAd) target, view);
                break;
        }
    }
}
