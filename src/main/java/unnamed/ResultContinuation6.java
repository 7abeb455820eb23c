/*
 * Holds the suspended state of TypedHandler.loadTableSchema between resumptions: the delivered
 * result, two saved arguments and label flags.
 */
package unnamed;

public final class ResultContinuation6 extends ContinuationBase {
    public int flags;
    public Object firstArg;
    public Object secondArg;
    public final TypedHandler owner;
    public Object result;

    public ResultContinuation6(TypedHandler receiver$0, ContinuationBase $completion) {
        super($completion);
        this.owner = receiver$0;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resumed call, so loadTableSchema reads its state from this object,
        // not the null arguments.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.loadTableSchema(null, null, this);
    }
}
