/*
 * Runs one of two actions on the game activity: mode 0 hides the overlay view and unpauses the
 * game, and any other mode calls refreshUi.
 */
package ads;

import android.view.View;

import axblare.torcsgreat.MyKernel;

public final class KernelTask implements Runnable {
    public final int mode;
    public final MyKernel kernel;

    public KernelTask(MyKernel kernel, int mode) {
        this.mode = mode;
        this.kernel = kernel;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // GONE takes the overlay out of the layout, not just out of sight.
                kernel.overlayView.setVisibility(View.GONE);
                MyKernel.setPaused(false);
                break;

            default:
                kernel.refreshUi();
                break;
        }
    }
}
