package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase
import kotlinx.coroutines.CoroutineScope

/**
 * The reminder steps of the browse screens, picked by kind: 11 stores the screen's pending
 * programme as a reminder, 12 deletes a stored reminder. Either way the reminder alarm is then set
 * again, for the earliest reminder left.
 */
class SuspendTaskLambda(
    private val subject: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : ScopeBlock() {

    override suspend fun run(scope: CoroutineScope): Any? {
        val dao = TvPlayerDatabase.getInstance().reminderDao()
        if (kind == 11) {
            val pending = (subject as BaseBrowseFragment).pendingItem ?: return Unit
            val item = pending.item
            val entry = ReminderEntity(0L, pending.channelId, item.startEpochSeconds, item.stopEpochSeconds, item.title, item.desc)
            val insert: suspend (Any?) -> Unit = { connection -> dao.insertAdapter.insert(connection as AppDatabase, entry) }
            QueryRunner.performSuspending<Any?>(insert as Function2<*, *, *>, dao.database, false, true)
        } else {
            QueryRunner.perform<Any?>(PlaylistDataQuery((subject as ReminderEntity).id, null, 16), dao.database, false, true)
        }
        ScheduleAlarmCoroutine(0L, 1).run(scope)
        return Unit
    }
}
