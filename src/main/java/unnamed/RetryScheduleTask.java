/*
 * Runnable that, holding the manager's lock, pairs a delay event from the manager's retry policy
 * with the scheduler's current event and subscribes a ConfigAutoFetchHandler to both on the
 * manager's executor, passing attempt minus one.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class RetryScheduleTask implements Runnable {

    public final SyncManager manager;
    public final int attempt;
    public final long delay;

    public RetryScheduleTask(SyncManager manager, int attempt, long delay) {
        this.manager = manager;
        this.attempt = attempt;
        this.delay = delay;
    }

    @Override
    public final void run() {
        SyncManager manager = this.manager;
        int attempt = this.attempt;
        long delay = this.delay;
        synchronized (manager) {
            // The argument counts down as attempts rise: attempt 1 requests getDelay(3), attempt 3
            // requests getDelay(1).
            Event2 policy = ((RetryPolicy) manager.policy).getDelay(3 - (attempt - 1));
            Event2 event = ((EventSource) manager.scheduler).getCurrent();
            NativeBridge.combine(policy, event)
                    .subscribe((ScheduledExecutorService) manager.executor, new ConfigAutoFetchHandler(manager, policy, event, delay, attempt - 1));
        }
    }
}
