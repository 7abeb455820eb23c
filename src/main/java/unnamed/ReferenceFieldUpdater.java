/*
 * Each cas method compares a future's field with expect by reference and writes update only on a
 * match, returning whether it wrote. Locking the future makes that check and write atomic against
 * other callers that lock the same future. setNext and setThread write plain fields without
 * locking.
 */
package unnamed;

// Updates future and waiter fields under the owning object's lock.
public final class ReferenceFieldUpdater extends ChannelSortingSummary {
   @Override
   public final void setNext(Waiter waiter, Waiter next) {
      waiter.next = next;
   }

   @Override
   public final void setThread(Waiter waiter, Thread thread) {
      waiter.thread = thread;
   }

   @Override
   public final boolean casListeners(AbstractFuture future, ExecutorCallback expect, ExecutorCallback update) {
      synchronized(future) {
         if (future.listeners != expect) {
            return false;
         } else {
            future.listeners = update;
            return true;
         }
      }
   }

   @Override
   public final boolean casWaiters(AbstractFuture future, Waiter expect, Waiter update) {
      synchronized(future) {
         if (future.waiters != expect) {
            return false;
         } else {
            future.waiters = update;
            return true;
         }
      }
   }

   @Override
   public final boolean casValue(AbstractFuture future, Object expect, Object update) {
      synchronized(future) {
         if (future.value != expect) {
            return false;
         } else {
            future.value = update;
            return true;
         }
      }
   }
}
