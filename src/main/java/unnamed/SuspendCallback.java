/*
 * Holds SeriesSyncer.collectSeries's saved state between suspensions in the listed fields.
 * invokeSuspend records the resumed result, sets the sign bit of label and calls collectSeries
 * again with this object as its continuation.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class SuspendCallback extends ContinuationBase {
    public Object value;
    public CacheKey3 store;
    public long timestamp;
    public HashMap cache;
    public Iterator iterator;
    public Map entries;
    public SuspendFunction2 provider;
    public Object result;
    public int label;
    public final SeriesSyncer this$0;
    public SuspendCallback(SeriesSyncer syncer, ContinuationBase continuation) { super(continuation); this.this$0 = syncer; }
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit flags a resumption, so collectSeries can tell a resumed call from a fresh
        // one.
        label |= Integer.MIN_VALUE;
        Object obj2 = this$0.collectSeries(null, 0L, null, this);
        return obj2;
    }
}
