package unnamed;

import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * Lets a query's binder written for a SupportSQLiteProgram bind its arguments to a driver
 * statement (SortOptionsFunction kind 0), as Room does when it runs such a query on a connection.
 * Only binding goes through; closing is left to the statement's owner.
 */
public final class StatementWriter implements SupportSQLiteProgram {
    public final SQLiteStatement statement;

    public StatementWriter(SQLiteStatement statement) {
        this.statement = statement;
    }

    @Override
    public void bindNull(int index) {
        statement.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        statement.bindText(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        statement.bindBlob(index, value);
    }

    @Override
    public void clearBindings() {
        statement.clearBindings();
    }

    @Override
    public void close() {
    }
}
