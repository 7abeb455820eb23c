/*
 * A continuation that, on resumption, saves the incoming value and calls its owner's runCoroutine
 * again, passing itself so the coroutine can continue.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation8 extends ContinuationBase {
    public int state;
    public Object result;
    public final CoroutineOwner owner;

    public ResumeContinuation8(CoroutineOwner owner, Continuation emitter) {
        super(emitter);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit marks the state as resumed, while the low bits keep the saved step.
        this.state |= Integer.MIN_VALUE;
        return this.owner.runCoroutine(null, this);
    }
}
