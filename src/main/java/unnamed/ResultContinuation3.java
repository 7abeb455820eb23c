/*
 * Continuation that keeps the locals of a suspended CacheClearer.refresh call. On resume it stores
 * the incoming result, sets the high bit of state, and calls refresh again with itself, so refresh
 * can continue from the saved fields.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import java.io.Serializable;
import java.util.Iterator;

public final class ResultContinuation3 extends ContinuationBase {
    public ContentCategory source;
    public int state;
    public boolean completed;
    public int count;
    public Iterator iterator;
    public int flags;
    public CacheKey3 scope;
    public Serializable key;
    public int index;
    public boolean reached;
    public LoadConfig provider;
    public Object result;
    public ResultHolder2 cursor;

    public ResultContinuation3(Continuation emitter) {
        super(emitter);
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // The high bit marks this object as a resumed continuation for refresh to detect.
        this.state |= Integer.MIN_VALUE;
        return CacheClearer.refresh(null, false, false, this);
    }
}
