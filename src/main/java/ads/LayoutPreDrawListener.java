package ads;

import android.view.ViewTreeObserver;

import assetloader.DownloadTask;
import axblare.torcsgreat.MyKernel;
import axblare.torcsgreat.R;

import java.io.File;

public final class LayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final MyKernel kernel;

    public LayoutPreDrawListener(MyKernel myKernel) {
        this.kernel = myKernel;
    }

    @Override
    public final boolean onPreDraw() {
        int round;
        int i;
        int dimensionPixelSize;
        if (this.kernel.gameView.getViewTreeObserver().isAlive()) {
            // The listener removes itself, so this layout runs only once, on the first pre-draw
            // while the observer is alive.
            this.kernel.gameView.getViewTreeObserver().removeOnPreDrawListener(this);
            // Width is height / 0.625, a 16:10 game view; a height of 600 px gives 960 px.
            round = Math.round(((float) this.kernel.gameView.getHeight()) / 0.625f);
            i = 0;
            // Each car button gets half of the leftover screen width minus small_margin: screen
            // 1920, view 960, margin 16 gives 464.
            dimensionPixelSize = Math.round((((float) (MyKernel.screenSize.x - round)) / 2.0f) - AssetConfig.resources.getDimension(R.dimen.small_margin));
            this.kernel.gameView.getLayoutParams().width = round;
            this.kernel.titleView.getLayoutParams().width = round;
            // This is a negative top padding of a quarter of arrow_text (48 gives -12); buttons 4
            // to 7 get a third of it (-4).
            round = (-Math.round(AssetConfig.resources.getDimension(R.dimen.arrow_text))) / 4;
            while (i < 8) {
                this.kernel.carButtons[i].setWidth(dimensionPixelSize);
                if (i < 4) {
                    this.kernel.carButtons[i].setPadding(0, round, 0, 0);
                } else {
                    this.kernel.carButtons[i].setPadding(0, round / 3, 0, 0);
                }
                this.kernel.carButtons[i].setOnTouchListener(new ButtonTouchListener(this.kernel, MyKernel.buttonCodes[i]));
                // The loop covers buttons 0 to 7, so carButtons and MyKernel.buttonCodes need at least 8
                // entries. Only the first pass installs the game view's touch handler.
                if (i > 0) {
                    i++;
                } else {
                    this.kernel.gameView.setOnTouchListener(new TouchHandler(0));
                    i = 1;
                }
            }
            this.kernel.adManager = new AdManager(this.kernel);
            if (MyKernel.raceStarted) {
                this.kernel.runOnUiThread(new KernelTask(this.kernel, 0));
            } else {
                // The first missing asset starts the download and ends the scan; DownloadTask(2)
                // is posted whether or not anything is missing.
                for (dimensionPixelSize = 0; dimensionPixelSize < AssetConfig.packCount; dimensionPixelSize++) {
                    if (!new File(AssetConfig.assetDir, AssetConfig.markerFiles[dimensionPixelSize]).exists()) {
                        this.kernel.startAssetDownload();
                        break;
                    }
                }
                MyKernel.handler.postDelayed(new DownloadTask(this, 2), 0);
            }
        }
        // Returning true lets the current draw go ahead.
        return true;
    }
}
