/*
 * A coroutine frame for DeletePlaylistWorker.performWork that keeps the resumed result and a state
 * label between suspensions.
 */
package unnamed;

import ar.zalvilin.core.data.repositories.DeletePlaylistWorker;

public final class DeletePlaylistContinuation extends ContinuationBase {

    public Object result;

    public int label;

    public final DeletePlaylistWorker worker;

    public DeletePlaylistContinuation(DeletePlaylistWorker worker, ContinuationBase continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and keeps the lower bits, then re-enters performWork with this
        // same frame.
        this.label |= 0x80000000;

        return this.worker.performWork(this);
    }
}
