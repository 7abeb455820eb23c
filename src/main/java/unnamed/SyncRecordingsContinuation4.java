/*
 * Holds the suspended state for SyncRecordingsWorker.syncRecordings. invokeSuspend stores the
 * resumed value, sets the sign bit of label to mark resumption, and calls syncRecordings again
 * with null arguments and this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import ar.zalvilin.core.domain2.SyncRecordingsWorker;

public final class SyncRecordingsContinuation4 extends ContinuationBase {

    public ResultHolder2 holder;

    public Object result;

    public int label;

    public SyncRecordingsContinuation4(Continuation emitter) {
        super(emitter);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SyncRecordingsWorker.syncRecordings(null, null, this);
    }
}
