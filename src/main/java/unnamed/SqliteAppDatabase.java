package unnamed;

import androidx.sqlite.driver.AndroidSQLiteConnection;

/**
 * The app's copy of androidx.sqlite's framework connection (what AndroidSQLiteDriver opens): the
 * platform database of a DatabaseHandle under the AppDatabase surface. Its statements are the
 * library's own.
 */
public final class SqliteAppDatabase implements AppDatabase {
    public final AndroidSQLiteConnection connection;

    public SqliteAppDatabase(DatabaseHandle handle) {
        this.connection = new AndroidSQLiteConnection(handle.database);
    }

    @Override
    public SqlStatement prepare(String sql) {
        return AppDatabaseConnection.wrap(connection.prepare(sql));
    }

    @Override
    public void close() {
        connection.close();
    }
}
