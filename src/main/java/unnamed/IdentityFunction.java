/*
 * Resumes a coroutine step by rethrowing a failed result through ResultChecks.throwOnFailure, and
 * otherwise returns the resumed value unchanged.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class IdentityFunction extends ContinuationBase {

   public IdentityFunction(Continuation completion, CoroutineContext fn) {
      super(completion, fn);
   }

   @Override
   public final Object invokeSuspend(Object p1) {
      ResultChecks.throwOnFailure(p1);
      return p1;
   }
}
