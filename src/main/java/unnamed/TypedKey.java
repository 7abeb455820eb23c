/*
 * Key made of a kind number and a title. Two keys are equal only when both are the exact class
 * TypedKey with the same kind and an equal title.
 */
package unnamed;

public final class TypedKey {
   public final String title;
   public final int kind;

   public TypedKey(int kind, String title) {
      this.title = title;
      this.kind = kind;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && TypedKey.class == o.getClass()) {
         TypedKey other = (TypedKey)o;
         if (kind == other.kind) {
            // title is called directly, so a null title throws here and in hashCode.
            return title.equals(other.title);
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      int result = title.hashCode();
      // Mixes the kind into the title's hash, so keys that differ only in kind hash apart.
      return kind + result * 31;
   }
}
