/*
 * Holds the saved state of an owner's suspended step; on resume it stores the input and re-enters
 * continueAsync with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ChainedContinuation4 extends ContinuationBase {

    public final AsyncOwner owner;

    public Object input;
    public Object value;
    public int state;
    public int flags;

    public ChainedContinuation4(AsyncOwner owner, Continuation emitter) {
        super(emitter);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        // The top bit is set on every resume, before this object goes back to the owner.
        flags |= 0x8000_0000;
        return owner.continueAsync(null, this);
    }
}
