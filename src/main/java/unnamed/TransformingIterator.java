/*
 * Wraps an iterator and maps each element through transform, passing hasNext and remove straight
 * to the wrapped iterator.
 */
package unnamed;

import java.util.Iterator;

public abstract class TransformingIterator<F, T> implements Iterator<T> {
   public final Iterator<? extends F> delegate;

   public abstract Object transform(Object input);

   @Override
   public final boolean hasNext() {
      return this.delegate.hasNext();
   }

   @Override
   public final T next() {
      return (T) this.transform(this.delegate.next());
   }

   @Override
   public final void remove() {
      this.delegate.remove();
   }

   public TransformingIterator(Iterator<? extends F> delegate) {
      // Calling getClass on null throws NullPointerException, so a null delegate is rejected at
      // construction.
      delegate.getClass();

      this.delegate = delegate;
   }
}
