/*
 * Continuation that keeps the delivered result, flags its label, then re-enters the owner's run
 * with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class AssignEpgSuspendImpl extends ContinuationBase {
    public final CoroutineOwner owner;
    public Object result;
    public int label;

    public AssignEpgSuspendImpl(CoroutineOwner coroutineOwner, Continuation emitter) {
        super(emitter);
        this.owner = coroutineOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.run(null, this);
    }
}
