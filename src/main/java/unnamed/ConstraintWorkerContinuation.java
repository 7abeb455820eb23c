/*
 * Continuation that lets ConstraintTrackingWorker.runSuspend pick up again after a suspension,
 * holding the value it resumed with and a state word.
 */
package unnamed;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public final class ConstraintWorkerContinuation extends ContinuationBase {
    public int continuationState;
    public WorkerState savedState;
    public Object result;
    public final ConstraintTrackingWorker worker;

    public ConstraintWorkerContinuation(ConstraintTrackingWorker constraintTrackingWorker, ContinuationBase completion) {
        super(completion);
        this.worker = constraintTrackingWorker;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of continuationState before handing this object back to runSuspend.
        this.continuationState |= 0x80000000;
        return ConstraintTrackingWorker.runSuspend(this.worker, this);
    }
}
