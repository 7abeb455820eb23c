/*
 * Task action that adds itself to its TaskQueue2's pending count when built, and can be marked
 * initialized at most once.
 */
package unnamed;

public abstract class InitializableAction extends BaseTaskAction {
    public boolean initialized;

    public InitializableAction(TaskQueue2 taskQueue2) {
        super(taskQueue2);
        ((TaskQueue2) this.taskQueue).pending++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            Logger2.error("Not initialized");
        }
    }

    public abstract boolean shouldInitialize();

    public final void initialize() {
        if (!this.initialized) {
            // The flag is set and the queue's counter rises only when shouldInitialize returns
            // false. A true result leaves the action uninitialized, so initialize can run again.
            if (!shouldInitialize()) {
                ((TaskQueue2) this.taskQueue).counter.incrementAndGet();
                this.initialized = true;
                return;
            }
            return;
        }
        Logger2.error("Can't initialize twice");
    }
}
