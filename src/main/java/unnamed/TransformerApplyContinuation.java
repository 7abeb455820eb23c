/*
 * Resumes Transformer.apply. invokeSuspend keeps the incoming result, marks label, then calls
 * apply again with a null first argument and this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransformerApplyContinuation extends ContinuationBase {
    public Object result;
    public final Transformer this$0;

    public int label;
    public FlowCollector transformer;

    public TransformerApplyContinuation(Transformer this$0, Continuation completion) {
        super(completion);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in the sign bit leaves label's lower state bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.apply(null, this);
    }
}
