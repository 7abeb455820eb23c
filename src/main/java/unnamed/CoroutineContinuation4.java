/*
 * Continuation for a suspending call: on resumption it stores the result, flags the label and
 * calls the owner again with itself, so the owner's state machine resumes from the saved label.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CoroutineContinuation4 extends ContinuationBase {
    public Object result;
    public int label;
    public final SuspendingCall owner;

    public CoroutineContinuation4(SuspendingCall owner, Continuation emitter) {
        super(emitter);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call for the state machine
        this.label |= Integer.MIN_VALUE;
        return this.owner.call(null, this);
    }
}
