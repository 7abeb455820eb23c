/*
 * Continuation for RepositoryImpl.load. On resumption it stores the result and sets the sign bit
 * of resultState. It then calls load again with itself, so load can tell a resumed call from a
 * first call.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation22 extends ContinuationBase {
    public Object result;
    public int resultState;
    public final RepositoryImpl owner;

    public SuspendContinuation22(RepositoryImpl owner, Continuation emitter) {
        super(emitter);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit flags a resumed call
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
