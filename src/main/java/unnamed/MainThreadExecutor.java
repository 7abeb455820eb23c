package unnamed;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor
{
    public final TaskExecutor2 delegate;

    public MainThreadExecutor(TaskExecutor2 delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public final void execute(Runnable cmd)
    {
        TaskExecutor2 delegate = this.delegate;
        MainDispatcher stubScope = MainDispatcher.instance;
        // When no dispatch is needed the command runs synchronously on the calling thread;
        // otherwise the delegate runs it.
        if (ExecutorDispatch.isDispatchNeeded(delegate, stubScope))
        {
            ExecutorDispatch.dispatch(delegate, stubScope, cmd);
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
