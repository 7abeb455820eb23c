/*
 * Continuation for the suspending loop in MediaUtils.forEachSuspending. Its fields keep the
 * iterator, saved state and result across suspensions. invokeSuspend records the result, marks
 * itself resumed and re-enters that function with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import java.io.Serializable;
import java.util.Iterator;

public final class CoroutineContinuation extends ContinuationBase {
   public int resumeFlags;
   public Serializable state;
   public Iterator iterator;
   public Object result;

   public CoroutineContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit marks the continuation as resumed.
      resumeFlags |= Integer.MIN_VALUE;
      return MediaUtils.forEachSuspending(null, null, this);
   }
}
