/*
 * Saves and restores the thread-local state of a coroutine context's elements around running code,
 * in one of three forms. updateThreadContext counts the elements by folding the context. It then
 * returns NO_THREAD_ELEMENTS, a single element's saved value, or a ThreadStateArray that holds
 * every element's saved value. restoreThreadContext takes that exact return value and undoes it.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

public abstract class ThreadContextUtils {
   public static final OwnerKey NO_THREAD_ELEMENTS = new OwnerKey(6, "NO_THREAD_ELEMENTS");
   public static final PairCombiner threadLocalKey = new PairCombiner(14);
   public static final PairCombiner restoreKey = new PairCombiner(15);
   public static final PairCombiner updateKey = new PairCombiner(16);

   /**
    * A null oldState means no count was passed in, so the context is folded from a boxed zero.
    * Getting that same boxed object back means the fold found nothing to update.
    */
   public static final Object updateThreadContext(CoroutineContext context, Object oldState) {
      Integer integer = 0;
      if (oldState == null) {
         oldState = context.fold(integer, threadLocalKey);
      }

      if (oldState == integer) {
         return NO_THREAD_ELEMENTS;
      } else {
         if (oldState instanceof Integer) {
            // An Integer here is an element count. The array is sized by it, and the updateKey
            // fold fills it.
            return context.fold(new ThreadStateArray(((Number) oldState).intValue(), context), updateKey);
         } else {
            ThreadContextElement threadState = (ThreadContextElement) oldState;
            return threadState.updateThreadContext(context);
         }
      }
   }

   public static final void restoreThreadContext(CoroutineContext context, Object oldState) {
      if (oldState != NO_THREAD_ELEMENTS) {
         if (oldState instanceof ThreadStateArray) {
            ThreadStateArray arr = (ThreadStateArray) oldState;
            ThreadContextElement[] states = arr.threadLocals;
            // Elements are restored from the last one to the first, the reverse of the order in
            // which they were stored.
            int i = states.length - 1;
            if (i >= 0) {
               while (true) {
                  int i1 = i - 1;
                  ThreadContextElement threadState = states[i];
                  Object o1 = arr.values[i];
                  threadState.restoreThreadContext(context, o1);
                  if (i1 < 0) {
                     return;
                  }

                  i = i1;
               }
            }
         } else {
            ((ThreadContextElement) context.fold(null, restoreKey)).restoreThreadContext(context, oldState);
         }
      }
   }
}
