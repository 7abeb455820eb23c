package unnamed;

import java.io.IOException;

/**
 * The task that an {@link ErrorCatchingTask} starts or runs; a failure of the run is kept in
 * {@link #error} instead of escaping.
 */
public abstract class TaskTarget {
    public IOException error;

    public abstract void startTask();

    public abstract void runTask(boolean retry) throws Exception;
}
