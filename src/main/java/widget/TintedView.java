package widget;

import assetloader.DownloadTask;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ImageView;

/**
 * An image tinted by a colour list that follows its drawable state. A tap changes several states
 * at once (pressed, focused); one posted task tints once for the state they settle on.
 */
public class TintedView extends ImageView {
    public final ColorStateList tint;
    public Runnable pendingTask;

    public TintedView(Context context, ColorStateList tint) {
        super(context);
        this.tint = tint;
    }

    @Override
    public void refreshDrawableState() {
        if (pendingTask == null) {
            pendingTask = new DownloadTask(this, 13);
            post(pendingTask);
        }
        super.refreshDrawableState();
    }

    /** Tints only when no task is pending: the pending task calls this again once it is cleared. */
    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        if (pendingTask == null) {
            setColorFilter(tint.getColorForState(getDrawableState(), tint.getDefaultColor()));
        }
    }
}
