package unnamed;

/**
 * One migration step from startVersion to endVersion; subclasses override migrateDatabase, or
 * migrateConnection for other connection types.
 */
public abstract class SchemaMigration2 {
	public final int startVersion;
	public final int endVersion;

	public SchemaMigration2(int startVersion, int endVersion) {
		this.startVersion = startVersion;
		this.endVersion = endVersion;
	}

	/**
	 * Implementors should migrate the database (via the supplied connection) from a
	 * {@link #startVersion} value to a {@link #endVersion} value.
	 *
	 * @param connection The SQLiteDriver connection to use on migration.
	 */
	public void migrateConnection(AppDatabase connection) {
		// Only a SqliteAppDatabase is unwrapped and forwarded to migrateDatabase; any other
		// connection type throws unless this method is overridden.
		if (connection instanceof SqliteAppDatabase) {
			DatabaseHandle sqliteDriverConnection = ((SqliteAppDatabase) connection).connection;
			migrateDatabase(sqliteDriverConnection);
		} else {
			throw new UnimplementedError("Migration functionality with a provided SQLiteDriver requires overriding the" + " migrate(SQLiteConnection) function.");
		}
	}

	/**
	 * Implementors should migrate the database (via the supplied {@link DatabaseHandle}) from a
	 * {@link #startVersion} value to a {@link #endVersion} value.
	 *
	 * @param db The Android SQLite database to perform migration against.
	 */
	public void migrateDatabase(DatabaseHandle db) {
		throw new UnimplementedError("Migration functionality with a SupportSQLiteDatabase (without a provided SQLiteDriver) requires overriding the" + " migrate(SupportSQLiteDatabase) function.");
	}
}
