package unnamed;

/**
 * The other name of BaseItem, the base of the suspend lambdas: kind is the arity, completion the
 * continuation the lambda resumes when done.
 */
public abstract class SuspendLambdaBase extends BaseItem {
    public SuspendLambdaBase(int kind, Emitter completion) {
        super(kind, completion);
    }

    public SuspendLambdaBase(int kind, kotlin.coroutines.Continuation completion) {
        super(kind, completion);
    }

    public SuspendLambdaBase(int kind, ContinuationBase completion) {
        super(kind, completion);
    }
}
