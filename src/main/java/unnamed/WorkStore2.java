package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkStore2 {

    public final WorkDatabase database;

    public final WorkQueue cache;

    /**
     * Each instance gets its own insert adapter of the WorkName table (WorkQueue 3), fixed at
     * construction and never replaced.
     */
    public WorkStore2(WorkDatabase database) {
        this.database = database;
        this.cache = new WorkQueue(3);
    }
}
