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
