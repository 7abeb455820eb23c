/*
 * Continuation frame whose invokeSuspend records the resumed value, sets the sign bit of state,
 * and re-enters Flags.resolve passing itself with three null arguments.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumableContinuation2 extends ContinuationBase {
    public Object result;
    public int state;

    public ResumableContinuation2(Continuation emitter) {
        super(emitter);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state = this.state | 0x80000000;
        return Flags.resolve(null, null, null, this);
    }
}
