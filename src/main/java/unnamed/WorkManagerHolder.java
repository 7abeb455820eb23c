/*
 * Pairs the given WorkDatabase with a new WorkQueue that is created with the argument 2.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkManagerHolder {
    public final WorkDatabase workDatabase;
    public final WorkQueue queue;

    public WorkManagerHolder(WorkDatabase workDatabase) {
        this.workDatabase = workDatabase;
        this.queue = new WorkQueue(2);
    }
}
