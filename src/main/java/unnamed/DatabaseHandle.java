package unnamed;

import android.database.sqlite.SQLiteDatabase;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * The app's copy of androidx.sqlite's framework database wrapper (FrameworkSQLiteDatabase, whose
 * statics the library keeps private): the platform database it wraps, the conflict clauses of its
 * inserts and updates, and the reflected getThreadSession method that its transaction start looks
 * beginTransaction up on (DeviceProbe 24 and 25). Only the members the files use are here.
 */
public final class DatabaseHandle {
    /** The conflict clauses by SQLiteDatabase's CONFLICT_* value, as the library's CONFLICT_VALUES. */
    public static final String[] methodNames = {"", " OR ROLLBACK ", " OR ABORT ", " OR FAIL ", " OR IGNORE ", " OR REPLACE "};

    /** SQLiteDatabase.getThreadSession, made accessible; null where the platform refuses it. */
    public static final Lazy beginTransactionLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new DeviceProbe(24).getData());

    public final SQLiteDatabase database;

    public DatabaseHandle(SQLiteDatabase database) {
        this.database = database;
    }
}
