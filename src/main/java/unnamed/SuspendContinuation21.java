/*
 * Continuation for a suspending CacheProvider call: invokeSuspend stores the value, sets label's
 * sign bit to mark a resumption, then re-enters CacheProvider.resume with itself.
 */
package unnamed;

public final class SuspendContinuation21
        extends ContinuationBase {
    public int label;

    public Object savedResult;

    public Object result;

    public final CacheProvider owner;

    public SuspendContinuation21(CacheProvider cacheProvider, ContinuationBase continuationBase) {
        super(continuationBase);
        owner = cacheProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return CacheProvider.resume(owner, null, this);
    }
}
