/*
 * Continuation frame for a suspending call on SuspendOwner. On resumption it stores the result,
 * sets the sign bit of label and calls owner.process again with this same frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResultContinuation extends ContinuationBase {
    public Object result, context;
    public int label;
    public final SuspendOwner owner;

    public ResultContinuation(SuspendOwner owner, Continuation c) {
        super(c);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
