/*
 * Continuation object for TransportStreamReader.appendRecord, holding state across resumptions.
 */
package unnamed;

import java.util.Iterator;

public final class ResumableCall3 extends ContinuationBase {
    public int resumeState;
    public int tempIndex;
    public int tempCount;
    public RecordEntry entry;
    public Iterator iterator;
    public long position;
    public Object result;

    public final TransportStreamReader outer;

    public ResumableCall3(TransportStreamReader transportStreamReader, ContinuationBase continuationBase) {
        super(continuationBase);
        this.outer = transportStreamReader;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value, sets the sign bit of resumeState, then calls appendRecord
        // again with a null first argument and this object.
        this.resumeState |= Integer.MIN_VALUE;
        return this.outer.appendRecord(null, this);
    }
}
