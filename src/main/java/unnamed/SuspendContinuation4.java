/*
 * Continuation that resumes MainNavigationKt.importJobs, carrying the resume result and the state
 * label.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation4 extends ContinuationBase {
   public Throwable params;
   public Object result;
   public int label;

   public SuspendContinuation4(Continuation emitter) {
      super(emitter);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label marks this call as a resume, so importJobs continues from
      // its stored state using this continuation.
      this.label |= Integer.MIN_VALUE;
      return MainNavigationKt.importJobs(null, null, null, this);
   }
}
