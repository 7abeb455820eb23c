/*
 * Stateless singleton LongValueSource whose value is always -1; every TvGuideItem equals every
 * other and all share one fixed hash code, so equals and hashCode agree.
 */
package unnamed;

public final class TvGuideItem extends LongValueSource {
   public static final TvGuideItem INSTANCE = new TvGuideItem();

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof TvGuideItem)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return -2125898529;
   }

   @Override
   public final String toString() {
      return "TvGuideItem";
   }

   @Override
   public final long getValue() {
      return (long)-1;
   }
}
