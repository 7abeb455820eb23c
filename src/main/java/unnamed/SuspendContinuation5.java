/*
 * Continuation holding a suspend call's result, label and state. Resuming stores the result and
 * re-enters owner.dispatch with this same continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation5 extends ContinuationBase {
   public Object result;
   public int label;
   public CoroutineState state;
   public final SuspendOwner owner;

   public SuspendContinuation5(SuspendOwner owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The sign bit of label marks a resumed call.
      this.label = this.label | Integer.MIN_VALUE;
      this.result = result;
      return this.owner.dispatch(null, this);
   }
}
