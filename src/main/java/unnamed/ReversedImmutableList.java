/*
 * Presents another Defaults3 list in reverse order without copying it, by mapping each index i to
 * size - 1 - i in the wrapped list.
 */
package unnamed;

public final class ReversedImmutableList extends Defaults3 {
   public final transient Defaults3 original;

   public ReversedImmutableList(Defaults3 original) {
      this.original = original;
   }

   @Override
   public boolean contains(Object element) {
      return this.original.contains(element);
   }

   @Override
   public Object get(int index) {
      Flags.checkIndex(index, this.original.size());
      // For size 5, index 1 reads original position 3.
      return this.original.get(this.original.size() - 1 - index);
   }

   @Override
   public int indexOf(Object var1) {
      // The first match in the reversed view is the last match in the original; a last index of 3
      // in a size-5 list becomes 1.
      int lastIndex = this.original.lastIndexOf(var1);
      if (lastIndex >= 0) {
         return this.original.size() - 1 - lastIndex;
      }
      return -1;
   }

   @Override
   public int lastIndexOf(Object var1) {
      int var2 = this.original.indexOf(var1);
      return var2 >= 0 ? this.original.size() - 1 - var2 : -1;
   }

   @Override
   public int size() {
      return this.original.size();
   }

   @Override
   public Defaults3 subList(int fromIndex, int toIndex) {
      Flags.checkRange(fromIndex, toIndex, original.size());
      // A reversed range [from, to) covers original [size - to, size - from); with size 5, [1, 3)
      // maps to [2, 4).
      return original.subList(original.size() - toIndex, original.size() - fromIndex).getDelegate();
   }

   @Override
   public Defaults3 getDelegate() {
      return this.original;
   }
}
