/*
 * Draws from a per-thread Random kept in a kind-0 ThreadLocalDefault, which creates that thread's
 * Random on its first get.
 */
package randomsource;

import support.NullChecks;

import java.util.Random;

public final class StorageRandom extends RandomBase {
   public final ThreadLocalDefault storage;

   @Override
   public final Random getRandom() {
      Object ret = this.storage.get();
      NullChecks.checkValueNotNull(ret, "implStorage.get()");
      return (Random)ret;
   }

   public StorageRandom() {
      this.storage = new ThreadLocalDefault(0);
   }
}
