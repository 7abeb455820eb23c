package unnamed;

/**
 * A connection of the bundled SQLite driver (SqliteConnectionManager.pollTask): the native handle
 * the driver's open answered, and whether it is closed. The bundled driver is not served here
 * (its natives stay unbound), so no handle is ever had and no statement can be prepared.
 */
public final class SqliteConnection implements AppDatabase {
    public final long handle;
    public boolean closed;

    public SqliteConnection(long handle) {
        this.handle = handle;
    }

    /** No statement without the bundled driver's native prepare. */
    @Override
    public SqlStatement prepare(String sql) {
        if (closed) {
            IntRanges.throwIfClosed(21, "connection is closed");
        }
        throw new IllegalStateException("the bundled SQLite driver is not available");
    }

    @Override
    public void close() {
        closed = true;
    }
}
