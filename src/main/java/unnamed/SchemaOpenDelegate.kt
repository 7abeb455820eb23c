package unnamed

import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.runBlocking

/**
 * The schema of one database for Room: its version and identity hashes, and the steps Room runs
 * when it creates, migrates, checks and opens the file. toRoomDelegate hands these steps to Room
 * on Room's own connections.
 */
abstract class SchemaOpenDelegate(
    @JvmField val version: Int,
    @JvmField val identityHash: String,
    @JvmField val legacyIdentityHash: String,
) : DatabaseOpenDelegate {

    abstract fun dropAllTables(db: AppDatabase)

    /** Runs once, right after the tables of a new database were created. */
    abstract suspend fun runCallback(db: AppDatabase)

    /** Runs after the migrations: it puts back the triggers that keep the _fts tables in step. */
    abstract fun PendingChanges(db: AppDatabase)

    abstract suspend fun onValidateSchema(db: AppDatabase): ValidationResult

    abstract suspend fun onOpen(db: AppDatabase)

    /** Runs the open step on a connection that the driver wrapper (MultiTypeWrapper.open) made. */
    fun applyTo(connection: SQLiteConnection) = toRoomDelegate().onOpen(connection)

    /** The table tableName as the database holds it. */
    protected fun read(db: AppDatabase, tableName: String): TableInfo = TableInfo.read(db, tableName)

    /**
     * Room calls these steps without a coroutine; none of them waits on anything, so each runs to
     * its end on the calling thread. Before the migrations the FTS triggers are dropped, as the
     * migrations rebuild the tables they sit on.
     */
    fun toRoomDelegate(): RoomOpenDelegate =
        object : RoomOpenDelegate(version, identityHash, legacyIdentityHash) {
            override fun createAllTables(connection: SQLiteConnection) =
                migrate(AppDatabaseConnection.wrap(connection))

            override fun dropAllTables(connection: SQLiteConnection) =
                this@SchemaOpenDelegate.dropAllTables(AppDatabaseConnection.wrap(connection))

            override fun onCreate(connection: SQLiteConnection) = runBlocking {
                runCallback(AppDatabaseConnection.wrap(connection))
            }

            override fun onPreMigrate(connection: SQLiteConnection) =
                AppDatabaseConnection.dropFtsSyncTriggers(connection)

            override fun onPostMigrate(connection: SQLiteConnection) =
                PendingChanges(AppDatabaseConnection.wrap(connection))

            override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                val result: unnamed.ValidationResult = runBlocking {
                    this@SchemaOpenDelegate.onValidateSchema(AppDatabaseConnection.wrap(connection))
                }
                return RoomOpenDelegate.ValidationResult(result.isValid, result.expectedFoundMsg)
            }

            override fun onOpen(connection: SQLiteConnection) = runBlocking {
                this@SchemaOpenDelegate.onOpen(AppDatabaseConnection.wrap(connection))
            }
        }
}
