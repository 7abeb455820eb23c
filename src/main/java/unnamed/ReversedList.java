/*
 * A view of a Defaults3 list in reverse order. Every position maps to size - 1 - index in the
 * delegate, which holds the elements, and each query is answered through that mapping.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class ReversedList extends Defaults3 {
   public final transient Defaults3 delegate;

   public ReversedList(Defaults3 delegate) {
      this.delegate = delegate;
   }

   @Override
   public final int size() {
      return this.delegate.size();
   }

   @Override
   public final boolean contains(Object element) {
      return this.delegate.contains(element);
   }

   @Override
   public final Object get(int index) {
      // For example, index 0 of a 5-element list reads delegate index 4.
      MediaChecks.checkElementIndex(index, this.size());
      return this.delegate.get(this.size() - 1 - index);
   }

   @Override
   public final int indexOf(Object element) {
      // The first match in reverse order is the delegate's last match, mapped back to a reversed
      // position; -1 passes through unchanged.
      int index = this.delegate.lastIndexOf(element);
      return index >= 0 ? this.size() - 1 - index : -1;
   }

   @Override
   public final int lastIndexOf(Object element) {
      int index = this.delegate.indexOf(element);
      return index >= 0 ? this.size() - 1 - index : -1;
   }

   @Override
   public final Iterator iterator() {
      // Both iterator forms go through the inherited listIterator(int) starting at position 0.
      return this.listIterator(0);
   }

   @Override
   public final ListIterator listIterator() {
      return this.listIterator(0);
   }

   @Override
   public final Defaults3 subList(int fromIndex, int toIndex) {
      MediaChecks.checkPositionIndexes(fromIndex, toIndex, this.size());
      // The reversed range [from, to) is the delegate range [size - to, size - from). For example,
      // size 5 with from 1 and to 3 gives delegate range 2..4.
      return this.delegate.subList(this.size() - toIndex, this.size() - fromIndex).getDelegate();
   }

   @Override
   public final Defaults3 getDelegate() {
      return this.delegate;
   }

   @Override
   public final boolean isPartialView() {
      return this.delegate.isPartialView();
   }
}
