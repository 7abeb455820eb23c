/*
 * Holds the suspended state of SyncRecordingsWorker.run between resumptions and calls back into it
 * when resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import ar.zalvilin.core.domain2.SyncRecordingsWorker;

public final class SyncRecordingsContinuation3 extends ContinuationBase {
    public int label;

    public ResultHolder2 firstParam;

    public ResultHolder2 secondParam;

    public Object result;

    public SyncRecordingsContinuation3(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label marks the call as a resumption, so run continues from its
        // saved state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return SyncRecordingsWorker.run(null, this);
    }
}
