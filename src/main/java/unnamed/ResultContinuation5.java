/*
 * Continuation frame holding the saved locals of a suspending call. On resume it stores the
 * result, sets the sign bit in flags, and re-enters FeatureFlags.continueWith, passing zeros, null
 * and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResultContinuation5 extends ContinuationBase {
    public long length;
    public ResultFunction source;
    public int flags;
    public long limit;
    public long position;
    public long startOffset;
    public Object result;

    public ResultContinuation5(Continuation emitter) {
        super(emitter);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        flags |= Integer.MIN_VALUE;
        return FeatureFlags.continueWith(0L, 0L, 0L, null, this);
    }
}
