package unnamed;

/**
 * The producer side of a Task: the task it completes, and the calls that complete it once with a
 * result, an error or a cancellation. The set calls throw when the task has already completed;
 * the trySet calls answer false instead.
 */
public final class TaskCompletionSource {
    public final Task task = new Task();

    public boolean trySetResult(Object result) {
        return task.trySetResult(result);
    }

    public boolean trySetError(Exception error) {
        return task.trySetError(error);
    }

    public boolean trySetCancelled() {
        return task.trySetCancelled();
    }

    public void setResult(Object result) {
        if (!trySetResult(result)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
    }

    public void setError(Exception error) {
        if (!trySetError(error)) {
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }

    public void setCancelled() {
        if (!trySetCancelled()) {
            throw new IllegalStateException("Cannot cancel a completed task.");
        }
    }
}
