/*
 * Coroutine frame that keeps a suspended JsonTarget.resume call's state in its fields and
 * re-enters that call when resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation18 extends ContinuationBase {
  public Object result;
  public int index;
  public int flags;
  public int mask;
  public int label;
  public SqlStatement first;
  public SqlStatement second;
  public int state;
  public int owner;

  public SuspendContinuation18(Continuation emitter) {
    super(emitter);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The top bit marks a resumption, so resume can tell this frame apart from a fresh call.
    this.label |= Integer.MIN_VALUE;
    return JsonTarget.resume(null, null, this);
  }
}
