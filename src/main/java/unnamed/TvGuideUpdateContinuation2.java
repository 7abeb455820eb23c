/*
 * Suspension state for UpdateTvGuideWorker.doWork, keeping the saved long, flag, label and result
 * between steps. invokeSuspend stores the resumed result, sets label's top bit and calls
 * doWork(false, this) again.
 */
package unnamed;

import ar.zalvilin.core.data.repositories.UpdateTvGuideWorker;

public final class TvGuideUpdateContinuation2 extends ContinuationBase {

    public long savedValue;
    public Object result;
    public int label;
    public boolean savedFlag;
    public final UpdateTvGuideWorker worker;

    public TvGuideUpdateContinuation2(UpdateTvGuideWorker updateTvGuideWorker, ContinuationBase continuationBase) {
        super(continuationBase);
        this.worker = updateTvGuideWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(false, this);
    }
}
