package autoscroll;

import android.view.View;
import android.widget.ListView;

/** State shared with the per-frame step, DownloadTask(host, 1), which reads and clears the flags. */
public abstract class AnimationHost {
    public final ScrollRamp ramp = new ScrollRamp();
    public final View targetView;
    public final ListView scrollTarget;
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    protected AnimationHost(View targetView, ListView scrollTarget) {
        this.targetView = targetView;
        this.scrollTarget = scrollTarget;
    }

    public abstract boolean shouldAnimate();
}
