/*
 * Holds the saved state of a suspended BrandType.loadStreams call. The fields keep its locals
 * between suspension points, and invokeSuspend stores the resumed value and calls loadStreams
 * again with this object.
 */
package unnamed;

import ar.zalvilin.core.data.network.xtreamcodes.XtreamCodes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class ResumableCall2 extends ContinuationBase {
    public Object result;
    public int label;
    public BoolResultHolder scope;
    public final BrandType outer;
    public Iterator iterator;
    public ResultHolder2 extra;
    public HashMap entries;
    public ResultHolder2 alternate;
    public long offset;
    public int stateFlags;
    public ResultHolder2 firstItem;
    public ResultHolder2 secondItem;
    public XtreamCodesApi owner;
    public XtreamCodes.Params params;
    public ArrayList items;
    public Playlist2 handler;

    public ResumableCall2(BrandType signature, ContinuationBase continuationBase) {
        super(continuationBase);
        this.outer = signature;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Keeps the value the call resumed with, so loadStreams can read it back from this object.
        this.result = obj;
        // High bit marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        // The null and 0L arguments are passed as they stand; the state travels in this object,
        // with label's high bit set just above.
        return this.outer.loadStreams(null, 0L, this);
    }
}
