package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase

/**
 * Runs one step for [channelList]:
 *
 *   stage 0, 3 and above → hand the database and a block built from the list to [fetchChannels]
 *   stage 1 and 2        → skip an empty list, else switch to [dispatcher] and run stage 3 or 4
 */
suspend fun cleanupDatabase(
    channelList: ArrayList<ChannelGroupData>,
    forceReload: Boolean,
    stage: Int,
) {
    when (stage) {
        0 -> fetchChannels(TvPlayerDatabase.database(), buildFetchCallback(channelList, forceReload, null, 0))
        // Stages 1 and 2 only re-enter this function on the dispatcher as stage 3 or 4, and an
        // empty list runs no fetch at all.
        1 -> if (channelList.isNotEmpty()) CoroutineLauncher.runWithContext(dispatcher) { cleanupDatabase(channelList, forceReload, 3) }
        2 -> if (channelList.isNotEmpty()) CoroutineLauncher.runWithContext(dispatcher) { cleanupDatabase(channelList, forceReload, 4) }
        // Stage 3 uses fetch mode 1. Every other stage, including negative ones, falls to mode 2.
        3 -> fetchChannels(TvPlayerDatabase.database(), buildFetchCallback(channelList, forceReload, null, 1))
        else -> fetchChannels(TvPlayerDatabase.database(), buildFetchCallback(channelList, forceReload, null, 2))
    }
}

/** The background dispatcher stages 1 and 2 switch to, as DatabaseCleanupCoroutine's cases do. */
private val dispatcher get() = DispatcherHolder.IO

/** Sets one channel list's manual position on its options row (type, playlist and group). */
private const val SET_GROUP_POSITION =
    "UPDATE channel_group_options SET manual_position = ? WHERE type == ? AND playlist_id == ? AND IFNULL(group_id, 0) == ?"

/**
 * The block [fetchChannels] runs in one transaction: the groups' twin of ListTransactionTask kind 0.
 * Reading (no file shows the body): MultiStepSuspendLambda block 2 first inserts the options rows the
 * lists lack, then hands over the screen's reordered lists, so each list's index becomes its options
 * row's manual position (as SaveWithIdLambda stores a playlist's groups by options id; here the row is
 * found by its unique type, playlist and group). Modes 1 and 2 have no caller in the tree and store
 * the same; the flag changes nothing in it.
 */
@Suppress("UNUSED_PARAMETER")
private fun buildFetchCallback(
    groups: ArrayList<ChannelGroupData>,
    forceReload: Boolean,
    completion: kotlin.coroutines.Continuation<Any?>?,
    mode: Int,
): kotlin.Function2<*, *, *> {
    val block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
        groups.forEachIndexed { index, group ->
            val write: suspend (Any?) -> Unit = { connection ->
                (connection as AppDatabase).compileStatement(SET_GROUP_POSITION).use { statement ->
                    statement.bindLong(1, index.toLong())
                    statement.bindLong(2, group.type.code.toLong())
                    statement.bindLong(3, group.playlistId)
                    statement.bindLong(4, group.groupId)
                    statement.step()
                }
            }
            val dao = TvPlayerDatabase.getInstance().channelGroupOptionsDao()
            QueryRunner.performSuspending<Any?>(write as kotlin.Function2<*, *, *>, dao.roomDatabase, false, true)
        }
    }
    return block as kotlin.Function2<*, *, *>
}
