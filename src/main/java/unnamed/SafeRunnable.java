/*
 * Runnable that starts a suspend block as a coroutine whose completion is this object. run resumes
 * the intercepted chain with Unit. If that throws, a DispatchException is unwrapped to its cause,
 * this object is completed with that failure, and the cause is rethrown unchecked.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DispatchException;

public final class SafeRunnable extends LoggingFailureHandler {
    public final Continuation delegate;

    public SafeRunnable(CoroutineContext context, SuspendFunction2 block) {
        super(context, false);
        this.delegate = MainNavigationKt.createCoroutineChain(this, this, block);
    }

    @Override
    public void run() {
        Continuation emitter = this.delegate;
        try {
            ExecutorDispatch.resumeCancellable(MainNavigationKt.interceptContinuation(emitter), UnitValue.INSTANCE);
        } catch (Throwable t) {
            Throwable cause = t;
            if (t instanceof DispatchException) {
                // Only the wrapped cause is reported and rethrown, not the DispatchException
                // wrapper.
                cause = ((DispatchException) cause).getCause();
            }
            resumeWith(new Failure(cause));
            throw sneakyThrow(cause);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
