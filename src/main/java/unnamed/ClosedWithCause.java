package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A failed result carrying an optional cause. Two instances are equal when Equality.areEqual
 * accepts their causes. hashCode uses the cause's hash, or 0 when there is no cause.
 */
public final class ClosedWithCause extends FailedResult {
   @Nullable public final Throwable cause;

   public ClosedWithCause(@Nullable Throwable cause) {
      this.cause = cause;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof ClosedWithCause) {
         Throwable otherCause = ((ClosedWithCause)other).cause;
         if (Equality.areEqual(cause, otherCause)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      Throwable throwable = cause;
      return throwable != null ? throwable.hashCode() : 0;
   }

   @NonNull
   public final String toString() {
      // A null cause prints as Closed(null).
      return "Closed(" + cause + ")";
   }
}
