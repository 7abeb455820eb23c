/*
 * Carries saved state for VodRepository.loadCachedEntry across a suspension. On resume it stores
 * the result, sets the top bit of flags and calls loadCachedEntry again on the same repository.
 */
package unnamed;

import kotlinx.coroutines.sync.Mutex;

public final class SuspendFrame extends ContinuationBase {
    public Object value;
    public ResultHolder2 state;
    public int flags;
    public Mutex callback;
    public CacheEntry scope;
    public final VodRepository owner;

    public SuspendFrame(VodRepository vodRepository, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = vodRepository;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.flags |= Integer.MIN_VALUE;
        // Null is passed as the first argument, and this frame carries the state.
        return this.owner.loadCachedEntry(null, this);
    }
}
