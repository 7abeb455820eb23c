/*
 * Suspend state for QueryRunner.execute. The fields hold values kept across suspension, and
 * resuming stores the result, flags the label and calls execute again with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation10 extends ContinuationBase {
   public boolean ready;
   public Object result;
   public BaseItem item;
   public CacheOwner cacheOwner;
   public boolean flagged;
   public int label;

   public SuspendContinuation10(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks the call as a resume, apart from the state number.
      this.label |= Integer.MIN_VALUE;
      return QueryRunner.execute(this, null, null, false, false);
   }
}
