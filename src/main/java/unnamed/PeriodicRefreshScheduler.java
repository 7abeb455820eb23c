/*
 * Schedules one delayed refresh task on an executor taken from the supplier. The static scheduled
 * flag is shared by all instances and read and written under the class lock, so only the first
 * successful scheduleRefresh call schedules anything and later calls do nothing. The task is
 * wrapped in a future task, handed to the executor with the configured delay, and paired with its
 * ScheduledFuture in a holder that gets a listener on the direct executor.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class PeriodicRefreshScheduler implements Refreshable {
    public static boolean scheduled;
    public final Supplier taskSupplier;
    public final int delayMinutes;
    public final ThreadPolicy threadPolicy;

    public PeriodicRefreshScheduler(Supplier taskSupplier) {
        ThreadPolicy threadPriority = ThreadPolicy.DEFAULT;
        this.taskSupplier = taskSupplier;
        // Math.max(5, 10) always yields 10, so the delay is ten minutes.
        this.delayMinutes = Math.max(5, 10);
        this.threadPolicy = threadPriority;
    }

    @Override
    public final void scheduleRefresh() {
        // The shared flag keeps a second refresh from being scheduled.
        synchronized(PeriodicRefreshScheduler.class) {
            if(!PeriodicRefreshScheduler.scheduled) {
                ProviderAssociation callback = new ProviderAssociation(15, this);
                long delay = (long)this.delayMinutes;
                TimeUnit unit = TimeUnit.MINUTES;
                // The supplier's result is cast to SchedulerHandle, whose executorService runs the
                // task once after delay minutes.
                SchedulerHandle handle = (SchedulerHandle) this.taskSupplier.get();
                RefreshRunnable runnable = new RefreshRunnable(this, callback, handle, delay);
                CallableFutureTask task = new CallableFutureTask(Executors.callable(runnable, null));
                ScheduledFuture future = handle.executorService.schedule(task, delay, unit);
                FutureHolder holder = new FutureHolder(task, future);
                holder.addListener(new ProviderAssociation(13, holder), DirectExecutor.INSTANCE);
                // The flag is set only after schedule returns, so if any earlier step throws, the
                // flag stays false and a later call can try again.
                PeriodicRefreshScheduler.scheduled = true;
            }
        }
    }
}
