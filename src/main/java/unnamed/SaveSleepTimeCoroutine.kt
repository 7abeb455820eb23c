package unnamed

import androidx.room.util.performSuspending
import ar.zalvilin.core.data.database.TvPlayerDatabase

suspend fun saveSleepTimeCoroutine(
    switchId: Int,
    query: Long,
    share: Boolean,
    comparison: Long,
    sortingSummary: SleepTimeStore?
) {
    when (switchId) {
        0 -> {
            // A non-zero query wins; comparison is only used when query is 0, and both zero does
            // nothing.
            if (query != 0L) {
                CoroutineLauncher.withContext(
                    DispatcherKeys.INSTANCE + DispatcherHolder.INSTANCE, StartupCheckCoroutine(query, share, null, 0)
                )
            } else {
                if (comparison != 0L) {
                    // sortingSummary must be non-null whenever query is 0 and comparison is not.
                    val flow = sortingSummary!!.createFlow(share, comparison)
                    CoroutineLauncher.withContext(
                        DispatcherKeys.INSTANCE + DispatcherHolder.INSTANCE, MultiStateCoroutine(flow, null, 1)
                    )
                }
            }
        }

        else -> {
            // share picks the final recording status.
            val status = if (share) {
                RecordingStatus.COMPLETED
            } else {
                RecordingStatus.FAILED
            }
            val dao = TvPlayerDatabase.getInstance().recordingDao()
            performSuspending(dao.__db, false, true, DatabaseUpdateLambda(dao, status, comparison, null, 6))
            // Milliseconds truncated to whole seconds, e.g. 12,999 ms gives 12.
            val nowSeconds = System.currentTimeMillis() / 1000
            // Runs after the status update finishes, as a separate suspending call.
            performSuspending(dao.__db, false, true, DaoQuery(nowSeconds, comparison, null, 11))
        }
    }
}
