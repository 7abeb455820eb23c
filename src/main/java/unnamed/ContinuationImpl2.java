/*
 * Holds the suspended state of a DataSource.load call. invokeSuspend saves the incoming result and
 * sets the sign bit of flags, then calls load again with two null arguments and itself as the
 * continuation.
 */
package unnamed;

import java.io.Serializable;

public final class ContinuationImpl2 extends ContinuationBase {

    public final DataSource outer;

    public Object result;
    public Object state;
    public Serializable callback;
    public int resumeLabel;
    public int flags;


    public ContinuationImpl2(DataSource outer, ContinuationBase completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.outer.load(null, null, this);
    }
}
