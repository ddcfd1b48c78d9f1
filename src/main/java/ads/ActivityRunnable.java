/*
 * Runs one of two actions for the screen held by a DownloadTask, whose target must be a
 * LayoutPreDrawListener, or the cast fails. Mode 0 marks the race as started, queues KernelTask
 * mode 0 for the UI thread and starts car racing. Any other mode finishes the activity, relaunches
 * it as a new task and exits the process.
 */
package ads;

import android.content.Intent;

import assetloader.DownloadTask;
import axblare.torcsgreat.MyKernel;

public final class ActivityRunnable implements Runnable {
    public final int mode;
    public final DownloadTask holder;

    public ActivityRunnable(DownloadTask holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        LayoutPreDrawListener layoutPreDrawListener;
        switch (this.mode) {
            case 0:
                MyKernel.raceStarted = true;
                layoutPreDrawListener = (LayoutPreDrawListener) this.holder.target;
                layoutPreDrawListener.kernel.runOnUiThread(new KernelTask(layoutPreDrawListener.kernel, 0));
                // This call runs on the current thread, while the KernelTask queued above runs on
                // the UI thread.
                MyKernel.startCarRacing();
                return;
            default:
                // Restart the activity in a fresh task and end the process
                layoutPreDrawListener = (LayoutPreDrawListener) this.holder.target;
                layoutPreDrawListener.kernel.finish();
                // The restart intent is built from the component of the intent that launched this
                // activity, so the same activity class is started again.
                layoutPreDrawListener.kernel.startActivity(Intent.makeRestartActivityTask(layoutPreDrawListener.kernel.getIntent().getComponent()));
                System.exit(0);
                return;
        }
    }
}
