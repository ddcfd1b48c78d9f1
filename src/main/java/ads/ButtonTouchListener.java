package ads;

import android.view.MotionEvent;
import android.view.View;

import axblare.torcsgreat.MyKernel;

/**
 * Mirrors press and release of one on-screen button into the kernel under its index.
 */
public final class ButtonTouchListener implements View.OnTouchListener {
    public final MyKernel kernel;
    public final int index;

    public ButtonTouchListener(MyKernel kernel, int index) {
        this.kernel = kernel;
        this.index = index;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        // A press also unpauses the game. A cancel releases the button like a lift; a move leaves
        // the button state unchanged.
        if (action == MotionEvent.ACTION_DOWN) {
            MyKernel.setPaused(false);
            kernel.setButtonPressed(index, true);
            MyKernel.setTouchAction(index, 1);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            kernel.setButtonPressed(index, false);
            MyKernel.setTouchAction(index, 0);
        }

        // Always consumes the event.
        return true;
    }
}
