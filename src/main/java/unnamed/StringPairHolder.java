package unnamed;

import androidx.work.impl.WorkDatabase;

/**
 * WorkManager's WorkTag DAO as copied into the app: the database it works on and the insert
 * adapter of the WorkTag table (WorkQueue 6), which SwitchFunction's insert runs on a connection.
 */
public final class StringPairHolder {
    public final WorkDatabase database;
    public final WorkQueue dao;

    public StringPairHolder(WorkDatabase database) {
        this.database = database;
        this.dao = new WorkQueue(6);
    }
}
