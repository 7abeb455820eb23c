/*
 * Continuation frame for a suspended SuspendSwitch.collect call. On resume it stores the result,
 * sets the sign bit of state and re-enters collect with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class DeferredResult extends ContinuationBase {
    public Object value;
    public int state;
    public final SuspendSwitch owner;

    public DeferredResult(SuspendSwitch owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.state = this.state | Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
