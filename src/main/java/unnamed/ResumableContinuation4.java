/*
 * Continuation that holds a long, a Mutex and the last result for a suspended
 * CacheClearer.removeAndResume call. invokeSuspend stores the result, marks the state as resumed,
 * and re-enters that call with this continuation.
 */
package unnamed;

public final class ResumableContinuation4 extends ContinuationBase {
    public int stateFlags;
    public long savedLong;
    public kotlinx.coroutines.sync.Mutex savedRef;
    public Object result;
    public final CacheClearer owner;

    public ResumableContinuation4(CacheClearer cacheClearer, ContinuationBase completion) {
        super(completion);
        this.owner = cacheClearer;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells removeAndResume that it is resuming rather than starting
        // fresh; it then reads result from here.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.removeAndResume(0L, this);
    }
}
