/*
 * Hands RandomBase the calling thread's ThreadLocalRandom, so each nextInt draws from a per-thread
 * generator.
 */
package ixranix;

import randomsource.RandomBase;
import support.NullChecks;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ConcurrentRandom extends RandomBase {
   @Override
   public final Random getRandom() {
      ThreadLocalRandom random = ThreadLocalRandom.current();
      NullChecks.checkValueNotNull(random, "current()");
      return random;
   }
}
