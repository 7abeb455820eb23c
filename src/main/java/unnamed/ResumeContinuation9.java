/*
 * Continuation state for a suspending EncoderContext.encode call, holding the resumed result, a
 * state int and typed slots for an API owner, four holders and a key.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation9 extends ContinuationBase {
    public Object result;
    public int resumeState;
    public XtreamCodesApi savedOwner;
    public ResultHolder2 savedScope;
    public ResultHolder2 savedCollector;
    public ResultHolder2 savedFlow;
    public ResultHolder2 savedTarget;
    public String savedKey;
    public boolean isResumed;

    public ResumeContinuation9(final Continuation emitter) {
        super(emitter);
    }

    // Stores the result, flags the resumption and re-enters the suspending call
    @Override
    public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        // OR-ing Integer.MIN_VALUE sets only the sign bit and keeps the low bits, so a state of 2
        // becomes -2147483646.
        this.resumeState |= Integer.MIN_VALUE;
        return EncoderContext.encode(false, null, null, null, null, null, this);
    }
}
