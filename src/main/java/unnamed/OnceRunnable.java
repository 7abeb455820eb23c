package unnamed;

public final class OnceRunnable implements Runnable {
   public final LifecycleObject owner;
   public final LifecycleEvent target;
   public boolean done;

   public OnceRunnable(LifecycleObject owner, LifecycleEvent target) {
      this.owner = owner;
      this.target = target;
   }

   @Override
   public final void run() {
      if (!this.done) {
         // done is set only after handleEvent returns, so a call that throws is retried on the
         // next run.
         this.owner.handleEvent(this.target);
         this.done = true;
      }
   }
}
