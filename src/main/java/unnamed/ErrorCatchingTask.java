/*
 * Runnable that uses an integer selector to run one of two actions on a shared TaskTarget, passed
 * in at construction.
 */
package unnamed;

import java.io.IOException;

public final class ErrorCatchingTask implements Runnable {
    public final int $r8$classId;
    public final TaskTarget f$0;

    public ErrorCatchingTask(TaskTarget taskTarget, int i) {
        this.$r8$classId = i;
        this.f$0 = taskTarget;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.$r8$classId;
        TaskTarget taskTarget = this.f$0;
        // Selector 0 starts the task. Any other value runs it with false and stores any Exception,
        // wrapped in an IOException, in the target's error field instead of throwing it.
        switch (i) {
            case 0:
                taskTarget.startTask();
                return;
            default:
                try {
                    taskTarget.runTask(false);
                    return;
                } catch (Exception e) {
                    taskTarget.error = new IOException(e);
                    return;
                }
        }
    }
}
