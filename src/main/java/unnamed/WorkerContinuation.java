/*
 * Continuation for a suspended CoroutineWorker call; on resume it stores the result, sets the sign
 * bit of label and passes itself to FeatureFlags.continueWork.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import androidx.work.CoroutineWorker;

public final class WorkerContinuation extends ContinuationBase {
    public CoroutineWorker worker;
    public Object result;
    public int label;

    public WorkerContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return FeatureFlags.continueWork(null, this);
    }
}
