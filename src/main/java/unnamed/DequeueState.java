/*
 * Holds a suspended CoroutineOwner.awaitResult call so it can be resumed later, keeping the
 * delivered result and a state word between suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;

// Continuation state for CoroutineOwner.awaitResult
public final class DequeueState extends ContinuationBase {
    public final CoroutineOwner adapter;
    public Object result;
    public int resultState;
    public DequeueState(CoroutineOwner adapter, Continuation continuation) {
        super(continuation);
        this.adapter = adapter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks resultState so that awaitResult can tell it is being re-entered with
        // this saved state.
        resultState |= Integer.MIN_VALUE;
        return adapter.awaitResult(null, this);
    }
}
