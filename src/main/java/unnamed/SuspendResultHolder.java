/*
 * Continuation for CacheStore.execute that keeps an index, a count, an entry, names and a mode in
 * fields across suspension.
 */
package unnamed;

public final class SuspendResultHolder extends ContinuationBase {
    public int savedIndex;
    public int savedCount;
    public Object result;
    public int label;
    public CacheEntry savedEntry;
    public String savedName;
    public String[] savedNames;
    public int savedMode;
    public final CacheStore owner;

    public SuspendResultHolder(CacheStore owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, then re-enters execute with this object; the null and 0
        // arguments are passed as they stand.
        this.label |= Integer.MIN_VALUE;
        return CacheStore.execute(this.owner, null, 0, this);
    }
}
