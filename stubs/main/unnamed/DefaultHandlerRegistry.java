package unnamed;

import java.util.concurrent.Executor;

/**
 * Stands for firebase-crashlytics' background worker (Crashlytics is not served here): the tasks
 * handed to it run on its executor, in the order given.
 */
public final class DefaultHandlerRegistry {
    public final Executor executor;

    public DefaultHandlerRegistry(Executor executor) {
        this.executor = executor;
    }

    public void dispatch(Runnable task) {
        executor.execute(task);
    }
}
