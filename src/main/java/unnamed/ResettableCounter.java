/*
 * Holds an AtomicLong that starts at -1. reset turns a negative value into its magnitude and any
 * other value into 0, so -1 becomes 1 and 5 becomes 0.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class ResettableCounter extends ResetBase {
   public static final int id;
   public final AtomicLong counter = new AtomicLong(-1L);

   static {
      id = 0;
      new Seed(1);
   }

   @Override
   public final void reset() {
      AtomicLong value = this.counter;
      value.set(Math.max(-value.get(), 0L));
   }
}
