package ads;

import android.os.SystemClock;

import assetloader.DownloadTask;

/**
 * Both modes run identical code, so mode has no effect on the result.
 */
public final class BlinkingTextRunnable implements Runnable {
    public final int mode;
    public final DownloadTask holder;
    public final String alternateText;
    public final String defaultText;

    public BlinkingTextRunnable(DownloadTask downloadTask, String str, String str2, int i) {
        this.mode = i;
        this.holder = downloadTask;
        this.alternateText = str;
        this.defaultText = str2;
    }

    @Override
    public final void run() {
        String str;
        // The shown text switches about once a second, driven by bit 10 of the uptime in ms
        switch (this.mode) {
            case 0:
                DownloadTask downloadTask = this.holder;
                str = this.alternateText;
                String defaultText = this.defaultText;
                ((LayoutPreDrawListener) downloadTask.target).kernel.titleView.setText((SystemClock.elapsedRealtime() & 1024) == 0 ? AssetConfig.statusText != null ? AssetConfig.statusText : defaultText : str);
                return;
            default:
                downloadTask = this.holder;
                str = this.alternateText;
                defaultText = this.defaultText;
                ((LayoutPreDrawListener) downloadTask.target).kernel.titleView.setText((SystemClock.elapsedRealtime() & 1024) == 0 ? AssetConfig.statusText != null ? AssetConfig.statusText : defaultText : str);
        }
    }
}
