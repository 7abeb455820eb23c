/*
 * Holds state for a suspended CacheStore.load call. On resumption it stores the result, sets
 * labelState's sign bit, and calls load again with this object as its continuation.
 */
package unnamed;

public final class SessionContinuation extends ContinuationBase {
    public final CacheStore this$0;
    public int labelState;

    public AppDatabase cacheEntry;
    public Object result;

    public SessionContinuation(CacheStore cacheStore, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = cacheStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelState |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
