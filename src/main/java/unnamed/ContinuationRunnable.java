package unnamed;

/**
 * The main-thread step of a back-end call with a callback (Parse's callbackOnMainThreadAsync):
 * hands the finished task's outcome on to source. The SDK first calls the callback's done with
 * the result and error; that callback interface (ParseCallback2) is package-private in the SDK,
 * so only the outcome is passed on here.
 */
public final class ContinuationRunnable implements Runnable {
    public final Task task;
    public final Callback callback;
    public final TaskCompletionSource source;
    public final int kind;

    public ContinuationRunnable(Task task, Callback callback, TaskCompletionSource source, int kind) {
        this.task = task;
        this.callback = callback;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (task.isCancelled()) {
            source.setCancelled();
        } else if (task.isFaulted()) {
            source.setError(task.getError());
        } else {
            source.setResult(task.getResult());
        }
    }
}
