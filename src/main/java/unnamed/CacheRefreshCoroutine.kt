/*
 * Runs one of several channel database operations, chosen by type, with channelId and timeMs as
 * arguments. Types 2 and 3 do no work themselves: they build a new instance with type 1 or 0 and
 * run it inside withContext on DispatcherHolder.IO, and type 3 also adds NonCancellable. Type 0
 * first makes sure RuntimeInfo's cached block is loaded under RuntimeInfo.lock and checks it
 * against the key bytes. It then either runs the channel update or clears
 * IntegrityFlags.enabledFlag. Any other type value calls insertLocalIptvStm on the playback DAO.
 */
package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.core.domain.F
import ar.zalvilin.core.domain.RuntimeInfo
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Database work for [channelId] and [timeMs]; [type] selects which one runs.
 */
class CacheRefreshCoroutine(
    val channelId: Long,
    val timeMs: Long,
    val type: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Types 0, 1 and the default run their DAO call on whatever context the caller uses, so they
     * reach the IO pool only when entered through type 3 or type 2.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (type) {
            0 -> {
                // This is captured before any loading, so the check below still knows that the
                // block was absent when this call began.
                val missing = if (RuntimeInfo.cachedBlockG == null) 1 else 0
                if (RuntimeInfo.cachedBlockG == null && missing != 0) {
                    // The null test is repeated inside the lock so that when several coroutines
                    // find the block missing at once, only the first one loads the library and
                    // key.
                    synchronized(RuntimeInfo.lock) {
                        if (RuntimeInfo.cachedBlockG == null) {
                            RuntimeInfo.loadNativeLibrary()
                            RuntimeInfo.loadKey()
                        }
                    }
                }
                // This is read again after the lock, and it can still be null if loading did not
                // fill it.
                val blockDataG = RuntimeInfo.cachedBlockG

                // Consistency check of the cached block against the key bytes
                if ((blockDataG != null || missing != 0) && (blockDataG == null
                            || (blockDataG[47] + PlayerHelper.getKeyBytes()[47]).toByte().toInt() != 36
                            || F.bG3sC(java.lang.Integer.valueOf(47).toInt()) != blockDataG[55] + 54)) {
                    var index = RuntimeInfo.level
                    while (index.toDouble() != RuntimeInfo.level + 0.1) {
                        index++
                    }
                    val stored = if (blockDataG != null) ByteLookup.findByte(1692 * index, blockDataG) else null
                    val byteValue: Int
                    if (stored != null) {
                        byteValue = stored.toInt()
                    } else {
                        byteValue = RuntimeInfo.level
                        RuntimeInfo.level = byteValue + 1
                    }
                    RuntimeInfo.level = byteValue
                    transitionsReady
                } else {
                    RuntimeInfo.isEnabledFlag()
                }

                val appContext = AppContext.getAppContext()
                    .applicationContext
                    .javaClass.name

                // The update only runs for the expected application class
                if (appContext.length == 34) {
                    // The arguments go in as timeMs and then channelId, the reverse of both the
                    // constructor order and the order of the type 1 select.
                    TvPlayerDatabase.INSTANCE.getDatabase().channel2Dao()
                        .updateLocalIptvStmToTvPlayer(timeMs, channelId)
                } else {
                    // The update is skipped here, and the flag stays cleared for other code that
                    // reads IntegrityFlags.
                    IntegrityFlags.enabledFlag = false
                }
            }

            1 -> {
                val dao = TvPlayerDatabase.INSTANCE.getDatabase().channelDao()
                dao.selectLocalIptvStm(channelId, timeMs)
            }

            // The caller suspends until the type 1 select has finished on the IO dispatcher.
            2 -> {
                withContext(
                    DispatcherHolder.IO,
                    CacheRefreshCoroutine(channelId, timeMs, 1)
                )
            }

            3 -> {
                // Runs the type 0 update on the IO pool, not cancellable.
                withContext(
                    NonCancellable + DispatcherHolder.IO,
                    CacheRefreshCoroutine(channelId, timeMs, 0)
                )
            }

            else -> {
                // This is the fallback for every type other than 0 to 3, with arguments again in
                // the order timeMs, then channelId.
                TvPlayerDatabase.INSTANCE.getDatabase().playbackDao()
                    .insertLocalIptvStm(timeMs, channelId)
            }
        }
    }
}
