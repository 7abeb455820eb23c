/*
 * Coroutine continuation that stores the resumed value and re-enters the owner's invokeSuspend,
 * passing itself as the state holder.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation3 extends ContinuationBase {
    public Object result;
    public int resumeState;
    public final ResumeOwner owner;

    public ResumeContinuation3(ResumeOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of resumeState and keeps the lower bits, so the owner can tell this
        // call is a resumption.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.invokeSuspend((Continuation) null, (ContinuationBase) this);
    }
}
