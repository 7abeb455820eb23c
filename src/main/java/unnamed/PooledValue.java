/*
 * Wrapper objects reused from a shared static deque. obtain takes one under a lock on the deque,
 * or allocates one when it is empty, then sets its value. equals and hashCode delegate to the
 * wrapped value.
 */
package unnamed;

import java.util.ArrayDeque;

public final class PooledValue {
   public static final ArrayDeque pool = new ArrayDeque(0);
   public Object value;

   public static PooledValue obtain(Object value) {
      PooledValue instance;
      // ArrayDeque is not thread-safe, so every poll locks the pool itself.
      synchronized (pool) {
         instance = (PooledValue) pool.poll();
      }

      if (instance == null) {
         instance = new PooledValue();
      }

      // Set outside the lock, because the instance is now held only by this caller.
      instance.value = value;
      return instance;
   }

   public boolean equals(Object other) {
      if (other instanceof PooledValue) {
         PooledValue otherValue = (PooledValue) other;
         if (this.value.equals(otherValue.value)) {
            return true;
         }
      }

      return false;
   }

   public int hashCode() {
      return this.value.hashCode();
   }
}
