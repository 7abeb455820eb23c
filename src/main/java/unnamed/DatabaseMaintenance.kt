package unnamed

import ar.zalvilin.core.data.database.TvgProgramsDatabase
import ar.zalvilin.core.domain.AppPreferences
import ar.zalvilin.core.domain.PrefValueWriter

/**
 * Any kind other than 0 takes the second branch of each method.
 */
class DatabaseMaintenance(val kind: Int) {

    suspend fun optimizeDatabase(db: AppDatabase) {
        when (kind) {
            0 -> {
                db.query("PRAGMA synchronous = NORMAL")
                if (BooleanUtils.readCount(AppPreferences.tvPlayerDbCorruptionStrikes) != 0)
                    BooleanUtils.writeFlag(0, PrefValueWriter(3))
            }
            else -> {
                db.query("PRAGMA synchronous = NORMAL")
                // One-shot: the flag is cleared before the flush runs
                if (!DisplayUtils.isInitialized) return
                DisplayUtils.isInitialized = false
                TvgProgramsDatabase.instance.flush(ConnectionWrapper(16, db))
            }
        }
    }

    suspend fun runCleanup(db: AppDatabase) {
        when (kind) {
            0 -> BooleanUtils.writeFlag(2, CaseDispatcher(3))
            else -> {
                // Both initialization steps run on this one connection, initialize before
                // finishInitialization.
                val connection = ConnectionWrapper(16, db)
                TvgProgramsDatabase.instance.initialize(connection, false)
                TvgProgramsDatabase.instance.finishInitialization(connection)
                BooleanUtils.writeBoolean(false, PrefValueWriter(9))
                BooleanUtils.writeFlag(1, PrefValueWriter(10))
            }
        }
    }
}
