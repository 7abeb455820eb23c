package unnamed;

/**
 * The task a {@link ThreadOwnedRunnable} stands in for; the runnable prints as this task.
 */
public abstract class DelegateTask {
}
