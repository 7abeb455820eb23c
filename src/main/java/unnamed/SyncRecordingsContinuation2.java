/*
 * Resume state for a suspended SyncRecordingsWorker.syncRecordings call. Each resume stores the
 * result and re-enters that function with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import ar.zalvilin.core.domain2.SyncRecordingsWorker;

public final class SyncRecordingsContinuation2 extends ContinuationBase {

    public ResultHolder2 delegateContinuation;

    public Object result;

    public int label;

    public SyncRecordingsContinuation2(Continuation emitter) {
        super(emitter);
    }

    @Override
    public final Object invokeSuspend(Object voidResult) {
        this.result = voidResult;
        // ORs in the sign bit and keeps the low bits, so label 1 becomes Integer.MIN_VALUE + 1.
        this.label = (this.label | Integer.MIN_VALUE);
        return SyncRecordingsWorker.syncRecordings(null, null, this);
    }
}
