package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The other name of BaseItem, the base of the suspend lambdas: kind is the arity, completion the
 * continuation the lambda resumes when done.
 */
public abstract class SuspendLambdaBase extends BaseItem {
    public SuspendLambdaBase(int kind, Continuation completion) {
        super(kind, completion);
    }
}
