/*
 * Continuation used by CacheClearer.getOrLoad. When it is resumed it stores the result, sets the
 * sign bit of pendingReset, and calls getOrLoad again, passing itself with null and false for the
 * other arguments, so the suspended call picks up from this object's state.
 */
package unnamed;

public final class SuspendContinuation7 extends ContinuationBase {
    public boolean isCanceled;
    public boolean isFirstResume;
    public boolean isResumed;
    public final CacheClearer owner;
    public Object result;
    public LoadConfig pendingJob;
    public int pendingReset;
    public kotlinx.coroutines.sync.Mutex resetEnable;
    public LoadRequest savedRequest;

    public SuspendContinuation7(CacheClearer cacheClearer, ContinuationBase completion) {
        super(completion);
        this.owner = cacheClearer;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the high bit of the state before re-entering the suspend call.
        this.pendingReset |= 0x80000000;
        return this.owner.getOrLoad(null, null, false, false, false, this);
    }
}
