package unnamed;

import java.util.Arrays;

/**
 * Runs tasks one after another (Parse's TaskQueue): each started task is handed a task that
 * completes when the one queued before it has finished, and the queue's tail waits for both.
 */
public final class DeferredLoader {
    private final Object lock = new Object();
    private Task tail;

    /** The kind is not used; the current-user cache passes 0. */
    public DeferredLoader(int kind) {
    }

    /** Starts the next task: start gets the task to wait for and answers the task it begins. */
    public Task load(TaskInterface start) {
        synchronized (lock) {
            Task previous = tail != null ? tail : Task.forResult(null);
            Task task = (Task) start.execute(previous.continueWith(new TaskContinuation(0)));
            tail = Task.whenAll(Arrays.asList(previous, task));
            return task;
        }
    }
}
