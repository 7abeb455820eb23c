/*
 * Continuation object that records the value it is resumed with and then calls
 * CounterCoroutine.tryLock again, passing itself. This lets that call pick up the label, flag and
 * mutex held in these fields and carry on where it stopped.
 */
package unnamed;

public final class BooleanContinuation extends ContinuationBase {
    public Object result;
    public final CounterCoroutine this$0;

    public int label;
    public boolean flag;
    public kotlinx.coroutines.sync.Mutex holder;

    public BooleanContinuation(CounterCoroutine this$0, ContinuationBase completion) {
        super(completion);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.tryLock(null, this);
    }
}
