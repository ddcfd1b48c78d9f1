/*
 * Checks that cancel runs its callback once and that a callback set after cancelling runs at once.
 */
package ralterex;

import static org.junit.Assert.*;

import org.junit.Test;

public class CancellationSignalTest {
    /**
     * JUnit makes a new instance for each test, so runs starts at 0 in each one.
     */
    int runs;

    @Test
    public void cancelRunsListenerOnceAndLateListenerAtOnce() {
        CancellationSignal r = new CancellationSignal();
        r.setCallback(() -> runs++);
        r.cancel();
        r.cancel();
        assertEquals(1, runs);
        r.setCallback(() -> runs += 10);
        // 1 from the cancel plus 10 from the late callback.
        assertEquals(11, runs);
        r.setCallback(null);
        assertNull(r.callback);
    }

    @Test
    public void throwingListenerDoesNotBlockSetCallback() {
        CancellationSignal r = new CancellationSignal();
        r.setCallback(() -> { throw new IllegalStateException(); });
        assertThrows(IllegalStateException.class, r::cancel);
        // Even after the first callback threw, the new one still runs at once, taking runs from 0
        // to 1.
        r.setCallback(() -> runs++);
        assertEquals(1, runs);
    }
}
