package unnamed;

import kotlin.coroutines.Continuation;

public final class CollectingContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final NameFilterCoroutine owner;

    public CollectingContinuation(NameFilterCoroutine filter, Continuation emitter) {
        super(emitter);
        this.owner = filter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Stores the resumed value and flags label with its sign bit, then re-enters owner.emit
        // with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
