/*
 * Reacts to a dialog closing. Mode 0 refreshes progress and shows the banner again on the game
 * activity; any other mode passes the activity and dialog to an AppLovin debugger UI method.
 */
package ads;

import android.app.Activity;
import android.content.DialogInterface;

import axblare.torcsgreat.MyKernel;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final Activity activity;

    public DismissListener(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface di) {
        switch (mode) {
            case 0:
                // Mode 0 needs the activity to be a MyKernel, or the cast throws.
                MyKernel kernel = (MyKernel) activity;
                AssetConfig.refreshProgress(kernel);
                AdManager ads = kernel.adManager;
                // When adManager is null, only the progress refresh happens.
                if (ads != null) {
                    ads.setBannerVisible(kernel, true);
                }
                break;

            default:
                com.applovin.impl.mediation.debugger.ui.a.a_2.b(
                        (com.applovin.impl.mediation.debugger.ui.a.a_2) activity, di);
                break;
        }
    }
}
