/*
 * Immutable pair of longs compared by value.
 */
package unnamed;

public final class LongPair3 {
   public final long first;
   public final long second;

   public LongPair3(long first, long second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LongPair3)) {
         return false;
      } else {
         LongPair3 that = (LongPair3) other;
         return this.first == that.first && this.second == that.second;
      }
   }

   @Override
   public final int hashCode() {
      // Each long is cut to its low 32 bits before mixing; for first 1 and second 2 the hash is
      // 1*31+2 = 33.
      return (int) this.first * 31 + (int) this.second;
   }
}
