/*
 * Continuation for SyncRecordingsWorker.syncRecordings. When resumed, it stores the result, sets
 * the sign bit of label, and calls syncRecordings again, passing itself.
 */
package unnamed;

import ar.zalvilin.core.domain2.SyncRecordingsWorker;

public final class SyncRecordingsContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final SyncRecordingsWorker worker;

    public SyncRecordingsContinuation(SyncRecordingsWorker worker, ContinuationBase continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.worker.syncRecordings(this);
    }
}
