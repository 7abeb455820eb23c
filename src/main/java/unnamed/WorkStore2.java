package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkStore2 {

    public final WorkDatabase database;

    public final CacheStore cache;

    /**
     * Each instance gets its own cache, fixed at construction and never replaced.
     */
    public WorkStore2(WorkDatabase database) {
        this.database = database;
        this.cache = new CacheStore(3);
    }
}
