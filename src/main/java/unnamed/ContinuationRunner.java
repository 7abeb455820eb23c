package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Runs a continuation of a completed task on its executor and hands the outcome to the
 * continuation's own task. Kind 1 (continueWith) takes the continuation's return value as the
 * result; kind 0 (continueWithTask) takes it as a task and completes with that task's outcome.
 */
public final class ContinuationRunner implements Runnable {
    public final TaskCompletionSource source;
    public final TaskInterface continuation;
    public final Task task;
    public final int kind;

    public ContinuationRunner(TaskCompletionSource source, TaskInterface continuation, Task task, int kind) {
        this.source = source;
        this.continuation = continuation;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            Object result = continuation.execute(task);
            if (kind != 0) {
                source.setResult(result);
            } else if (result == null) {
                source.setResult(null);
            } else {
                ((Task) result).continueWith(done -> {
                    if (done.isCancelled()) {
                        source.setCancelled();
                    } else if (done.isFaulted()) {
                        source.setError(done.getError());
                    } else {
                        source.setResult(done.getResult());
                    }
                    return null;
                });
            }
        } catch (CancellationException e) {
            source.setCancelled();
        } catch (Exception e) {
            source.setError(e);
        }
    }
}
