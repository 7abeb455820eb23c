/*
 * Forwards one lifecycle event to its owner the first time it runs; done is set only after
 * handleEvent returns, so a throwing handler gets retried.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public final class OnceRunnable implements Runnable {
   public final LifecycleObject owner;
   public final Lifecycle.Event target;
   public boolean done;

   public OnceRunnable(LifecycleObject owner, Lifecycle.Event target) {
      this.owner = owner;
      this.target = target;
   }

   @Override
   public final void run() {
      if (!this.done) {
         this.owner.handleEvent(this.target);
         this.done = true;
      }
   }
}
