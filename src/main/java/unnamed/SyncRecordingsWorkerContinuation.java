/*
 * Continuation state for the suspending SyncRecordingsWorker.runSync. On resume it stores the
 * result, sets the label's sign bit and calls runSync again with itself. Its two holder fields
 * carry values across suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import ar.zalvilin.core.domain2.SyncRecordingsWorker;

public final class SyncRecordingsWorkerContinuation extends ContinuationBase {
    public int label;
    public ResultHolder2 firstHolder;
    public ResultHolder2 secondHolder;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return SyncRecordingsWorker.runSync(null, this);
    }

    public SyncRecordingsWorkerContinuation(Continuation emitter) {
        super(emitter);
    }
}
