/*
 * Resumption object for the owner's suspending load: resuming stores the incoming value and calls
 * load again, passing this continuation back.
 */
package unnamed;

public final class ChainedContinuation2 extends ContinuationBase {
    public final ViewModelProviderImpl owner;
    public Object result;
    public int resultIndex;

    public ChainedContinuation2(ViewModelProviderImpl viewModelProviderImpl, ContinuationBase continuation) {
        super(continuation);
        this.owner = viewModelProviderImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so the lower bits of resultIndex
        // stay as they were.
        this.resultIndex |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
