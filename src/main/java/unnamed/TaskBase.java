/*
 * Base for tasks with start and cancel, a volatile running flag that is visible across threads,
 * and a Job.
 */
package unnamed;

public abstract class TaskBase {
    public volatile boolean running;
    public kotlinx.coroutines.Job callback;

    public abstract void start();

    public abstract void cancel();
}
