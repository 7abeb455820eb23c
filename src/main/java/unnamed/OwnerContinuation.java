/*
 * Resumes a suspended call on its owner: invokeSuspend records the result and calls owner.execute
 * again with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class OwnerContinuation extends ContinuationBase {
    public Object result;
    public int resultLabel;
    public final CoroutineOwner owner;

    public OwnerContinuation(CoroutineOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed.
        this.resultLabel |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
