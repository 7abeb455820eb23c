/*
 * Continuation that keeps the locals of PlaylistSyncer.flushPending across suspension. Resuming
 * records the result, sets the high bit of label, and calls flushPending again with this object.
 */
package unnamed;

import java.util.Iterator;

public final class ScopeContinuation extends ContinuationBase {
    public final PlaylistSyncer owner;
    public Iterator iterator;
    public int label;
    public Object result;
    public int index;
    public long token;
    public boolean flag;

    public ScopeContinuation(PlaylistSyncer owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.label |= Integer.MIN_VALUE;
        return this.owner.flushPending(false, this);
    }
}
