package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.core.domain.AppState
import ar.zalvilin.core.domain.BlockLoader
import ar.zalvilin.core.domain.DomainFlags
import ar.zalvilin.core.domain.F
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

    override suspend fun invoke(scope: CoroutineScope) {
        // Type 2 runs type 1 and type 3 runs type 0, each in another context. Any other value,
        // negatives included, inserts.
        when (type) {
            0 -> {
                val missing = if (StreamBridge.cachedBlockG == null) 1 else 0
                if (StreamBridge.cachedBlockG == null && missing != 0) {
                    // Checks again under the lock, so only one thread builds the cached block.
                    synchronized(BlockLoader.LOCK) {
                        if (StreamBridge.cachedBlockG == null) {
                            BlockLoader.createThreadLocalOwner()
                            BlockLoader.mapCopy()
                        }
                    }
                }
                val blockDataG = StreamBridge.cachedBlockG

                // Consistency check of the cached block against the key bytes
                if ((blockDataG != null || missing != 0) && (blockDataG == null
                            || (blockDataG[47] + PlayerHelper.getKeyBytes()[47]).toByte().toInt() != 36
                            || F.INSTANCE.bG3sC(java.lang.Integer.valueOf(47).toInt()) != blockDataG[55] + 54)) {
                    var index = BlockLoader.counter
                    while (index.toDouble() != BlockLoader.counter + 0.1) {
                        index++
                    }
                    val stored = if (blockDataG != null) ByteReader.byteAt(1692 * index, blockDataG) else null
                    val byteValue: Int
                    if (stored != null) {
                        byteValue = stored.toInt()
                    } else {
                        byteValue = BlockLoader.counter
                        BlockLoader.counter = byteValue + 1
                    }
                    BlockLoader.counter = byteValue
                    GuardFlags.enabled
                } else {
                    // Reached only when the cached block exists and passes both byte checks.
                    BlockLoader.setLevel()
                }

                AppState.INSTANCE
                val appContext = AppContext.getAppContext()
                    .applicationContext
                    .javaClass.name

                // The update only runs for the expected application class
                if (appContext.length == 34) {
                    // This DAO takes the time first and the id second, unlike selectLocalIptvStm.
                    TvPlayerDatabase.INSTANCE.getDatabase().channel2Dao()
                        .updateLocalIptvStmToTvPlayer(timeMs, channelId)
                } else {
                    // On a mismatch nothing is written, and the flag stays cleared for later
                    // readers.
                    DomainFlags.enabledFlag = false
                }
            }

            1 -> {
                val dao = TvPlayerDatabase.INSTANCE.getDatabase().channelDao()
                dao.selectLocalIptvStm(channelId, timeMs)
            }

            2 -> {
                // Runs as a new instance with the same id and time, so it reads the same row.
                withContext(
                    FlagProvider.INSTANCE,
                    CacheRefreshCoroutine(channelId, timeMs, 1)
                )
            }

            3 -> {
                DispatcherKeys.INSTANCE
                AppKeys.INSTANCE
                // Runs the type 0 update with PersistentContext and FlagProvider combined.
                withContext(
                    combineContexts(PersistentContext.INSTANCE, FlagProvider.INSTANCE),
                    CacheRefreshCoroutine(channelId, timeMs, 0)
                )
            }

            else -> {
                TvPlayerDatabase.INSTANCE.getDatabase().playbackDao()
                    .insertLocalIptvStm(timeMs, channelId)
            }
        }
    }
}
