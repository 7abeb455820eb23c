/*
 * Continuation state for PlaylistSyncer.saveEntities. It stores the resumed value, sets the sign
 * bit of label, then calls saveEntities again with itself to continue the suspended work.
 */
package unnamed;

public final class SuspendContinuation6 extends ContinuationBase {
    public Object result;
    public int label;
    public final PlaylistSyncer outer;

    public SuspendContinuation6(PlaylistSyncer syncer, ContinuationBase continuation) {
        super(continuation);
        this.outer = syncer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PlaylistSyncer.saveEntities(this.outer, this);
    }
}
