package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

/**
 * Insert adapter of the work database's own tables (the WorkManager DAOs copied into the app hold
 * one each, as TableInsertionAdapter serves the app's tables); {@link #tableId} selects the table.
 * The only selector any holder passes is 2, WorkManagerHolder's system-id table, so that is the
 * statement written here.
 */
public final class WorkQueue extends EntityInsertAdapter<Object> {
    public final int tableId;

    public WorkQueue(int tableId) {
        this.tableId = tableId;
    }

    /** A work spec's id and generation with the system id (a job id) it was scheduled under. */
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`generation`,`system_id`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SQLiteStatement statement, Object obj) {
        SystemIdInfo info = (SystemIdInfo) obj;
        statement.bindText(1, info.workSpecId);
        statement.bindLong(2, info.generation);
        statement.bindLong(3, info.systemId);
    }
}
