package unnamed;

import androidx.sqlite.SQLiteConnection;

/**
 * The connection that the schema, migration and DAO code runs its SQL on: androidx.sqlite's
 * SQLiteConnection, whose statements come back as SqlStatement. compileStatement, prepareStatement and
 * safeCompileStatement are the same prepare under the names the callers use (query, in
 * AppDatabaseSql, too); a query is stepped through with moveToNext.
 */
public interface AppDatabase extends SQLiteConnection {

    @Override
    SqlStatement prepare(String sql);

    default SqlStatement compileStatement(String sql) {
        return prepare(sql);
    }

    default SqlStatement prepareStatement(String sql) {
        return prepare(sql);
    }

    default SqlStatement safeCompileStatement(String sql) {
        return prepare(sql);
    }

    default SqlStatement compileQuery(String sql) {
        return prepare(sql);
    }

    /**
     * Runs one statement that returns no rows, and closes it even when it fails.
     */
    default void execSql(String sql) {
        SqlStatement statement = prepare(sql);
        try {
            statement.step();
        } finally {
            statement.close();
        }
    }
}
