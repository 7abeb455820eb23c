/*
 * Continuation for RepositoryImpl.getSeries: when resumed, it stores the result and calls
 * getSeries again with itself so that the method can continue.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation29 extends ContinuationBase {
    public int label;
    public Object saved;
    public final RepositoryImpl owner;
    public Object result;

    public SuspendContinuation29(RepositoryImpl repository, Continuation emitter) {
        super(emitter);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this as a resumed call rather than a first call.
        this.label |= 0x80000000;
        return this.owner.getSeries(null, this);
    }
}
