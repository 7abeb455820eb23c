package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase

suspend fun DatabaseCleanupCoroutine(list: java.util.ArrayList<Any?>, caseIndex: Int) {
    when (caseIndex) {
        0 -> {
            val database = TvPlayerDatabase.database
            val dao = database.channelGroupOptionsDao()
            DbAdapter.runSuspending(DaoTask(dao, list, null, 7), dao.db, false, true)
        }
        // Cases 1 and 4+ skip empty lists, then relaunch this function as case 2 or 3 under
        // CoroutineContextHolder.context.
        1 -> if (list.isNotEmpty()) {
            CoroutineLauncher.launchCleanup(CoroutineContextHolder.context) { DatabaseCleanupCoroutine(list, 2) }
        }
        2 -> {
            val database = TvPlayerDatabase.database
            // Cases 2 and 3 differ only in the last ListTransactionTask argument, 0 versus 1.
            TransactionRunner.runInTransaction(database, ListTransactionTask(list, null, 0))
        }
        3 -> {
            val database = TvPlayerDatabase.database
            TransactionRunner.runInTransaction(database, ListTransactionTask(list, null, 1))
        }
        else -> if (list.isNotEmpty()) {
            CoroutineLauncher.launchCleanup(CoroutineContextHolder.context) { DatabaseCleanupCoroutine(list, 3) }
        }
    }
}
