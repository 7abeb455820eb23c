/*
 * Continuation that stores its resume result, marks the state, and re-enters
 * VodRepository.getVodInfo with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeWrapper extends ContinuationBase {
  public long savedLong;
  public Object result;
  public int resultState;

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Only the sign bit is set; the lower bits of resultState survive.
    this.resultState |= Integer.MIN_VALUE;
    return VodRepository.INSTANCE.getVodInfo(0L, this);
  }

  public ResumeWrapper(Continuation suspendContinuation) {
    super(suspendContinuation);
  }
}
