/*
 * Handles dialog button clicks, with action choosing the behaviour and target giving the object it
 * works on. Action 0 closes the game's dialog and resumes play. Actions 1 to 3 pass the click on
 * to a static handler with target cast to the type that handler takes.
 */
package ads;

import android.content.DialogInterface;
import android.net.Uri;

import axblare.torcsgreat.MyKernel;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                AssetConfig.refreshKernel((MyKernel) target);
                if (MyKernel.mediaPlayer != null) {
                    // Music is paused when playback is off or state is negative, and started
                    // otherwise. For example, state -1 pauses it even when playing is true.
                    if (!AssetConfig.playing || MyKernel.state < 0) {
                        MyKernel.mediaPlayer.pause();
                    } else {
                        MyKernel.mediaPlayer.start();
                    }
                }
                // The flag is cleared before dismissing, so a later dialog may be shown again.
                AssetConfig.dialogShown = false;
                dialogInterface.dismiss();
                MyKernel.resumeRacing();
                return;
            case 1:
                com.applovin.impl.mediation.debugger.b_2.a((com.applovin.impl.mediation.debugger.b_2) target, dialogInterface, i);
                return;
            case 2:
                com.applovin.impl.privacy.a.c_2.d((Uri) target, dialogInterface, i);
                return;
            default:
                com.applovin.impl.sdk.b.b_2.f((Runnable) target, dialogInterface, i);
        }
    }

    public DialogActionListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}
