/*
 * Holds the suspend state for ChainInvoker's coroutine. On resume it stores the result, flags the
 * label and re-enters invoker.invoke with this continuation.
 */
package unnamed;

public final class ChainedContinuation extends ContinuationBase {
   public int label;
   public ChainInvoker pending;
   public Object result;
   public final ChainInvoker invoker;

   public ChainedContinuation(ChainInvoker invoker, ContinuationBase completion) {
      super(completion);
      this.invoker = invoker;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this call as a resume, apart from any label value the state machine
      // stores.
      this.label |= Integer.MIN_VALUE;
      return this.invoker.invoke(null, this);
   }
}
