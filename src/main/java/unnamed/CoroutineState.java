/*
 * Holds the local state of a suspended call to CoroutineOwner.onResult between resumptions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class CoroutineState extends ContinuationBase {

    public int resultFlags;

    public long resultLong;

    public int stepIndex;
    public final CoroutineOwner owner;
    public int label;

    public FlowCollector delegate;

    public Throwable failure;

    public Object result;

    public CoroutineState(CoroutineOwner owner, Continuation emitter) {
        super(emitter);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the state as resumed before onResult is re-entered with this
        // object.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.onResult(null, this);
    }
}
