/*
 * Keys a CoroutineContext element by a wrapped Mutex, with equality and hash code taken from that
 * mutex only, so two keys built around the same mutex find the same element.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.sync.Mutex;

public final class ReentrantMutexContextKey implements CoroutineContext.Key {
   public final Mutex mutex;

   public ReentrantMutexContextKey(Mutex mutex) {
      this.mutex = mutex;
   }

   public boolean equals(Object var1) {
      if (this == var1) {
         return true;
      } else if (!(var1 instanceof ReentrantMutexContextKey)) {
         return false;
      } else {
         ReentrantMutexContextKey var2 = (ReentrantMutexContextKey)var1;
         if (!Equality.areEqual(this.mutex, var2.mutex)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      // Must stay consistent with equals, which also compares only the mutex; a null mutex makes
      // this throw NullPointerException.
      return this.mutex.hashCode();
   }

   public String toString() {
      return "ReentrantMutexContextKey(mutex=" + this.mutex + ')';
   }
}
