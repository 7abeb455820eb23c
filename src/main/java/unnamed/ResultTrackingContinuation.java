/*
 * Holds the state of a suspending collect on CoroutineOwner between suspensions; transformer,
 * result and label keep values across resumption.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ResultTrackingContinuation extends ContinuationBase {

    public FlowCollector transformer;

    public Object result;

    public int label;

    public final CoroutineOwner owner;

    public ResultTrackingContinuation(CoroutineOwner coroutineOwner, Continuation continuation) {
        super(continuation);
        this.owner = coroutineOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin convention for marking a continuation
        // as resumed. The result is stored before collect is entered again with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
