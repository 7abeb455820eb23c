package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;
import androidx.work.impl.model.Dependency;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.WorkName;

/**
 * Insert adapter of the work database's own tables (the WorkManager DAOs copied into the app hold
 * one each, as TableInsertionAdapter serves the app's tables); {@link #tableId} selects the table.
 * The selectors follow the DAOs in name order: 0 Dependency, 1 Preference, 2 SystemIdInfo
 * (WorkManagerHolder), 3 WorkName (WorkStore2), 5 WorkSpec, 6 WorkTag (SwitchFunction's inserts).
 * The statements are WorkManager's own.
 */
public final class WorkQueue extends EntityInsertAdapter<Object> {
    public final int tableId;

    public WorkQueue(int tableId) {
        this.tableId = tableId;
    }

    @Override
    public final String createQuery() {
        switch (tableId) {
            case 0:
                return "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
            case 3:
                return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
            case 6:
                return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
            case 2:
                // A work spec's id and generation with the system id (a job id) it was scheduled under.
                return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`generation`,`system_id`) VALUES (?,?,?)";
            default:
                // The work spec insert (table 5) is not copied: nothing in the tree inserts a work
                // spec this way, WorkManager's own WorkSpecDao does.
                throw new IllegalStateException("No insert statement for work table " + tableId);
        }
    }

    @Override
    public final void bind(SQLiteStatement statement, Object obj) {
        switch (tableId) {
            case 0: {
                Dependency dependency = (Dependency) obj;
                statement.bindText(1, dependency.getWorkSpecId());
                statement.bindText(2, dependency.getPrerequisiteId());
                return;
            }
            case 1: {
                Preference preference = (Preference) obj;
                statement.bindText(1, preference.getKey());
                // A preference without a value stores NULL.
                if (preference.getValue() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, preference.getValue());
                }
                return;
            }
            case 3: {
                WorkName workName = (WorkName) obj;
                statement.bindText(1, workName.getName());
                statement.bindText(2, workName.getWorkSpecId());
                return;
            }
            case 6: {
                // The tag and its work spec id, held as a pair by SwitchFunction's caller.
                StringPair workTag = (StringPair) obj;
                statement.bindText(1, workTag.first);
                statement.bindText(2, workTag.second);
                return;
            }
            default: {
                SystemIdInfo info = (SystemIdInfo) obj;
                statement.bindText(1, info.workSpecId);
                statement.bindLong(2, info.generation);
                statement.bindLong(3, info.systemId);
            }
        }
    }
}
