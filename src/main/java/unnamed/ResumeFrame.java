/*
 * Carries a suspended call's saved state between steps of MainNavigationKt.runInDatabase. On
 * resume it stores the result, marks itself as resumed in flags and calls that function again with
 * itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeFrame extends ContinuationBase {
    public BaseItem owner;
    public CacheOwner parent;
    public int flags;
    public Object value;

    public ResumeFrame(Continuation continuationBase) {
        super(continuationBase);
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Integer.MIN_VALUE has only the top bit set, so this OR marks the resume without changing
        // the other bits.
        this.flags |= Integer.MIN_VALUE;
        return MainNavigationKt.runInDatabase(null, null, this);
    }
}
