package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/**
 * Gives a connection that Room hands out (to the open delegate, the migrations and the DAO
 * blocks) the AppDatabase surface the project's SQL code calls. Every call goes to the wrapped
 * connection, so the schema and migration code runs on Room's own connection.
 */
public final class AppDatabaseConnection implements AppDatabase {
    public final SQLiteConnection connection;

    public AppDatabaseConnection(SQLiteConnection connection) {
        this.connection = connection;
    }

    /**
     * A connection that already is an AppDatabase comes back as it is.
     */
    public static AppDatabase wrap(SQLiteConnection connection) {
        if (connection instanceof AppDatabase) {
            return (AppDatabase) connection;
        }
        return new AppDatabaseConnection(connection);
    }

    /**
     * The connection Room gave, for Room's own calls that look at its class.
     */
    public static SQLiteConnection unwrap(SQLiteConnection connection) {
        if (connection instanceof AppDatabaseConnection) {
            return ((AppDatabaseConnection) connection).connection;
        }
        return connection;
    }

    /**
     * A statement Room prepared, under the SqlStatement names.
     */
    public static SqlStatement wrap(SQLiteStatement statement) {
        if (statement instanceof SqlStatement) {
            return (SqlStatement) statement;
        }
        return new Statement(statement);
    }

    /**
     * Runs a DAO block (a suspend lambda taking the AppDatabase) on a connection of db, in a
     * coroutine: Room picks the reader or writer connection and opens the transaction.
     */
    public static Object performSuspending(RoomDatabase db, boolean readOnly, boolean inTransaction,
                                           Function2 block, Continuation continuation) {
        return DBUtil.performSuspending(db, readOnly, inTransaction,
                connection -> runBlock(block, connection), continuation);
    }

    /**
     * The same, for callers outside any coroutine: the calling thread waits for the result.
     */
    public static Object performBlocking(RoomDatabase db, boolean readOnly, boolean inTransaction,
                                         Function2 block) {
        return DBUtil.performBlocking(db, readOnly, inTransaction, connection -> runBlock(block, connection));
    }

    /**
     * The blocks only run SQL and wait on nothing, so each runs to its end on the connection's
     * thread. Their completion is handed on as both a Continuation and an Emitter, the two forms
     * the blocks cast it to.
     */
    @SuppressWarnings("unchecked")
    static Object runBlock(Function2 block, SQLiteConnection connection) {
        AppDatabase db = wrap(connection);
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, completion) -> block.invoke(db, completion));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    /**
     * Drops the triggers that keep the _fts tables in step with their tables, before a migration
     * rebuilds those tables; the schema code creates them again after it.
     */
    public static void dropFtsSyncTriggers(SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(unwrap(connection));
    }

    @Override
    public SqlStatement prepare(String sql) {
        return new Statement(connection.prepare(sql));
    }

    @Override
    public void close() {
        connection.close();
    }

    /**
     * A SQLiteStatement under the SqlStatement names: bindString is bindText, getString is
     * getText, moveToNext is step, and bindLong also takes the value first.
     */
    static final class Statement implements SqlStatement {
        private final SQLiteStatement statement;

        Statement(SQLiteStatement statement) {
            this.statement = statement;
        }

        @Override
        public void bindInt(int index, int value) {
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
        public void bindText(int index, String value) {
            statement.bindText(index, value);
        }

        @Override
        public void bindBlob(int index, byte[] value) {
            statement.bindBlob(index, value);
        }

        @Override
        public void bindLong(long value, int index) {
            statement.bindLong(index, value);
        }

        @Override
        public void bindLong(int index, long value) {
            statement.bindLong(index, value);
        }

        @Override
        public void bindNull(int index) {
            statement.bindNull(index);
        }

        @Override
        public boolean moveToNext() {
            return statement.step();
        }

        @Override
        public boolean step() {
            return statement.step();
        }

        /**
         * Starts the rows again from the first one; the bindings stay.
         */
        @Override
        public boolean moveToFirst() {
            statement.reset();
            return statement.step();
        }

        @Override
        public void reset() {
            statement.reset();
        }

        @Override
        public int getColumnCount() {
            return statement.getColumnCount();
        }

        @Override
        public String getColumnName(int columnIndex) {
            return statement.getColumnName(columnIndex);
        }

        @Override
        public int getColumnType(int columnIndex) {
            return statement.getColumnType(columnIndex);
        }

        @Override
        public String getString(int columnIndex) {
            return statement.getText(columnIndex);
        }

        @Override
        public String getText(int columnIndex) {
            return statement.getText(columnIndex);
        }

        @Override
        public int getInt(int columnIndex) {
            return (int) statement.getLong(columnIndex);
        }

        @Override
        public long getLong(int columnIndex) {
            return statement.getLong(columnIndex);
        }

        @Override
        public double getDouble(int columnIndex) {
            return statement.getDouble(columnIndex);
        }

        @Override
        public byte[] getBlob(int columnIndex) {
            return statement.getBlob(columnIndex);
        }

        @Override
        public boolean isNull(int columnIndex) {
            return statement.isNull(columnIndex);
        }

        @Override
        public void clearBindings() {
            statement.clearBindings();
        }

        @Override
        public void close() {
            statement.close();
        }
    }
}
