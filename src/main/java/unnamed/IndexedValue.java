/*
 * Stores the first int as index and the object as value, passing the second int to the base
 * constructor.
 */
package unnamed;

public final class IndexedValue extends IndexedBase {
   public final int index;
   public final Object value;

   public IndexedValue(int type, int value, Object state) {
      super(value);
      this.value = state;
      this.index = type;
   }
}
