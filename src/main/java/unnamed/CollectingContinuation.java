package unnamed;

public final class CollectingContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final NameFilterCoroutine owner;

    public CollectingContinuation(NameFilterCoroutine filter, Emitter emitter) {
        super(emitter);
        this.owner = filter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Stores the resumed value and flags label with its sign bit, then re-enters owner.apply
        // with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.apply(null, this);
    }
}
