/*
 * Tests how a TaskFuture delivers its outcome. Listeners are wrapped in TaskHolder with the
 * default executor; success reaches them through the main looper and failure reaches none. A
 * DownloadTask with a ListenerBinding removes its listener from the registry. The last test feeds
 * three values to Dispatcher(0) and counts the LogTag lines.
 */
package tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import ads.Dispatcher;
import assetloader.DownloadTask;
import assetloader.ListenerBinding;
import listeners.ListenerRegistry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TaskFutureTest {
    final ArrayList<Object> got = new ArrayList<>();

    /**
     * Adds the holder and then calls start; the first test shows this delivers the result even
     * when the future is already complete.
     */
    void attach(TaskFuture f, OnSuccessListener l) {
        f.listeners.add(new TaskHolder(TaskExecutors.defaultExecutor, l));
        f.start();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void successReachesEachListenerOnMainThreadAlsoWhenAttachedLate() {
        ListenerRef ref = new ListenerRef();
        attach(ref.future, got::add);
        ref.complete(7);
        // Nothing arrives before the looper runs, so delivery is posted to the main thread.
        assertTrue(got.isEmpty());
        attach(ref.future, got::add);
        idle();
        assertEquals(List.of(7, 7), got);
    }

    @Test
    public void failureCallsNoListenerAndKeepsException() {
        ListenerRef ref = new ListenerRef();
        attach(ref.future, got::add);
        Exception e = new Exception("x");
        ref.fail(e);
        // complete after fail is ignored: the exception is kept and no listener sees 1.
        ref.complete(1);
        attach(ref.future, got::add);
        idle();
        assertTrue(got.isEmpty());
        assertSame(e, ref.future.exception);
    }

    @Test
    public void kind16TakesListenerOutOfRegistry() {
        ListenerRegistry registry = new ListenerRegistry();
        ListenerRef ref = new ListenerRef();
        registry.listeners.add(ref);
        TaskHolder holder = new TaskHolder(TaskExecutors.defaultExecutor, got::add);
        holder.binding = new ListenerBinding(registry, ref);
        new DownloadTask(holder, ref.future).run();
        assertTrue(registry.listeners.isEmpty());
    }

    @Test
    public void dispatcherLogsAcceptedForMinusOneDeniedForZeroElseNothing() {
        // -1 should log accepted, 0 denied and 1 nothing, giving two entries in that order because
        // the posts run in order.
        for (int v : new int[] {-1, 0, 1}) {
            ListenerRef ref = new ListenerRef();
            attach(ref.future, new Dispatcher(0));
            ref.complete(v);
        }
        idle();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("LogTag");
        assertEquals(2, logs.size());
        assertTrue(logs.get(0).msg.contains("accepted"));
        assertTrue(logs.get(1).msg.contains("denied"));
    }
}
