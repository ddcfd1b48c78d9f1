/*
 * Checks that both shared int sources give varied values and that StorageRandom gives each thread
 * its own Random.
 */
package randomsource;

import static org.junit.Assert.*;

import java.util.HashSet;
import java.util.Random;

import org.junit.Test;

public class IntSourceTest {
    @Test
    public void sourcesVaryAndEachThreadHasItsOwnGenerator() throws Exception {
        HashSet<Integer> seen = new HashSet<>();
        for (int i = 0; i < 10; i++) {
            seen.add(IntSource.defaultInstance.nextInt());
            seen.add(IntSource.serializedInstance.nextInt());
        }
        // 20 draws need more than 15 distinct values, which allows a few repeats.
        assertTrue(seen.size() > 15);
        // ThreadLocalRandom keeps its state per thread itself; the fallback needs its own Random per thread.
        assertTrue(IntSource.defaultInstance instanceof ixranix.ConcurrentRandom);
        StorageRandom r = new StorageRandom();
        Random[] other = new Random[1];
        // The array lets the lambda pass the other thread's Random back; join makes that write
        // visible here.
        Thread t = new Thread(() -> other[0] = r.getRandom());
        t.start();
        t.join();
        assertSame(r.getRandom(), r.getRandom());
        assertNotSame(r.getRandom(), other[0]);
    }
}
