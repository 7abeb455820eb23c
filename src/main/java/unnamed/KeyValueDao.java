package unnamed;

import androidx.work.impl.WorkDatabase;

/**
 * WorkManager's Preference DAO as copied into the app: the database it works on and the insert
 * adapter of the Preference table (WorkQueue 1), which SwitchFunction's insert runs on a connection.
 */
public final class KeyValueDao {
    public final WorkDatabase database;
    public final WorkQueue dao;

    public KeyValueDao(WorkDatabase database) {
        this.database = database;
        this.dao = new WorkQueue(1);
    }
}
