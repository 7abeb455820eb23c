/*
 * Carries the settings a database is built from: how and where to open it, which callbacks run,
 * how migrations and type converters apply, and where queries execute. Each value is stored as
 * passed, with no checks or copies, so the lists and the set stay shared with the caller.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import android.content.Context;

import java.util.List;
import java.util.Set;

public final class DatabaseConfig {

    public final Context context;
    public final String name;
    public final SqliteConnectionManager openHelperFactory;

    public final List callbacks;
    public final int openMode;

    public final boolean allowMainThreadQueries;
    public final boolean multiInstanceInvalidation;
    public final Set migrationsNotRequiredFrom;
    public final List typeConverters;

    public final List autoMigrationSpecs;

    public final boolean requireMigration;
    public final TaskSource queryExecutorLabel;
    public final ExtraHolder extra;
    /**
     * The only mutable field; every new config starts with it set to true.
     */
    public boolean enabled;

    public DatabaseConfig(Context context, String name, SqliteConnectionManager sqliteConnectionManager,
                   List callbacks, int openMode, boolean allowMainThreadQueries,
                   boolean multiInstanceInvalidation, Set migrationsNotRequiredFrom,
                   List typeConverters, List autoMigrationSpecs, List clientNames,
                   boolean requireMigration, TaskSource queryExecutorLabel, CoroutineContext timeSource,
                   ExtraHolder extraHolder) {
        this.context = context;
        this.name = name;
        // Argument and field names differ here and at extra: sqliteConnectionManager becomes
        // openHelperFactory and extraHolder becomes extra.
        this.openHelperFactory = sqliteConnectionManager;
        this.callbacks = callbacks;
        this.openMode = openMode;
        this.allowMainThreadQueries = allowMainThreadQueries;
        this.multiInstanceInvalidation = multiInstanceInvalidation;
        this.migrationsNotRequiredFrom = migrationsNotRequiredFrom;
        this.typeConverters = typeConverters;
        this.autoMigrationSpecs = autoMigrationSpecs;
        this.requireMigration = requireMigration;
        this.queryExecutorLabel = queryExecutorLabel;
        this.extra = extraHolder;
        this.enabled = true;
    }
}
