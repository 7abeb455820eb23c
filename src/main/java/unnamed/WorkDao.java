package unnamed;

import androidx.work.impl.WorkDatabase;

/**
 * WorkManager's WorkSpec DAO as copied into the app: the database it works on and the insert
 * adapter of the WorkSpec table (WorkQueue 5), which SwitchFunction's insert runs on a connection.
 */
public final class WorkDao {
    public final WorkDatabase database;
    public final WorkQueue dao;

    public WorkDao(WorkDatabase database) {
        this.database = database;
        this.dao = new WorkQueue(5);
    }
}
