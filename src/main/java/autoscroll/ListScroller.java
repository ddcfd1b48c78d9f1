package autoscroll;

import assetloader.DownloadTask;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import viewsupport.AnimationPoster;

/**
 * Scrolls a ListView while a drag rests in the band at its top or bottom edge, faster the deeper
 * the finger is in the band.
 */
public final class ListScroller extends AnimationHost implements View.OnTouchListener {
    public static final float EDGE = 0.2f;
    // About 1.5 dp per ms at full speed, as fast as a fling reads comfortably.
    public final float maxVelocity;

    public ListScroller(ListView list) {
        super(list, list);
        maxVelocity = 1.5f * list.getResources().getDisplayMetrics().density;
        list.setOnTouchListener(this);
    }

    public static void scrollListBy(ListView list, int y) {
        list.scrollListBy(y);
    }

    @Override
    public final boolean shouldAnimate() {
        int direction = (int) Math.signum(ramp.targetVelocity);
        return direction != 0 && scrollTarget.canScrollList(direction);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Release winds the speed down over rampDownDuration from where it was.
            long now = AnimationUtils.currentAnimationTimeMillis();
            ramp.stopValue = ramp.getValueAt(now);
            ramp.stopTime = now;
        } else if (action == MotionEvent.ACTION_MOVE) {
            float band = v.getHeight() * EDGE, y = e.getY();
            float depth = y < band ? y - band : y > v.getHeight() - band ? y - v.getHeight() + band : 0f;
            ramp.targetVelocity = maxVelocity * Math.max(-1f, Math.min(1f, depth / band));
            if (!animating && shouldAnimate()) {
                // The list gets a cancel on the first frame, so it drops the drag it was tracking.
                animating = needsReset = needsCancel = true;
                AnimationPoster.postOnNextFrame(v, new DownloadTask(this, 1));
            }
        }
        // While scrolling, the list's own drag handling would fight the step.
        return animating;
    }
}
