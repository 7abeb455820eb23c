/*
 * Carries the state of RecordingWorker.record across suspensions: label tracks where to resume,
 * result receives the resumed value, and the other fields keep objects that outlive a suspension
 * point.
 */
package unnamed;

import ar.zalvilin.core.domain2.RecordingWorker;

import java.io.Closeable;

import okhttp3.Request;

public final class RecordingContinuation extends ContinuationBase {
    public BoolResultHolder recorderState;
    public Closeable closeable;
    public Object result;
    public int label;
    public Request session;
    public BaseItem source;
    public ResultHolder2 cursorA;
    public ResultHolder2 cursorB;
    public final RecordingWorker worker;

    public RecordingContinuation(RecordingWorker recordingWorker, ContinuationBase continuationBase) {
        super(continuationBase);
        this.worker = recordingWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters record with null arguments, passing this object as the continuation that holds
        // the saved fields and the marked label.
        return this.worker.record(null, null, this);
    }
}
