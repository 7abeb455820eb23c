package unnamed;

import java.util.concurrent.Executor;

/**
 * The one entry of TypedHandler's executor list: runs each task handed to it on the executor it
 * was built with.
 */
public final class ExecutorTask implements Executor {
    public final Executor executor;

    public ExecutorTask(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        this.executor.execute(command);
    }
}
