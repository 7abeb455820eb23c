/*
 * Stateless coroutine context element registered under CoroutineName's key, so adding it to a
 * context takes the slot of any CoroutineName already there. All instances are equal, share one
 * constant hash and print as a fixed coroutine name.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineName;

public final class RoomInvalidationCoroutineName extends AbstractCoroutineContextElement {
   public static final CoroutineContext.Key key;

   @Override
   public final boolean equals(Object other) {
      // Any two instances are equal, which keeps the constant hashCode consistent with equals.
      return this == other || other instanceof RoomInvalidationCoroutineName;
   }

   @Override
   public final int hashCode() {
      return 1115242006;
   }

   @Override
   public final String toString() {
      return "CoroutineName(Room Invalidation Tracker Refresh)";
   }

   static {
      key = CoroutineName.Key;
   }

   public RoomInvalidationCoroutineName() {
      super(key);
   }
}
