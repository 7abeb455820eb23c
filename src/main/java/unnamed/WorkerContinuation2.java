/*
 * Resumes the TV guide update in UpdateTvGuideWorker after a suspension, carrying the worker, the
 * resumed result and a label between calls.
 */
package unnamed;

import ar.zalvilin.core.data.repositories.UpdateTvGuideWorker;

public final class WorkerContinuation2 extends ContinuationBase {
    public WorkerContinuation2(UpdateTvGuideWorker worker, ContinuationBase continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sets the sign bit of label before re-entering runUpdate with this object as its
        // continuation, passing null and 0L for the other arguments.
        this.label |= 0x80000000;
        return UpdateTvGuideWorker.runUpdate(this.worker, null, null, 0L, this);
    }

    public GuideCache guideCache;
    public TransportStreamReader guideRequest;
    public final UpdateTvGuideWorker worker;
    public long timeMillis;
    public int label;
    public Object result;
}
