/*
 * Frame for SleepTimerWorker.doWork: when resumed, it stores the result and calls doWork again
 * with itself.
 */
package unnamed;

import ar.zalvilin.tv.player.ui.SleepTimerWorker;

public final class SleepTimerContinuation extends ContinuationBase {

    public Object result;
    public int label;

    public final SleepTimerWorker worker;

    public SleepTimerContinuation(SleepTimerWorker sleepTimerWorker, ContinuationBase continuationImpl) {
        super(continuationImpl);
        this.worker = sleepTimerWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label before re-entering marks the call as a resume of this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
