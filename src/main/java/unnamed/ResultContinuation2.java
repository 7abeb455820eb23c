package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Stores the resumed value and re-enters flow.collect, passing itself as the continuation.
 */
public final class ResultContinuation2 extends ContinuationBase {
   public Object result;
   public int resultLabel;
   public final Flow flow;

   public ResultContinuation2(Flow flow, Continuation completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit marks the continuation as resumed
      this.resultLabel |= Integer.MIN_VALUE;
      return this.flow.collect(null, this);
   }
}
