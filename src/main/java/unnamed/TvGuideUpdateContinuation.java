/*
 * Continuation state for UpdateTvGuideWorker.updateTvGuide: on resumption it saves the incoming
 * result and calls updateTvGuide again with itself.
 */
package unnamed;

import ar.zalvilin.core.data.repositories.UpdateTvGuideWorker;

public final class TvGuideUpdateContinuation extends ContinuationBase {

    public final UpdateTvGuideWorker worker;
    public int label;
    public Object result;

    public TvGuideUpdateContinuation(UpdateTvGuideWorker updateTvGuideWorker, ContinuationBase continuation) {
        super(continuation);
        this.worker = updateTvGuideWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the lower bits of label, the saved state, unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.worker.updateTvGuide(this);
    }
}
