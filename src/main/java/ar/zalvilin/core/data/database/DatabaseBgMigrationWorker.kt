package ar.zalvilin.core.data.database

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import ar.zalvilin.core.domain.PrefValueWriter
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import unnamed.BooleanUtils
import unnamed.Delays
import unnamed.MultiStateCoroutine

/**
 * The "database_bg_migration_work" that AppLifecycleObserver enqueues when the app goes to the
 * background while the guide's programmes still wait for their move to TvgPrograms.db
 * (AppPreferences.tvgProgramsBgMigrationVersion below 1). Its steps are MultiStateCoroutine case
 * 12: it retries while the app or a player is in use, then migrates.
 */
class DatabaseBgMigrationWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    companion object {
        /** The name of the guide database's copy that a schema change left behind. */
        private const val OLD_DATABASE_NAME = "TvgPrograms.db.old"

        /** The Java form of [migrate], for the state machines that pass their own continuation. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun migrate(worker: DatabaseBgMigrationWorker, completion: Continuation<*>): Any? =
            Delays.callSuspending(completion as Continuation<Any?>) { worker.migrate() }

        /** The name case 12 calls [migrate] by. */
        @JvmStatic
        fun doMigration(worker: DatabaseBgMigrationWorker, completion: Continuation<*>): Any? = migrate(worker, completion)
    }

    override suspend fun doWork(): Result = suspendCoroutineUninterceptedOrReturn { completion ->
        MultiStateCoroutine(this, null, 12).invoke(null, completion)
    }

    /**
     * The guide is read into TvgPrograms.db anew by its next update, so what is left of the old
     * copy (the TvgPrograms.db.old files, as SuspendQueryTask kind 0 removes them) goes, and the
     * migration is marked done (version 1, as DatabaseMaintenance marks a new TvgPrograms.db).
     * True once it is done; false makes the worker retry.
     */
    suspend fun migrate(): Boolean {
        val folder = applicationContext.getDatabasePath(OLD_DATABASE_NAME).parentFile
        var removed = true
        folder?.listFiles()?.forEach { file ->
            if (file.name.startsWith(OLD_DATABASE_NAME) && !file.delete()) {
                removed = false
            }
        }
        if (removed) {
            BooleanUtils.writeFlag(1, PrefValueWriter(10))
        }
        return removed
    }
}
