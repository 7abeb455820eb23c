/*
 * Holds the suspended state of PlaylistSync.flushPending. The saved fields carry that method's
 * locals across suspension points. invokeSuspend stores the resumed value and re-enters
 * flushPending with this object, so the method continues from label.
 */
package unnamed;

import java.util.Iterator;

public final class FlushPendingContinuation extends ContinuationBase {
    public boolean savedFlag;
    public int savedInt;
    public Iterator savedIterator;
    public long savedLong;
    public Iterator iterator;
    public int label;
    public Object result;
    public final PlaylistSync playlistSync;

    public FlushPendingContinuation(PlaylistSync playlistSync, ContinuationBase continuationBase) {
        super(continuationBase);
        this.playlistSync = playlistSync;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption of the suspended flush.
        this.label |= Integer.MIN_VALUE;
        return this.playlistSync.flushPending(false, this);
    }
}
