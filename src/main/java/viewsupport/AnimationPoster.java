package viewsupport;

import android.view.View;

public final class AnimationPoster {

    /** Runs r at the view's next animation frame, so each auto-scroll step lines up with a draw. */
    public static void postOnNextFrame(View view, Runnable r) {
        view.postOnAnimation(r);
    }
}
