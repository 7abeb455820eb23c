/*
 * Value holder for a list of log requests; equality, hash and text all come from that list alone.
 */
package unnamed;

import java.util.ArrayList;

public final class BatchedLogRequest extends BatchedRequest {
   public final ArrayList logRequests;

   public BatchedLogRequest(ArrayList logRequests) {
      this.logRequests = logRequests;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof BatchedLogRequest)) {
         return false;
      } else {
         // Equal only to another BatchedLogRequest whose list equals this one element by element.
         BatchedRequest image = (BatchedRequest) other;
         ArrayList that = ((BatchedLogRequest) image).logRequests;
         return this.logRequests.equals(that);
      }
   }

   @Override
   public final int hashCode() {
      // XOR with a fixed constant keeps the hash tied to the list's own hash.
      return this.logRequests.hashCode() ^ 1000003;
   }

   @Override
   public final String toString() {
      return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
   }
}
