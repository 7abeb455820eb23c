/*
 * Holds a suspended EncoderContext.await call's locals and label; invokeSuspend stores the resumed
 * result, sets the label's sign bit and re-enters await with only this continuation supplied.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class AwaitContinuation extends ContinuationBase {
  public boolean done;
  public XtreamCodesApi api;
  public ResultHolder2 first;
  public ResultHolder2 second;
  public ResultHolder2 third;
  public PendingResult pending;
  public int label;
  public Object result;

  @Override
  public final Object invokeSuspend(final Object obj) {
    result = obj;
    label |= Integer.MIN_VALUE;
    return EncoderContext.await(false, null, null, null, null, null, this);
  }

  public AwaitContinuation(final Continuation emitter) {
    super(emitter);
  }
}
