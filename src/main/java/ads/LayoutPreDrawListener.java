/*
 * On the first pre-draw pass, removes itself and lays out the game screen. The game view gets a
 * width of height / 0.625, and the eight car buttons share the space on either side. It installs
 * touch listeners and creates the AdManager. It then either resumes a started race or checks the
 * asset packs and schedules DownloadTask mode 2. It returns true so the frame is still drawn.
 */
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
        if (this.kernel.gameView.getViewTreeObserver().isAlive()) {
            // Removing the listener here means the layout runs once, even though pre-draw fires
            // every frame.
            this.kernel.gameView.getViewTreeObserver().removeOnPreDrawListener(this);
            // For example, a height of 600 px gives a width of 960 px.
            int gameWidth = Math.round(((float) this.kernel.gameView.getHeight()) / 0.625f);
            // Each side gets half of the space left over, minus small_margin. For example, 1920 px
            // screen width and 960 px game width give 480 px minus the margin.
            int buttonWidth = Math.round((((float) (MyKernel.screenSize.x - gameWidth)) / 2.0f) - AssetConfig.resources.getDimension(R.dimen.small_margin));
            this.kernel.gameView.getLayoutParams().width = gameWidth;
            this.kernel.titleView.getLayoutParams().width = gameWidth;
            // A negative top padding of a quarter of arrow_text. For example, 40 px gives -10, and
            // buttons 4 to 7 use -10 / 3 = -3, since integer division truncates.
            int topPadding = (-Math.round(AssetConfig.resources.getDimension(R.dimen.arrow_text))) / 4;
            for (int i = 0; i < 8; i++) {
                this.kernel.carButtons[i].setWidth(buttonWidth);
                if (i < 4) {
                    this.kernel.carButtons[i].setPadding(0, topPadding, 0, 0);
                } else {
                    this.kernel.carButtons[i].setPadding(0, topPadding / 3, 0, 0);
                }
                this.kernel.carButtons[i].setOnTouchListener(new ButtonTouchListener(this.kernel, MyKernel.buttonCodes[i]));
                // The loop covers buttons 0 to 7, so carButtons and MyKernel.buttonCodes need at least 8
                // entries. Only the first pass installs the game view's touch handler.
                if (i == 0) {
                    this.kernel.gameView.setOnTouchListener(new TouchHandler(0));
                }
            }
            this.kernel.adManager = new AdManager(this.kernel);
            if (MyKernel.raceStarted) {
                this.kernel.runOnUiThread(new KernelTask(this.kernel, 0));
            } else {
                for (int pack = 0; pack < AssetConfig.packCount; pack++) {
                    // The break starts the download at most once, even when several marker files
                    // are missing.
                    if (!new File(AssetConfig.assetDir, AssetConfig.markerFiles[pack]).exists()) {
                        this.kernel.startAssetDownload();
                        break;
                    }
                }
                // This is posted with zero delay whether or not a download was started.
                MyKernel.handler.postDelayed(new DownloadTask(this, 2), 0);
            }
        }
        return true;
    }
}
