/*
 * Holds a suspended coroutine's locals between resumptions: a resource, owning database, key and
 * value sets, a statement and counters.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import java.util.Set;

public final class CoroutineContinuation2 extends ContinuationBase {
   public Object value;
   public int label;
   public AutoCloseable resource;
   public AppDatabase owner;
   public Set seenKeys;
   public Set seenValues;
   public SqlStatement caller;
   public int index;
   public int resultCount;
   public int count;

   public CoroutineContinuation2(Continuation emitter) {
      super(emitter);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      value = result;
      // label keeps the resume state; its sign bit is set on every resume before re-entering
      // TaskLogger.resume with this object.
      this.label |= Integer.MIN_VALUE;
      return TaskLogger.resume(null, null, this);
   }
}
