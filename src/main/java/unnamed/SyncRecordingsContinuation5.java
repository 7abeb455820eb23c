/*
 * Holds the suspended state of SyncRecordingsWorker.run between suspension points: the resume
 * result, the step label, the loop index, the start time and the local, remote, merged, pending
 * and push lists it builds up while syncing recordings.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import ar.zalvilin.core.data.database.entities.RecordingForPush;
import ar.zalvilin.core.data.network.xtreamcodes.XtreamCodes;
import ar.zalvilin.core.domain2.SyncRecordingsWorker;

public final class SyncRecordingsContinuation5 extends ContinuationBase {
    public XtreamCodes.Params xtreamParams;
    public Object result;
    public long startTime;
    public ResultHolder2 backlog;
    public int index;
    public int label;
    public RecordingForPush recording;
    public ResultHolder2 localList;
    public ResultHolder2 mergedList;
    public ResultHolder2 remoteList;
    public ResultHolder2 pushList;
    public ResultHolder2 recordings;
    public ResultHolder2 pendingList;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sign bit marks the continuation as resumed
        this.label |= 0x80000000;
        // Passes nulls for the regular arguments together with this continuation, so run restores
        // its state from these fields and the label.
        return SyncRecordingsWorker.run(null, null, null, null, null, this);
    }

    public SyncRecordingsContinuation5(Continuation continuation) {
        super(continuation);
    }
}
