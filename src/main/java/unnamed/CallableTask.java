/*
 * Wraps a call into the owner's helper as a Callable, so the call can be handed to an executor.
 * Each call runs helper.prepare and then helper.run with the stored Bundle and target, and returns
 * run's result.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
    public final int index;
    public final TaskTarget target;
    public final Bundle args;
    public final TaskOwner owner;

    public CallableTask(TaskOwner taskOwner, TaskTarget taskTarget, Bundle bundle, int i) {
        this.index = i;
        this.target = taskTarget;
        this.args = bundle;
        this.owner = taskOwner;
    }

    @Override
    public final Object call() {
        int i = this.index;
        Bundle bundle = this.args;
        TaskTarget taskTarget = this.target;
        TaskOwner taskOwner = this.owner;
        // Both branches do the same work, so index never changes what call does or returns.
        switch (i) {
            case 0:
                taskOwner.helper.prepare();
                return taskOwner.helper.run(bundle, taskTarget);
            default:
                taskOwner.helper.prepare();
                return taskOwner.helper.run(bundle, taskTarget);
        }
    }
}
