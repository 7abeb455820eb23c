/*
 * Continuation carrying the saved collectors, result and label for one suspending call of owner;
 * resuming it re-enters owner.invokeSuspend with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class CoroutineContinuation3 extends ContinuationBase {
    public FlowCollector scope;
    public FlowCollector flowCollector;
    public Object result;
    public int label;
    public final CoroutineOwner owner;

    public CoroutineContinuation3(CoroutineOwner coroutineOwner, Continuation emitter) {
        super(emitter);
        this.owner = coroutineOwner;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags a resume, so owner can reuse this continuation
        // instead of creating one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invokeSuspend(null, this);
    }
}
