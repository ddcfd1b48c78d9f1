/*
 * Chooses an IntSource: ConcurrentRandom when the runtime has ThreadLocalRandom, otherwise
 * StorageRandom.
 */
package platform;

import ixranix.ConcurrentRandom;
import randomsource.IntSource;
import randomsource.StorageRandom;

public final class RandomFactory {
    public static final RandomFactory instance = new RandomFactory();

    public final IntSource defaultRandom() {
        try {
            // Only probes that the class exists; only ClassNotFoundException leads to the
            // fallback.
            Class.forName("java.util.concurrent.ThreadLocalRandom");
            return new ConcurrentRandom();
        } catch (ClassNotFoundException e) {
            // Platforms without ThreadLocalRandom still get one Random per thread.
            return new StorageRandom();
        }
    }
}
