package ralterex;

import static org.junit.Assert.*;

import org.junit.Test;

public class RalteRexTest {
    int runs;

    @Test
    public void cancelRunsListenerOnceAndLateListenerAtOnce() {
        RalteRex r = new RalteRex();
        r.setCallback(() -> runs++);
        r.cancel();
        r.cancel();
        assertEquals(1, runs);
        r.setCallback(() -> runs += 10);
        assertEquals(11, runs);
        r.setCallback(null);
        assertNull(r.callback);
    }

    @Test
    public void throwingListenerDoesNotBlockSetCallback() {
        RalteRex r = new RalteRex();
        r.setCallback(() -> { throw new IllegalStateException(); });
        assertThrows(IllegalStateException.class, r::cancel);
        r.setCallback(() -> runs++);
        assertEquals(1, runs);
    }
}
