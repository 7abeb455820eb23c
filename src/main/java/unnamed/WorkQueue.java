package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;
import androidx.work.impl.model.Dependency;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.WorkName;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkTypeConverters;
import androidx.work.Constraints;

/**
 * Insert adapter of the work database's own tables (the WorkManager DAOs copied into the app hold
 * one each, as TableInsertionAdapter serves the app's tables); {@link #tableId} selects the table.
 * The selectors follow the DAOs in name order: 0 Dependency, 1 Preference, 2 SystemIdInfo
 * (WorkManagerHolder), 3 WorkName (WorkStore2), 5 WorkSpec, 6 WorkTag (SwitchFunction's inserts;
 * the DAO holders' names are the tool's).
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
            case 5:
                return "INSERT OR IGNORE INTO `WorkSpec` (`id`,`state`,`worker_class_name`,`input_merger_class_name`,`input`,`output`,`initial_delay`,`interval_duration`,`flex_duration`,`run_attempt_count`,`backoff_policy`,`backoff_delay_duration`,`last_enqueue_time`,`minimum_retention_duration`,`schedule_requested_at`,`run_in_foreground`,`out_of_quota_policy`,`period_count`,`generation`,`next_schedule_time_override`,`next_schedule_time_override_generation`,`stop_reason`,`trace_tag`,`required_network_type`,`required_network_request`,`requires_charging`,`requires_device_idle`,`requires_battery_not_low`,`requires_storage_not_low`,`trigger_content_update_delay`,`trigger_max_content_delay`,`content_uri_triggers`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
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
            case 5:
                bindWorkSpec(statement, (WorkSpec) obj);
                return;
            case 6: {
                // The tag and its work spec id, held as a pair by SwitchFunction's caller.
                StringPair workTag = (StringPair) obj;
                statement.bindText(1, workTag.first);
                statement.bindText(2, workTag.second);
                return;
            }
            default: {
                // The library's entity, as WorkManagerHolder's insert (SwitchFunction 9) hands it.
                androidx.work.impl.model.SystemIdInfo info = (androidx.work.impl.model.SystemIdInfo) obj;
                statement.bindText(1, info.workSpecId);
                statement.bindLong(2, info.getGeneration());
                statement.bindLong(3, info.systemId);
            }
        }
    }

    /**
     * A work spec's columns as WorkManager's WorkSpecDao writes them: enums and the content
     * triggers through its type converters, the network request through the converter's
     * module-internal form (the only way to it), booleans as 0 or 1.
     */
    private static void bindWorkSpec(SQLiteStatement statement, WorkSpec spec) {
        statement.bindText(1, spec.id);
        statement.bindLong(2, WorkTypeConverters.stateToInt(spec.state));
        statement.bindText(3, spec.workerClassName);
        statement.bindText(4, spec.inputMergerClassName);
        statement.bindBlob(5, spec.input.toByteArray());
        statement.bindBlob(6, spec.output.toByteArray());
        statement.bindLong(7, spec.initialDelay);
        statement.bindLong(8, spec.intervalDuration);
        statement.bindLong(9, spec.flexDuration);
        statement.bindLong(10, spec.runAttemptCount);
        statement.bindLong(11, WorkTypeConverters.backoffPolicyToInt(spec.backoffPolicy));
        statement.bindLong(12, spec.backoffDelayDuration);
        statement.bindLong(13, spec.lastEnqueueTime);
        statement.bindLong(14, spec.minimumRetentionDuration);
        statement.bindLong(15, spec.scheduleRequestedAt);
        statement.bindLong(16, spec.expedited ? 1 : 0);
        statement.bindLong(17, WorkTypeConverters.outOfQuotaPolicyToInt(spec.outOfQuotaPolicy));
        statement.bindLong(18, spec.getPeriodCount());
        statement.bindLong(19, spec.getGeneration());
        statement.bindLong(20, spec.getNextScheduleTimeOverride());
        statement.bindLong(21, spec.getNextScheduleTimeOverrideGeneration());
        statement.bindLong(22, spec.getStopReason());
        if (spec.getTraceTag() == null) {
            statement.bindNull(23);
        } else {
            statement.bindText(23, spec.getTraceTag());
        }
        Constraints constraints = spec.constraints;
        statement.bindLong(24, WorkTypeConverters.networkTypeToInt(constraints.getRequiredNetworkType()));
        statement.bindBlob(25, WorkTypeConverters.fromNetworkRequest$work_runtime_release(constraints.getRequiredNetworkRequestCompat$work_runtime_release()));
        statement.bindLong(26, constraints.requiresCharging() ? 1 : 0);
        statement.bindLong(27, constraints.requiresDeviceIdle() ? 1 : 0);
        statement.bindLong(28, constraints.requiresBatteryNotLow() ? 1 : 0);
        statement.bindLong(29, constraints.requiresStorageNotLow() ? 1 : 0);
        statement.bindLong(30, constraints.getContentTriggerUpdateDelayMillis());
        statement.bindLong(31, constraints.getContentTriggerMaxDelayMillis());
        statement.bindBlob(32, WorkTypeConverters.setOfTriggersToByteArray(constraints.getContentUriTriggers()));
    }
}
