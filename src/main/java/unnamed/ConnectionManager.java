package unnamed;

import androidx.room.BaseRoomConnectionManager;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * The state a database's driver wrapper (MultiTypeWrapper.open) opens connections with: the
 * app's copy of Room's connection manager, whose configure steps Room keeps private. config is
 * the database's DatabaseConfig and delegate its SchemaOpenDelegate; opened is set once a first
 * connection has set the file up, and initializing holds while that runs.
 */
public final class ConnectionManager {
    public final Object config;
    public final Object delegate;
    public boolean opened;
    public boolean initializing;

    public ConnectionManager(DatabaseConfig config, SchemaOpenDelegate delegate) {
        this.config = config;
        this.delegate = delegate;
    }

    /**
     * Sets up the file on the first connection, as Room's configureDatabase does: journal mode
     * (write-ahead log for open mode 3), synchronous flag and busy timeout, then, in one exclusive
     * transaction, the tables are made for a new file (user_version 0) or, for another version,
     * dropped and made again when the configuration allows it (no migrations are held here), and
     * user_version is set; last the delegate's open step runs.
     */
    public static void createSchema(ConnectionManager manager, SQLiteConnection connection) {
        DatabaseConfig config = (DatabaseConfig) manager.config;
        SchemaOpenDelegate delegate = (SchemaOpenDelegate) manager.delegate;
        RoomOpenDelegate steps = delegate.toRoomDelegate();
        boolean wal = config.openMode == 3;
        SQLite.execSQL(connection, wal ? "PRAGMA journal_mode = WAL" : "PRAGMA journal_mode = TRUNCATE");
        SQLite.execSQL(connection, wal ? "PRAGMA synchronous = NORMAL" : "PRAGMA synchronous = FULL");
        configureConnection(connection);
        int version;
        SQLiteStatement statement = connection.prepare("PRAGMA user_version");
        try {
            statement.step();
            version = (int) statement.getLong(0);
        } finally {
            statement.close();
        }
        if (version != delegate.version) {
            SQLite.execSQL(connection, "BEGIN EXCLUSIVE TRANSACTION");
            try {
                if (version != 0) {
                    if (config.requireMigration) {
                        throw new IllegalStateException("A migration from " + version + " to "
                                + delegate.version + " was required but not found.");
                    }
                    steps.dropAllTables(connection);
                }
                steps.createAllTables(connection);
                steps.onCreate(connection);
                SQLite.execSQL(connection, "PRAGMA user_version = " + delegate.version);
            } catch (RuntimeException failure) {
                SQLite.execSQL(connection, "ROLLBACK TRANSACTION");
                throw failure;
            }
            SQLite.execSQL(connection, "END TRANSACTION");
        }
        delegate.applyTo(connection);
    }

    /** Each later connection waits up to Room's busy timeout for a locked file. */
    public static void configureConnection(SQLiteConnection connection) {
        SQLite.execSQL(connection, "PRAGMA busy_timeout = " + BaseRoomConnectionManager.BUSY_TIMEOUT_MS);
    }
}
