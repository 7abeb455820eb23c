/*
 * Exposes a coroutine dispatcher as a plain Executor, so Executor-based callers can run work on
 * it; toString reports the dispatcher's own text.
 */
package unnamed;

import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class MainThreadExecutor implements Executor
{
    public final CoroutineDispatcher delegate;

    public MainThreadExecutor(CoroutineDispatcher delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public final void execute(Runnable cmd)
    {
        CoroutineDispatcher delegate = this.delegate;
        CoroutineContext stubScope = EmptyCoroutineContext.INSTANCE;
        // Runs the command inline when the dispatcher reports that no dispatch is needed,
        // otherwise hands it over; the empty context is passed because no coroutine is involved.
        if (delegate.isDispatchNeeded(stubScope))
        {
            delegate.dispatch(stubScope, cmd);
        } else
        {
            cmd.run();
        }
    }

    @Override
    public final String toString()
    {
        return delegate.toString();
    }


}
