/*
 * Robolectric tests for the UI helpers: a menu popup placed against an anchor, an app-bar menu
 * rebuilt by a task, a list that auto-scrolls while a drag rests at its edge, a view whose tint
 * waits on one posted task, and a task that recreates an activity. Posted work runs only when a
 * test idles the shared main-looper shadow, so every assertion sees the state left after an
 * explicit idle.
 */
package app.menu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.Menu;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import ads.TaskRunnable;
import appbar.MenuDelegate;
import assetloader.DownloadTask;
import autoscroll.ListScroller;
import widget.TintedView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UiToolkitTest {
    /**
     * Every test drives this one shadow of the main looper, so posted runnables and animation
     * frames run only when a test idles it.
     */
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    public static class MenuActivity extends Activity {
        /**
         * Returned by onPrepareOptionsMenu, so a test can make the prepare step refuse after the
         * items were created.
         */
        public boolean prepare = true;

        @Override public boolean onCreateOptionsMenu(Menu menu) { menu.add("a"); menu.add("b"); return true; }
        @Override public boolean onPrepareOptionsMenu(Menu menu) { return prepare; }
    }

    @Test
    public void menuPopupShowsAtAnchorPerformsItemAndIsRebuiltAfterDismiss() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        Button anchor = new Button(activity);
        root.addView(anchor, new FrameLayout.LayoutParams(100, 50));
        activity.setContentView(root);
        // Idled once so the anchor is laid out at 100 by 50 before the popup measures against it.
        looper.idle();
        MenuBuilder menu = new MenuBuilder(activity);
        boolean[] clicked = {false};
        menu.add("Open").setOnMenuItemClickListener(item -> clicked[0] = true);
        menu.add("Quit");
        MenuPopupHelper helper = new MenuPopupHelper(0, 0, activity, anchor, menu, false);
        helper.dropDownGravity = Gravity.END;

        // Shown at x 30, y 40; the offsets asserted next are derived from these two numbers and
        // the anchor's size.
        helper.showPopup(30, 40, true, false);
        StandardMenuPopup popup = (StandardMenuPopup) helper.popup;
        assertTrue(popup.isShowing());
        // END resolves to RIGHT, so x moves left by the anchor's 100 px; 48 dp at density 1.
        assertEquals(-70, popup.window.getHorizontalOffset());
        assertEquals(40, popup.window.getVerticalOffset());
        // The epicenter is a 48 px square around the shifted point (-70, 40): -70 ± 24 gives -94
        // and -46, 40 ± 24 gives 16 and 64.
        assertEquals(new Rect(-94, 16, -46, 64), popup.window.getEpicenterBounds());
        ListView list = popup.window.getListView();
        assertEquals(2, list.getCount());
        // Clicking row 0 must run that item's listener and also dismiss the popup, which the next
        // two asserts check.
        list.performItemClick(null, 0, 0);
        assertTrue(clicked[0]);
        assertFalse(popup.isShowing());
        // After a dismiss the helper builds a new popup instead of reusing the dismissed one.
        helper.showPopup(0, 0, false, false);
        assertNotSame(popup, helper.popup);

        // On a screen this large the helper picks the cascading popup, while the default screen
        // above got the standard one.
        RuntimeEnvironment.setQualifiers("w800dp-h900dp");
        assertTrue(new MenuPopupHelper(0, 0, RuntimeEnvironment.getApplication(), anchor, menu, false).getPopup() instanceof CascadingMenuPopup);
    }

    @Test
    public void appBarMenuIsRebuiltOnceAndLeftEmptyWhenPrepareRefuses() {
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        MenuDelegate delegate = new MenuDelegate(activity, activity);
        // A leftover item and an observer show that the task clears the menu first and notifies
        // exactly once per rebuild.
        delegate.menu.add("stale");
        int[] notices = {0};
        delegate.menu.observers.registerObserver(new DataSetObserver() {
            @Override public void onChanged() { notices[0]++; }
        });

        new DownloadTask(delegate, 11).run();
        // Only the activity's two items remain, so "stale" was removed before onCreateOptionsMenu
        // added "a" and "b".
        assertEquals(2, delegate.menu.size());
        assertEquals("a", delegate.menu.getItem(0).getTitle());
        assertEquals(1, notices[0]);
        activity.prepare = false;
        // With prepare returning false the rebuilt menu is left empty rather than keeping the
        // items just created.
        new DownloadTask(delegate, 11).run();
        assertEquals(0, delegate.menu.size());
    }

    @Test
    public void dragRestingAtBottomEdgeScrollsFasterWithTimeAndStopsAfterRelease() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListView list = new ListView(activity);
        String[] rows = new String[300];
        Arrays.fill(rows, "row");
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
        activity.setContentView(list);
        looper.idle();
        ListScroller host = new ListScroller(list);
        // Frames then come at their vsync times instead of all at once on idle.
        ShadowChoreographer.setPaused(true);
        long t = SystemClock.uptimeMillis();
        // The drag starts mid-list and moves to the last pixel row, where it rests with no further
        // moves.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, list.getHeight() / 2f, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, list.getHeight() - 1, 0));

        // The second window of frames must scroll further than the first, so the speed grows while
        // the finger stays at the edge.
        frames(200);
        int first = scrolled(list);
        frames(200);
        int second = scrolled(list) - first;
        assertTrue(first > 0 && second > first);
        t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, list.getHeight() - 1, 0));
        // About 600 ms after the finger lifts, the scroller must have stopped animating and the
        // offset must stay fixed for another 200 ms.
        frames(600);
        assertFalse(host.animating);
        int end = scrolled(list);
        frames(200);
        assertEquals(end, scrolled(list));
    }

    /**
     * Advances the clock in 16 ms steps, one frame each; 200 ms gives 13 steps, i = 0 to 192, so
     * 208 ms in all.
     */
    private void frames(int ms) {
        for (int i = 0; i < ms; i += 16) looper.idleFor(Duration.ofMillis(16));
    }

    private static int scrolled(ListView list) {
        // Rows share one height, so the offset is first visible row × pitch minus the first
        // child's top; row 3 at pitch 48 with top -10 gives 3 × 48 + 10 = 154.
        int pitch = list.getChildAt(1).getTop() - list.getChildAt(0).getTop();
        return list.getFirstVisiblePosition() * pitch - list.getChildAt(0).getTop();
    }

    @Test
    public void tintedViewShowsTintForNewStateAfterOnePostedTask() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ColorStateList tint = new ColorStateList(new int[][] {{android.R.attr.state_pressed}, {}}, new int[] {Color.RED, Color.BLUE});
        TintedView view = new TintedView(activity, tint);
        activity.setContentView(view);
        looper.idle();
        // Unpressed, the state matches only the empty set, so the default blue is applied.
        assertEquals(Color.BLUE, ((PorterDuffColorFilter) view.getColorFilter()).getColor());

        view.setPressed(true);
        // Pressing refreshes the drawable state, which posts one task and keeps it in pendingTask.
        Runnable task = view.pendingTask;
        view.setSelected(true);
        // A second state change while that task waits posts nothing new; the same task stays
        // pending.
        assertSame(task, view.pendingTask);
        // Running the task clears pendingTask and tints once for the settled state, pressed, hence
        // red.
        looper.idle();
        assertEquals(Color.RED, ((PorterDuffColorFilter) view.getColorFilter()).getColor());
        assertNull(view.pendingTask);
    }

    @Test
    public void runningActivityIsRecreatedAndFinishingOneIsNot() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity running = controller.get();
        // The task recreates a running activity, so the controller then holds a new instance.
        new TaskRunnable(running, 20).run();
        looper.idle();
        Activity recreated = controller.get();
        assertNotSame(running, recreated);

        recreated.finish();
        // For an activity that is finishing the same task leaves it in place.
        new TaskRunnable(recreated, 20).run();
        looper.idle();
        assertSame(recreated, controller.get());
    }
}
