/*
 * Holds the suspended state of TvgDatabaseProvider.createIndexes. invokeSuspend keeps the result
 * and sets the sign bit of flags, then calls createIndexes again with null and itself as the
 * continuation.
 */
package unnamed;

public final class ContinuationWrapper4 extends ContinuationBase {
    public final TvgDatabaseProvider outer;
    public int flags;
    public TypedWrapper2 context;
    public Object result;


    public ContinuationWrapper4(TvgDatabaseProvider outer, ContinuationBase completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.outer.createIndexes(null, this);
    }
}
