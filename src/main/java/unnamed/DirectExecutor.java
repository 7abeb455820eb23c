package unnamed;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

/**
 * The executor that runs a listener at once on the calling thread (Guava's DirectExecutor, which
 * Guava keeps package-private): AppFutures, PeriodicRefreshScheduler and StartupTasks register
 * listeners through INSTANCE. It hands each command to Guava's public MoreExecutors.directExecutor().
 */
public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        MoreExecutors.directExecutor().execute(command);
    }
}
