package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The owner of a suspended call: the object whose suspend function a state machine re-enters when
 * it resumes. Each entry takes the function's argument (null on a resumption) and the state
 * machine, and answers the function's result or the suspended marker. It is itself the caller's
 * continuation where a call nests in another.
 */
public interface CoroutineOwner extends Continuation {
    Object resume(Object argument, Continuation continuation);

    Object collect(Object argument, Continuation continuation);

    Object invokeSuspend(Object argument, Continuation continuation);

    Object runCoroutine(Object argument, Continuation continuation);

    Object run(Object argument, Continuation continuation);

    Object awaitResult(Object argument, Continuation continuation);

    Object onResult(Object argument, Continuation continuation);

    Object runSuspend(Object argument, Continuation continuation);

    Object execute(Object argument, Continuation continuation);
}
