/*
 * Touch listener chosen by mode. Mode 0 unpauses the game on a press; the other modes return
 * whatever an AppLovin ad view touch method returns.
 */
package ads;

import android.view.MotionEvent;
import android.view.View;

import axblare.torcsgreat.MyKernel;

public final class TouchHandler implements View.OnTouchListener {
    public final int mode;

    public TouchHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (mode) {
            case 0:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    MyKernel.setPaused(false);
                }

                break;

            case 1:
                return com.applovin.impl.adview.activity.a.c_2.e(view, event);

            default:
                return com.applovin.impl.adview.d_2.b(view, event);
        }

        // Returning false for mode 0 leaves the touch unconsumed, so the view still handles it.
        return false;
    }
}
