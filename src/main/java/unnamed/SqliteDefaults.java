package unnamed;

/**
 * Defaults of the bundled SQLite driver as SqliteConnectionManager opens a file with them.
 */
public final class SqliteDefaults {
    /**
     * The open flags: read-write (2) and create (4), SQLite's SQLITE_OPEN_READWRITE |
     * SQLITE_OPEN_CREATE, the driver's default for a file it opens.
     */
    public static final int importJobs = 6;

    private SqliteDefaults() {
    }
}
