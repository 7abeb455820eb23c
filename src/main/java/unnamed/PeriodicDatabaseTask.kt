/*
 * Starts database update passes for channels, flows, playback and series. Each builds a
 * DatabaseUpdateLambda from its DAO, the display context, the timestamp and a per-kind integer,
 * then hands it to QueryRunner.perform with that DAO's database, scope or owner. updateChannels
 * first loads DisplayUtils.cachedBlockG under a lock and compares bytes of it. On a mismatch it
 * rewrites RuntimeInfo.level; otherwise it calls RuntimeInfo.onBlockVerified.
 */
package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.core.domain.F
import ar.zalvilin.core.domain.RuntimeInfo

suspend fun updateChannels(timestamp: Long, context: DisplayMode) {
    // Lazily loads the key block, then checks it against the native value
    val wasMissing = DisplayUtils.cachedBlockG == null
    if (DisplayUtils.cachedBlockG == null && wasMissing) {
        synchronized(RuntimeInfo.lock) {
            // Checked again inside the lock so that, when several callers arrive together, only
            // one loads the native library and key.
            if (DisplayUtils.cachedBlockG == null) {
                RuntimeInfo.loadNativeLibrary()
                RuntimeInfo.loadKey()
            }
        }
    }

    val block = DisplayUtils.cachedBlockG
    // Takes the mismatch branch when the block is still null after loading or when either byte
    // comparison fails.
    if ((block != null || wasMissing) && (block == null
            || (block[47] + ReferenceData.getBytes()[47]).toByte() != 36.toByte()
            || F.kN7hZ(47) != block[54] + 71)) {
        var lastSample = RuntimeInfo.level
        while (lastSample.toDouble() != RuntimeInfo.level + 0.1) {
            lastSample++
        }
        val channelPoint = block?.let { key -> ByteLookup.findByte(1692 * lastSample, key) }?.toInt()
            ?: RuntimeInfo.level.also { RuntimeInfo.level = it + 1 }
        RuntimeInfo.level = channelPoint
        StateFlags.active
    } else {
        RuntimeInfo.onBlockVerified()
    }

    val dao = TvPlayerDatabase.database().channelDao()
    // The trailing integer differs per entry point: 0 here, and 1, 5 and 7 in the functions below.
    QueryRunner.perform<Any?>(DatabaseUpdateLambda(dao, context, timestamp, null, 0), dao.database, false, true)
}

suspend fun updateFlows(timestamp: Long, context: DisplayMode) {
    val dao = TvPlayerDatabase.database().flowCoordinator()
    QueryRunner.perform<Any?>(DatabaseUpdateLambda(dao, context, timestamp, null, 1), dao.scope, false, true)
}

suspend fun updatePlayback(timestamp: Long, context: DisplayMode) {
    val dao = TvPlayerDatabase.database().playbackLoader()
    QueryRunner.perform<Any?>(DatabaseUpdateLambda(dao, context, timestamp, null, 5), dao.owner, false, true)
}

suspend fun updateChannelLoader(timestamp: Long, context: DisplayMode) {
    val dao = TvPlayerDatabase.database().seriesDao()
    QueryRunner.perform<Any?>(DatabaseUpdateLambda(dao, context, timestamp, null, 7), dao.owner, false, true)
}
