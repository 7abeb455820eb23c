/*
 * Synchronises program data for one stored channel entry and reports progress through
 * XmltvUpdater.updateStatus. After the retry call and status 1, it stops with status 2 for a
 * channelId of 0, or with status 3 when no entry exists. Otherwise it loads every program that
 * shares the entry's sourceId and starts one ProgramUpdateTask per program as an async child of
 * the given scope. It waits for all of them and passes the collected results, with the entry, to
 * SyncResultTask under AppKeys.INSTANCE.
 */
package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * Runs [XmltvUpdater] for every program stored for the entry with [channelId]
 * in parallel and hands the collected results to [SyncResultTask].
 */
class ProgramSyncCoroutine(
    val source: XmltvUpdater,
    val channelId: Long,
    val forceRefresh: Boolean,
    val name: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        retry(block = RetryAction(1))
        XmltvUpdater.updateStatus(source, 1)

        // A channelId of 0 is treated as no entry, so no database lookup happens.
        if (channelId == 0L) {
            XmltvUpdater.updateStatus(source, 2)
            return
        }

        DispatcherKeys.INSTANCE
        val cfg = TvPlayerDatabase.INSTANCE.getDatabase().channel2Dao().getById(channelId)
        if (cfg == null) {
            XmltvUpdater.updateStatus(source, 3)
            return
        }

        val programs = TvPlayerDatabase.INSTANCE.getDatabase().programDao().getBySourceId(cfg.sourceId)
        val tasks = programs.map { program ->
            scope.async(block = ProgramUpdateTask(source, program, forceRefresh))
        }
        // awaitAll throws if any task fails, and then SyncResultTask never runs.
        val results = collectResults(tasks.awaitAll())

        withContext(AppKeys.INSTANCE, SyncResultTask(source, results, name, cfg))
    }
}
