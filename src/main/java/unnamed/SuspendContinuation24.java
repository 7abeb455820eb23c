/*
 * Keeps the suspended state of VodItemViewHolder.resolveVodItem between resumptions: label holds
 * the resume point, and snapshot, source and result carry values across it.
 */
package unnamed;

public final class SuspendContinuation24 extends ContinuationBase {
    public int label;
    public ResultHolder2 snapshot;
    public ResultHolder2 source;
    public Object result;
    public final VodItemViewHolder outer;

    public SuspendContinuation24(VodItemViewHolder vodItemViewHolder, ContinuationBase continuationBase) {
        super(continuationBase);
        this.outer = vodItemViewHolder;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering resolveVodItem with this same
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return VodItemViewHolder.resolveVodItem(this.outer, this);
    }
}
