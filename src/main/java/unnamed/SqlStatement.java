package unnamed;

/**
 * Binding indexes and column indexes are passed as int positions. It is androidx.sqlite's
 * SQLiteStatement under the names the DAO code calls.
 */
public interface SqlStatement extends AutoCloseable, androidx.sqlite.SQLiteStatement {
    void bindInt(int index, int value);
    void bindDouble(int index, double value);
    void bindString(int index, String value);
    void bindBlob(int index, byte[] value);
    /**
     * Binds value at the 1-based index: the value comes first, the index second. That is the
     * reverse of the other binders here and of androidx's bindLong(int index, long value), which
     * this statement has too; a long first is a value, an int first with a long second an index.
     */
    void bindLong(long value, int index);

    /**
     * An int value, value first as above; without it an int value would match both bindLong forms.
     */
    default void bindLong(int value, int index) {
        bindLong((long) value, index);
    }
    void bindNull(int index);

    /** A nullable long: null binds NULL (the form the series update of FetchBlock binds with). */
    default void bind(Long value, int index) {
        if (value == null) {
            bindNull(index);
        } else {
            bindLong(value.longValue(), index);
        }
    }

    boolean moveToNext();

    boolean moveToFirst();

    void reset();

    int getColumnCount();
    String getColumnName(int columnIndex);
    String getString(int columnIndex);
    int getInt(int columnIndex);
    long getLong(int columnIndex);
    double getDouble(int columnIndex);
    byte[] getBlob(int columnIndex);
    boolean isNull(int columnIndex);

    void clearBindings();
}
