package unnamed

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import ar.zalvilin.core.data.database.TvgProgramsDatabase
import ar.zalvilin.core.domain.AppPreferences
import ar.zalvilin.core.domain.PrefValueWriter

/**
 * The open callback of the two databases (kind 0 TvPlayer.db, 1 TvgPrograms.db): Room runs
 * optimizeDatabase each time a connection opens and runCleanup once, when the database is
 * created. Any kind other than 0 takes the second branch of each method.
 */
class DatabaseMaintenance(val kind: Int) : RoomDatabase.Callback() {

    override fun onOpen(connection: SQLiteConnection) {
        kotlinx.coroutines.runBlocking { optimizeDatabase(AppDatabaseConnection.wrap(connection)) }
    }

    override fun onCreate(connection: SQLiteConnection) {
        kotlinx.coroutines.runBlocking { runCleanup(AppDatabaseConnection.wrap(connection)) }
    }

    suspend fun optimizeDatabase(db: AppDatabase) {
        when (kind) {
            0 -> {
                db.query("PRAGMA synchronous = NORMAL")
                if (BooleanUtils.getCount(AppPreferences.tvPlayerDbCorruptionStrikes.read(AppPreferences.propertyDelegates[23], AppPreferences.settings) as Int) != 0)
                    BooleanUtils.writeFlag(0, PrefValueWriter(3))
            }
            else -> {
                db.query("PRAGMA synchronous = NORMAL")
                // One-shot: the flag is cleared before the flush runs
                if (!DisplayUtils.awaitingResult) return
                DisplayUtils.awaitingResult = false
                TvgProgramsDatabase.instance.flush(ConnectionWrapper(16, db))
            }
        }
    }

    suspend fun runCleanup(db: AppDatabase) {
        when (kind) {
            0 -> BooleanUtils.writeFlag(2, CaseDispatcher(3))
            else -> {
                // Both initialization steps run on this one connection, the full-text table before
                // the indexes.
                val connection = ConnectionWrapper(16, db)
                TvgProgramsDatabase.instance.recreateFtsTable(connection, false)
                TvgProgramsDatabase.instance.createIndexes(connection)
                BooleanUtils.writeBoolean(false, PrefValueWriter(9))
                BooleanUtils.writeFlag(1, PrefValueWriter(10))
            }
        }
    }
}
