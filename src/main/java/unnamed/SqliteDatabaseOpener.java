/*
 * Opens or creates a SQLite database file at the given path and wraps it as an AppDatabase. Each
 * pollTask call opens a new connection, and isEmpty2 always reports true.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class SqliteDatabaseOpener implements TaskSource {
    @Override
    public final AppDatabase pollTask(String str) {
        // The null cursor factory selects default cursors. A path that cannot be opened throws
        // SQLiteException.
        SQLiteDatabase openOrCreateDatabase = SQLiteDatabase.openOrCreateDatabase(str, null);
        DatabaseHandle databaseHandle = new DatabaseHandle(openOrCreateDatabase);
        return new SqliteAppDatabase(databaseHandle);
    }

    @Override
    public final boolean isEmpty2() {
        return true;
    }
}
