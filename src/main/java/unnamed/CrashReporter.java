/*
 * Handles uncaught exceptions for a thread tagged with a name. It flushes the owner's pending
 * work, then passes the throwable and the tag to that work's sink.
 */
package unnamed;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {
    public final TaskHandle3 owner;
    public final String threadTag;

    public CrashReporter(TaskHandle3 taskHandle3, String str) {
        this.owner = taskHandle3;
        this.threadTag = str;
    }

    /**
     * Synchronized, so crashes on several threads are reported one at a time.
     */
    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable th) {
        // Requires owner.queue to be a TaskQueue2, otherwise the cast throws ClassCastException.
        PendingWork pendingWork = ((TaskQueue2) this.owner.queue).pending;
        TaskQueue2.flush(pendingWork);
        pendingWork.sink.report(th, this.threadTag);
    }
}
