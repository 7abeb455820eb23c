/*
 * Resumes a suspended worker update. It stores the resumed result, then calls the worker's doWork
 * again with this same continuation.
 */
package unnamed;

import ar.zalvilin.core.data.repositories.UpdateTvGuideWorker;

public final class UpdateTvGuideWorkerContinuation extends ContinuationBase {

    public Object result;

    public int label;

    public final UpdateTvGuideWorker worker;

    public UpdateTvGuideWorkerContinuation(UpdateTvGuideWorker worker, ContinuationBase continuation) {
        super(continuation);

        this.worker = worker;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets only the sign bit of label and keeps the lower bits, so doWork can tell it is being
        // resumed.
        label |= Integer.MIN_VALUE;

        return worker.doWork(this);
    }
}
