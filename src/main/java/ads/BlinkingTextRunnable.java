/*
 * Each run sets the kernel's title view to one of two texts, chosen from the current uptime, so
 * running it repeatedly makes the text alternate. The holder's target must be a
 * LayoutPreDrawListener.
 */
package ads;

import android.os.SystemClock;

import assetloader.DownloadTask;

public final class BlinkingTextRunnable implements Runnable {
    public final int mode;
    public final DownloadTask holder;
    public final String alternateText;
    public final String defaultText;

    public BlinkingTextRunnable(DownloadTask holder, String alternateText, String defaultText, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.alternateText = alternateText;
        this.defaultText = defaultText;
    }

    @Override
    public final void run() {
        // The shown text switches about once a second, driven by bit 10 of the uptime in ms
        switch (this.mode) {
            case 0:
                ((LayoutPreDrawListener) holder.target).kernel.titleView.setText((SystemClock.elapsedRealtime() & 1024) == 0 ? AssetConfig.statusText != null ? AssetConfig.statusText : defaultText : alternateText);
                return;
            // Every mode other than 0 runs the same assignment.
            default:
                ((LayoutPreDrawListener) holder.target).kernel.titleView.setText((SystemClock.elapsedRealtime() & 1024) == 0 ? AssetConfig.statusText != null ? AssetConfig.statusText : defaultText : alternateText);
        }
    }
}
