package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

suspend fun DatabaseCleanupCoroutine(list: java.util.ArrayList<Any?>, caseIndex: Int) {
    when (caseIndex) {
        0 -> {
            val database = TvPlayerDatabase.database
            val dao = database.channelGroupOptionsDao()
            QueryRunner.performSuspending<Any?>(DaoWriteBlock(dao, list, null, 7), dao.roomDatabase, false, true)
        }
        // Cases 1 and 4+ skip empty lists, then relaunch this function as case 2 or 3 under
        // the IO dispatcher.
        1 -> if (list.isNotEmpty()) {
            CoroutineLauncher.runWithContext(DispatcherHolder.IO) { DatabaseCleanupCoroutine(list, 2) }
        }
        2 -> {
            val database = TvPlayerDatabase.database
            // Cases 2 and 3 differ only in the last ListTransactionTask argument, 0 versus 1.
            fetchChannels(database.getDatabase(), ListTransactionTask(list, null, 0))
        }
        3 -> {
            val database = TvPlayerDatabase.database
            fetchChannels(database.getDatabase(), ListTransactionTask(list, null, 1))
        }
        else -> if (list.isNotEmpty()) {
            CoroutineLauncher.runWithContext(DispatcherHolder.IO) { DatabaseCleanupCoroutine(list, 3) }
        }
    }
}

/**
 * The function above as the suspend block the screens launch (PlaylistOrderFragment with case 1,
 * CategoryFilterFragment with case 4): invoke takes the scope and the completion and returns the
 * result or COROUTINE_SUSPENDED.
 */
class DatabaseCleanupCoroutine(
    private val list: java.util.ArrayList<Any?>,
    completion: kotlin.coroutines.Continuation<Any?>?,
    private val caseIndex: Int,
) : (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (suspend { DatabaseCleanupCoroutine(list, caseIndex) })
            .startCoroutineUninterceptedOrReturn(completion as kotlin.coroutines.Continuation<Unit>)
}
