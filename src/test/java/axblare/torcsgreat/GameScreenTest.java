/*
 * Tests the game screen: the layout of the game view and the car buttons around it, the overlay
 * that stays until the race starts, and touches forwarded to the engine as touch actions or an
 * unpause. Engine calls are read through the Screen rule, whose engine() returns only calls made
 * since its previous use.
 */
package axblare.torcsgreat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    @Rule
    public final Screen screen = new Screen();

    static void touch(View view, int action) {
        // Sends one event of the given action at (1, 1) with the current time.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    @Test
    public void screenLaysItselfOutAndStartsTheRace() throws Exception {
        // The phone where the first sizing went wrong, with the banner that comes after it.
        RuntimeEnvironment.setQualifiers("w732dp-h412dp-land-xxhdpi");
        Screen.secondLaunch();
        MyKernel kernel = screen.open();
        assertEquals(View.VISIBLE, kernel.adManager.banner.getVisibility());
        int width = kernel.gameView.getWidth();
        int height = kernel.gameView.getHeight();
        // The game view is kept at a 1.6 width-to-height ratio.
        assertEquals(1.6, width / (double) height, 0.01);
        float margin = kernel.getResources().getDimension(R.dimen.small_margin);
        int arrow = Math.round(kernel.getResources().getDimension(R.dimen.arrow_text));
        for (int i = 0; i < 8; i++) {
            Button button = kernel.carButtons[i];
            // Each button fills half the width left beside the game view, less the small margin.
            assertEquals(Math.round((MyKernel.screenSize.x - width) / 2f - margin), button.getWidth());
            // The first four buttons get -arrow/4 top padding, the rest -arrow/12; an arrow size
            // of 48 gives -12 and -4.
            assertEquals(i < 4 ? -arrow / 4 : -arrow / 12, button.getPaddingTop());
        }
        assertEquals(View.VISIBLE, kernel.overlayView.getVisibility());
        screen.engine();
        // Within one second the race starts, the overlay is gone and the engine has been told to
        // start.
        Screen.idleFor(1000);
        assertTrue(MyKernel.raceStarted);
        assertEquals(View.GONE, kernel.overlayView.getVisibility());
        assertTrue(screen.engine().contains("engine: startCarRacing"));
    }

    @Test
    public void carButtonsAndTheGameViewReachTheEngine() throws Exception {
        MyKernel kernel = screen.open();
        Button button = kernel.carButtons[5];
        screen.engine();
        // Pressing button 5 sends touch action 5 with 1; releasing it sends 0.
        touch(button, MotionEvent.ACTION_DOWN);
        assertTrue(button.isPressed());
        assertTrue(screen.engine().contains("engine: setTouchAction 5 1"));
        touch(button, MotionEvent.ACTION_UP);
        assertFalse(button.isPressed());
        assertTrue(screen.engine().contains("engine: setTouchAction 5 0"));
        // A touch the system cancels releases the button too.
        touch(button, MotionEvent.ACTION_DOWN);
        touch(button, MotionEvent.ACTION_CANCEL);
        assertFalse(button.isPressed());
        assertTrue(screen.engine().contains("engine: setTouchAction 5 0"));
        // A touch on the game view unpauses the engine.
        touch(kernel.gameView, MotionEvent.ACTION_DOWN);
        assertTrue(screen.engine().contains("engine: setPaused false"));
    }
}
