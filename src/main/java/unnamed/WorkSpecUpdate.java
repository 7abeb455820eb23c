/*
 * Function object that writes a timestamp into one workspec row through a compiled statement;
 * variant 0 sets schedule_requested_at and returns the changed-row count, any other variant sets
 * last_enqueue_time and returns UnitValue.INSTANCE.
 */
package unnamed;

import androidx.room.util.SQLiteConnectionUtil;

public final class WorkSpecUpdate implements ResultFunction {

    public final String workSpecId;

    public final long scheduleTime;

    public final int variant;

    public WorkSpecUpdate(final long scheduleTime, int variant, final String workSpecId) {
        this.variant = variant;
        this.scheduleTime = scheduleTime;
        this.workSpecId = workSpecId;
    }

    @Override
    public final Object invoke(final Object _this) {
        // The argument must be an AppDatabase; anything else throws ClassCastException at the
        // cast.
        switch (this.variant) {
            case 0:
                //_this cast to AppDatabase
                SqlStatement _stmt = ((AppDatabase) (_this)).compileStatement("UPDATE workspec SET schedule_requested_at=? WHERE id=?");
                int _result;
                try {
                    final SqlStatement _argIndex = _stmt;
                    // The time fills the first placeholder and the id the second, matching the
                    // order in the SQL.
                    _argIndex.bindLong(scheduleTime, 1);
                    _argIndex.bindString(2, workSpecId);
                    _argIndex.moveToNext();
                    // Example: an id that matches one row yields 1, while an id with no row yields
                    // 0.
                    _result = SQLiteConnectionUtil.getTotalChangedRows((AppDatabase) (_this));
                } finally {
                    // Closing in finally releases the statement even when binding or stepping
                    // throws.
                    _stmt.close();
                }
                return _result;
            default:
                //_this cast to AppDatabase
                _stmt = ((AppDatabase) (_this)).compileStatement("UPDATE workspec SET last_enqueue_time=? WHERE id=?");
                try {
                    final SqlStatement _argIndex = _stmt;
                    _argIndex.bindLong(scheduleTime, 1);
                    _argIndex.bindString(2, workSpecId);
                    _argIndex.moveToNext();
                } finally {
                    _stmt.close();
                }
                return UnitValue.INSTANCE;
        }
    }
}
