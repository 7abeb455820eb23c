/*
 * Runs a wrapped task in a way chosen by kind: 0 first lowers the current thread's priority, 1
 * catches any Exception from the task, and other kinds just run it. toString shows the task itself
 * only for kinds 2 and 3.
 */
package unnamed;

import android.util.Log;

public final class PriorityRunnable implements Runnable {
    public final int kind;
    public final Runnable task;

    public PriorityRunnable(Runnable runnable, int i) {
        this.kind = i;
        this.task = runnable;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Runnable runnable = this.task;
        switch (i) {
            case 0:
                // The priority change stays on the thread after the task ends, so a pooled thread
                // keeps running later work at this priority.
                android.os.Process.setThreadPriority(10);
                runnable.run();
                break;
            case 1:
                try {
                    runnable.run();
                } catch (Exception e) {
                    // Only asks whether logging is enabled and logs nothing, so the exception is
                    // dropped and run returns normally; Errors still propagate.
                    Log.isLoggable(JsonTarget.tagFor("Executor"), 6);
                }
                break;
            case 2:
                runnable.run();
                break;
            default:
                runnable.run();
                break;
        }
    }

    @Override
    public String toString() {
        int i = this.kind;
        Runnable runnable = this.task;
        switch (i) {
            case 2:
                return runnable.toString();
            case 3:
                return runnable.toString();
            default:
                return super.toString();
        }
    }
}
