/*
 * Supplier that builds its result from another supplier's value, with the path chosen by kind.
 * Kind 0 asks the supplied InstanceFactory for a new ProvidedInstance. Any other kind schedules a
 * ScheduledTask that wraps TimeoutTask on the supplied holder's scheduler to run after 10000 ms,
 * and returns the task together with its future.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledTaskSupplier
implements Supplier {
    public final int kind;
    public final Supplier provider;

    public ScheduledTaskSupplier(Supplier supplier, int n) {
        this.kind = n;
        this.provider = supplier;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Supplier supplier = this.provider;
        switch (kind) {
            case 0: {
                Object module = ProviderModule.INSTANCE;
                return (ProvidedInstance)((InstanceFactory)supplier.get()).newInstance();
            }
            default: {
                SchedulerHolder schedulerHolder = (SchedulerHolder)supplier.get();
                // This throws NullPointerException if the supplier returned null, before anything
                // is scheduled.
                schedulerHolder.getClass();
                TimeoutTask timeoutTask = TimeoutTask.INSTANCE;
                ScheduledTask scheduledTask = new ScheduledTask(timeoutTask);
                ScheduledFuture future = schedulerHolder.scheduler.schedule(scheduledTask, 10000L, TimeUnit.MILLISECONDS);
                return new ScheduledFutureWrapper(scheduledTask, future);
            }
        }
    }
}
