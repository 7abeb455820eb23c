/*
 * Continuation state for UpdateTvGuideWorker.updateGuide on one worker. On resume it stores the
 * result, sets the label's sign bit and calls updateGuide again with itself. It passes null, null
 * and false for the other arguments.
 */
package unnamed;

import ar.zalvilin.core.data.repositories.UpdateTvGuideWorker;

public final class UpdateTvGuideWorkerContinuation2 extends ContinuationBase {
    public int label;
    public ResultHolder2 holder;
    public Object result;
    public final UpdateTvGuideWorker worker;

    public UpdateTvGuideWorkerContinuation2(UpdateTvGuideWorker updateTvGuideWorker, ContinuationBase continuationBase) {
        super(continuationBase);
        worker = updateTvGuideWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return worker.updateGuide(null, null, false, this);
    }
}
