package unnamed;

import androidx.work.impl.WorkDatabase;

/**
 * WorkManager's Dependency DAO as copied into the app: the database it works on and the insert
 * adapter of the Dependency table (WorkQueue 0), which SwitchFunction's insert runs on a connection.
 */
public final class ResultHolderFlow {
    public final WorkDatabase database;
    public final WorkQueue dao;

    public ResultHolderFlow(WorkDatabase database) {
        this.database = database;
        this.dao = new WorkQueue(0);
    }
}
