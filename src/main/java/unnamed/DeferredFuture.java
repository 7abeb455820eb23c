/*
 * Lets a Deferred be used through the Future interface. get waits through await, and any Throwable
 * raised along the way comes back wrapped in ExecutionException. Cancellation is not supported:
 * cancel and isCancelled always return false.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.ReentrantLock;

public final class DeferredFuture extends QueuedFutureBase {
   public Deferred deferred;

   @Override
   public final boolean cancel(boolean mayInterruptIfRunning) {
      return false;
   }

   @Override
   public final Object get() throws ExecutionException {
      try {
         // Every Throwable from await, including runtime exceptions, is rethrown inside an
         // ExecutionException.
         return this.deferred.await(0L, TimeUnit.SECONDS);
      } catch (Throwable e) {
         throw new ExecutionException(e);
      }
   }

   @Override
   public final Object get(long timeout, TimeUnit unit) throws ExecutionException {
      try {
         Deferred deferred = this.deferred;
         Object value = deferred.await(timeout, unit);
         // A null value means the wait timed out
         if (value == null) {
            // The TimeoutException is thrown inside the try, so the catch below wraps it once
            // more, and callers receive it as the cause chain of an ExecutionException.
            throw ((ExceptionWrapper) deferred.exceptionWrapper).wrap(new TimeoutException("Timeout expired"));
         }
         return value;
      } catch (Throwable e) {
         throw new ExecutionException(e);
      }
   }

   @Override
   public final boolean isCancelled() {
      return false;
   }

   @Override
   public final boolean isDone() {
      Deferred deferred = this.deferred;
      ReentrantLock lock = (ReentrantLock) deferred.lock;
      // Taking the Deferred's lock means error and result are read together, with no write landing
      // between the two checks.
      lock.lock();
      try {
         // Done once a result is present or an error was recorded
         return deferred.error != null || deferred.result != null;
      } finally {
         lock.unlock();
      }
   }
}
