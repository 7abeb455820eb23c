package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendResultContinuation extends ContinuationBase {
    public Object result;
    public int label;

    public SuspendResultContinuation(Continuation iContinuation) {
        super(iContinuation);
    }

    /**
     * Keeps the resumed value and sets the sign bit of label. It then re-enters runScope with
     * this continuation.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AndroidScopes.INSTANCE.runScope(null, this);
    }
}
