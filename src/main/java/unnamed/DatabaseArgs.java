package unnamed;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * What FactoryDispatcher's kind 5 builds a database helper from: the context, the file name (null
 * for a database in memory), its open callback, whether the file goes in the no-backup directory,
 * the schema version and whether write-ahead logging is on.
 */
public final class DatabaseArgs {
    public final Context context;
    public final String name;
    public final SupportSQLiteOpenHelper.Callback items;
    public final boolean noBackup;
    public final int version;
    public final boolean writeAheadLogging;

    public DatabaseArgs(Context context, String name, SupportSQLiteOpenHelper.Callback items, boolean noBackup,
            int version, boolean writeAheadLogging) {
        this.context = context;
        this.name = name;
        this.items = items;
        this.noBackup = noBackup;
        this.version = version;
        this.writeAheadLogging = writeAheadLogging;
    }
}
