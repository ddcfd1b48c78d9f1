/*
 * Cancellation flag whose listener runs outside the lock. cancel acts only the first time, marks
 * running while the current callback executes, then clears running and wakes waiters. setCallback
 * waits until no callback is running, and it calls a newly set callback right away if cancellation
 * already happened.
 */
package ralterex;

public final class CancellationSignal {
   public boolean cancelled;
   public boolean running;
   public CancelListener callback;

   public final void cancel() {
      CancelListener cb;
      synchronized (this) {
         if (this.cancelled) {
            return;
         }

         this.cancelled = true;
         this.running = true;
         cb = this.callback;
      }

      if (cb != null) {
         try {
            cb.onCancel();
         } catch (Throwable t) {
            // Running is cleared and waiters are woken before the callback's throwable is
            // rethrown, so blocked setCallback calls are not stranded.
            synchronized (this) {
               this.running = false;
               this.notifyAll();
               throw t;
            }
         }
      }

      synchronized (this) {
         this.running = false;
         this.notifyAll();
      }
   }

   public final void setCallback(CancelListener cb) {
      synchronized (this) {
         while (this.running) {
            try {
               this.wait();
            } catch (InterruptedException ignored) {
            }
         }

         if (this.callback == cb) {
            return;
         }

         this.callback = cb;
         if (!this.cancelled || cb == null) {
            return;
         }
      }

      cb.onCancel();
   }

}
