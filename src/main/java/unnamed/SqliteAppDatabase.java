package unnamed;

import androidx.sqlite.driver.AndroidSQLiteConnection;

/**
 * A connection over a framework database (Room's connection over a support database, which
 * SchemaMigration2 unwraps as SqliteConnectionWrapper): the DatabaseHandle under the AppDatabase
 * surface. Its statements are androidx.sqlite's own for the platform database.
 */
public final class SqliteAppDatabase implements AppDatabase {
    public final DatabaseHandle connection;
    private final AndroidSQLiteConnection driverConnection;

    public SqliteAppDatabase(DatabaseHandle handle) {
        this.connection = handle;
        this.driverConnection = new AndroidSQLiteConnection(handle.database);
    }

    @Override
    public SqlStatement prepare(String sql) {
        return AppDatabaseConnection.wrap(driverConnection.prepare(sql));
    }

    @Override
    public void close() {
        driverConnection.close();
    }
}
