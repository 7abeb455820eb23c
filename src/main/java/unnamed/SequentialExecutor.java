/*
 * Serialises tasks onto a delegate Executor. execute appends work to a shared queue under its lock
 * and hands the single workerRunnable to the delegate. runState and generation, read only under
 * the queue lock except for one early check, decide whether a new submission is needed.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class SequentialExecutor implements Executor {

    public static final Config logger = new Config(0, SequentialExecutor.class);
    public final Executor delegate;
    public final ArrayDeque queue = new ArrayDeque();
    public int runState = 1;
    public long generation = 0L;
    public final DelayedRunnable2 workerRunnable = new DelayedRunnable2(this);

    public SequentialExecutor(Executor executor) {
        executor.getClass();
        this.delegate = executor;
    }

    public final void execute(Runnable runnable) {
        long currentGeneration;
        PriorityRunnable task;
        runnable.getClass();
        synchronized (this.queue) {
            int currentRunState = this.runState;
            // In states 3 and 4 the runnable is appended unwrapped and the delegate is not called
            // again; the worker already scheduled is left to drain it.
            if (currentRunState == 3 || currentRunState == 4) {
                this.queue.add(runnable);
                return;
            }
            currentGeneration = this.generation;
            task = new PriorityRunnable(runnable, 3);
            this.queue.add(task);
            this.runState = 2;
        }
        try {
            this.delegate.execute(this.workerRunnable);
        } catch (Throwable cause) {
            synchronized (this.queue) {
                int stateOnFailure = this.runState;
                // The task is pulled back only while the state is still 1 or 2; otherwise the
                // worker may already have it.
                boolean removed = (stateOnFailure == 1 || stateOnFailure == 2)
                        && this.queue.removeLastOccurrence(task);
                // A rejection is swallowed when the worker has already taken the task.
                if (!(cause instanceof RejectedExecutionException) || removed) {
                    throw cause;
                }
                return;
            }
        }
        // Cheap unlocked check first, then rechecked under the lock; the state moves to 3 only if
        // generation and state are unchanged since this submission.
        if (this.runState == 2) {
            synchronized (this.queue) {
                if (this.generation == currentGeneration && this.runState == 2) {
                    this.runState = 3;
                }
            }
        }
    }

    public final String toString() {
        return "SequentialExecutor@" + System.identityHashCode(this) + "{" + this.delegate + "}";
    }
}
