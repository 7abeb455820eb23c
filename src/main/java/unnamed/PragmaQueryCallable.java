/*
 * Opens a SQLite connection from the wrapper using the stored string; kind 0 also makes the
 * connection read-only.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

public final class PragmaQueryCallable implements ObjectProvider {
    public final int kind;
    public final MultiTypeWrapper database;
    public final String sql;

    public PragmaQueryCallable(MultiTypeWrapper wrapper, String str, int i) {
        this.kind = i;
        this.database = wrapper;
        this.sql = str;
    }

    @Override
    public final Object getData() {
        int i = this.kind;
        String str = this.sql;
        MultiTypeWrapper wrapper = database;
        switch (i) {
            case 0:
                SQLiteConnection appDatabase = wrapper.open(str);
                // query_only = 1 makes SQLite refuse any statement that would change the database
                // on this connection.
                IntRanges.execute(appDatabase, "PRAGMA query_only = 1");
                return appDatabase;
            // Every kind other than 0 returns the plain connection.
            default:
                return wrapper.open(str);
        }
    }
}
