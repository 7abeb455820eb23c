/*
 * Continuation frame that stores a resumed result and sets the sign bit of label. It then
 * re-enters CatchupUtils.runSuspend with itself and reports suspension to its caller.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class SuspendingSortContinuation extends ContinuationBase {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        CatchupUtils.runSuspend(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    public SuspendingSortContinuation(Continuation continuation) {
        super(continuation);
    }
}
