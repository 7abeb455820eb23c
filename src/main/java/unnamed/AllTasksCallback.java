package unnamed;

import bolts.AggregateException;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Task.whenAll's continuation on each of its tasks: it gathers their errors and cancellations and,
 * when the last task completes, completes the combined task with the one error, an aggregate of
 * several, a cancellation, or a null result.
 */
public final class AllTasksCallback implements TaskInterface {
    public final Object errorLock;
    public final List errors;
    public final AtomicBoolean cancelled;
    public final AtomicInteger remaining;
    public final TaskCompletionSource allFinished;
    /** Which form this is; the tree only builds the whenAll one (1). */
    public final int kind;

    public AllTasksCallback(Object errorLock, List errors, AtomicBoolean cancelled, AtomicInteger remaining,
                            TaskCompletionSource allFinished, int kind) {
        this.errorLock = errorLock;
        this.errors = errors;
        this.cancelled = cancelled;
        this.remaining = remaining;
        this.allFinished = allFinished;
        this.kind = kind;
    }

    @Override
    public Object execute(Task task) {
        if (task.isFaulted()) {
            synchronized (errorLock) {
                errors.add(task.getError());
            }
        }
        if (task.isCancelled()) {
            cancelled.set(true);
        }
        if (remaining.decrementAndGet() == 0) {
            if (errors.size() != 0) {
                if (errors.size() == 1) {
                    allFinished.setError((Exception) errors.get(0));
                } else {
                    allFinished.setError(new AggregateException(
                            String.format("There were %d exceptions.", errors.size()), errors));
                }
            } else if (cancelled.get()) {
                allFinished.setCancelled();
            } else {
                allFinished.setResult(null);
            }
        }
        return null;
    }
}
