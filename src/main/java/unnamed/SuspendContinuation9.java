/*
 * Keeps the resumable state of a CacheStore.continueWith call: its label, last result and a cache
 * entry.
 */
package unnamed;

public final class SuspendContinuation9 extends ContinuationBase {
    public Object result;
    public int label;
    public CacheEntry entry;
    public final CacheStore owner1;

    public SuspendContinuation9(CacheStore cacheStore, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner1 = cacheStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering continueWith with this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner1.continueWith(this);
    }
}
