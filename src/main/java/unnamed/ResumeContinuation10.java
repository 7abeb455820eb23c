/*
 * Continuation that stores its resume result, marks the state, and re-enters delegate.invoke with
 * itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation10 extends ContinuationBase {
  public Object result;
  public int resultState;
  public final SuspendFunction delegate;

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // OR-ing MIN_VALUE sets only the sign bit and keeps the lower bits intact.
    this.resultState |= Integer.MIN_VALUE;
    return delegate.invoke(null, this);
  }

  public ResumeContinuation10(SuspendFunction delegate, Continuation resultCompletion) {
    super(resultCompletion);
    this.delegate = delegate;
  }
}
