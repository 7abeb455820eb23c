/*
 * Runs one of two saves chosen by switchId. Case 0 saves a group's options: when query is non-zero
 * it runs StartupCheckCoroutine on DispatcherHolder.INSTANCE, when only comparison is non-zero it
 * runs MultiStateCoroutine on a flow built by sortingSummary, and when both are 0 it does nothing.
 * Any other switchId stores a recording outcome through two database operations run one after the
 * other. SaveSleepTimeCoroutine wraps case 0 as a suspend lambda.
 */
package unnamed

import androidx.room.util.performSuspending
import ar.zalvilin.core.data.database.TvPlayerDatabase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun saveSleepTimeCoroutine(
    switchId: Int,
    query: Long,
    share: Boolean,
    comparison: Long,
    sortingSummary: GroupsViewModel?
) {
    when (switchId) {
        0 -> {
            // A non-zero query takes precedence, and comparison is only looked at when query is 0.
            if (query != 0L) {
                CoroutineLauncher.withContext(
                    DispatcherHolder.INSTANCE, StartupCheckCoroutine(query, share, null, 0)
                )
            } else {
                if (comparison != 0L) {
                    // sortingSummary must be non-null on this path (query 0 and comparison
                    // non-zero), or the !! throws.
                    val flow = sortingSummary!!.createFlow(share, comparison)
                    CoroutineLauncher.withContext(
                        DispatcherHolder.INSTANCE, MultiStateCoroutine(flow, null, 1)
                    )
                }
            }
        }

        else -> {
            // share picks the status: true stores COMPLETED and false stores FAILED.
            val status = if (share) {
                RecordingStatus.COMPLETED
            } else {
                RecordingStatus.FAILED
            }
            val dao = TvPlayerDatabase.getInstance().recordingDao()
            QueryRunner.perform<Any?>(DatabaseUpdateLambda(dao, status, comparison, null, 6), dao.owner, false, true)
            // Whole seconds, so 5_432 ms becomes 5; the second operation gets this value together
            // with comparison, after the status update.
            val nowSeconds = System.currentTimeMillis() / 1000
            QueryRunner.perform<Any?>(DaoQuery(nowSeconds, comparison, null, 11), dao.owner, false, true)
        }
    }
}

/**
 * The save of a group switch as ChannelGroupsFragment launches it (case 0 above): [optionsId] the
 * group's options row (0: none yet), [checked] the switch, [groupId] the group of [viewModel]'s
 * playlist.
 */
class SaveSleepTimeCoroutine(
    private val optionsId: Long,
    private val checked: Boolean,
    private val groupId: Long,
    private val viewModel: GroupsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored and case 0 is always taken, with optionsId passed as query and groupId
     * as comparison.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        saveSleepTimeCoroutine(0, optionsId, checked, groupId, viewModel)
    }
}
