/*
 * Task continuation that retries a failed request after a delay. It returns the task unchanged if
 * it did not fail with a ParseException, is marked to skip retries, or has reached the attempt
 * limit, and returns Task.ZERO_TASK if the request was cancelled. Otherwise it schedules a
 * RetryRunnable on a shared single-thread scheduler in MediaUtils. It then returns the task of a
 * fresh completion source that is handed to that runnable.
 */
package unnamed;

import com.parse.ParseException;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class RetryHandler implements TaskInterface {
    public final BaseRequest context;
    public final Task request;
    public final int attempt;
    public final long delayMillis;
    public final PageData policy;
    public final RequestData2 callback;

    public RetryHandler(BaseRequest context, Task request, int attempt, long delayMillis, PageData policy, RequestData2 callback) {
        this.context = context;
        this.request = request;
        this.attempt = attempt;
        this.delayMillis = delayMillis;
        this.policy = policy;
        this.callback = callback;
    }

    @Override
    public final Object execute(Task task) {
        BaseRequest context = this.context;
        Task request = this.request;
        int attempt = this.attempt;
        long delay = this.delayMillis;
        PageData policy = this.policy;
        RequestData2 callback = this.callback;
        Exception error = task.getError();
        // Successful tasks and failures other than ParseException pass through untouched.
        if (!task.isFaulted() || !(error instanceof ParseException)) {
            return task;
        }
        if (request != null && request.isCancelled()) {
            // A cancelled request yields Task.ZERO_TASK instead of the failed task.
            return Task.ZERO_TASK;
        }
        if ((error instanceof TaskException) && ((TaskException) error).skipRetry) {
            return task;
        }
        if (Telemetry.current() != null) {
            ((ErrorSink) Telemetry.current().sink).getClass();
        }
        // Attempts 0 through 3 are retried; from 4 upward the failed task is returned as is.
        if (attempt >= 4) {
            return task;
        }

        Validation.check(4, null);
        TaskCompletionSource completionSource = new TaskCompletionSource();
        Object lock = MediaUtils.lock;

        // Creates the shared scheduler lazily under MediaUtils.lock, so concurrent retries create
        // at most one pool.
        synchronized (lock) {
            if (MediaUtils.executor == null) {
                MediaUtils.executor = Executors.newScheduledThreadPool(1);
            }
        }

        // The executor is read after the synchronized block has ensured it exists; the runnable
        // gets the completion source whose task is returned below.
        MediaUtils.executor.schedule(new RetryRunnable(context, policy, callback, attempt, delay, request, completionSource), delay, TimeUnit.MILLISECONDS);

        return completionSource.task;
    }
}
