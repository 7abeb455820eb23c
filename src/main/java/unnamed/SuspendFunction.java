package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A suspend function of one argument, as its Java state machines call it: SuspendContinuation,
 * ResumeContinuation10 and ValueContinuation re-enter it with their own frame and no argument.
 */
public interface SuspendFunction {
    /** Runs the function for arg; answers its result, or COROUTINE_SUSPENDED when it suspends. */
    Object invoke(Object arg, Continuation continuation);

    /** Re-enters function with no argument, as a resumed frame does. */
    static Object invokeSuspend(SuspendFunction function, Continuation continuation) {
        return function.invoke(null, continuation);
    }
}
