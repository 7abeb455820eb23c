package unnamed;

/**
 * The continuation behind Task.onSuccess (kind 0) and Task.onError (kind 1, the task-returning
 * form): a failed or cancelled task passes its outcome on without calling the callback; a
 * successful one goes to the callback, as a plain continuation (kind 0) or as one that returns a
 * task (kind 1).
 */
public final class SuccessCallbackWrapper implements TaskInterface {
    public final TaskInterface callback;
    public final int kind;

    public SuccessCallbackWrapper(TaskInterface callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object execute(Task task) {
        if (task.isFaulted()) {
            return Task.forError(task.getError());
        }
        if (task.isCancelled()) {
            return Task.ZERO_TASK;
        }
        return kind == 0
                ? task.continueWith(callback)
                : task.continueWithTask(callback, Task.IMMEDIATE_EXECUTOR);
    }
}
