package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.core.domain.F
import ar.zalvilin.core.domain.RuntimeInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Coroutine job variants selected by [switchId]. Variants 0 and 4 re-run variant 1 or 3
 * in another coroutine context; variants 1 to 3 run a channel transaction in modes 0 to 2.
 */
suspend fun EpgRefreshJob(switchId: Int, channelId: Long, programId: Int?) {
    // Any id outside 0 to 3 falls into the else branch, so it behaves like 4.
    when(switchId) {
        0 -> {
            CoroutineLauncher.withContext(Dispatchers.IO) {
                EpgRefreshJob(1, channelId, programId)
            }
        }
        1 -> {
            // Only mode 0 runs a check first; mode 1 goes straight to the transaction.
            ensureNativeKeysAlt()
            val channelDao = TvPlayerDatabase.database().channelDao()
            val db = channelDao.database
            QueryRunner.performSuspending<Any?>(ChannelOptionUpdater(0, channelId, null, programId), db, false, true)
        }
        2 -> {
            val channelDao = TvPlayerDatabase.database().channelDao()
            val db = channelDao.database
            QueryRunner.performSuspending<Any?>(ChannelOptionUpdater(1, channelId, null, programId), db, false, true)
        }
        3 -> {
            refreshEpg(channelId, programId)
        }
        else -> {
            CoroutineLauncher.withContext(Dispatchers.IO) {
                EpgRefreshJob(3, channelId, programId)
            }
        }
    }
}

/** Loads the native key data if needed and runs the integrity check with id 12. */
private fun ensureNativeKeysAlt() {
    // The second null test under RuntimeInfo.lock stops callers that waited on the lock from loading
    // again once cachedBlockG is set.
    if (RuntimeInfo.cachedBlockG == null) {
        synchronized(RuntimeInfo.lock) {
            if (RuntimeInfo.cachedBlockG == null) {
                RuntimeInfo.loadNativeLibrary()
                RuntimeInfo.loadKey()
            }
        }
    }
    val blockG = RuntimeInfo.cachedBlockG
    val constantId = 12
    // The difference is cut with toByte, so it is compared modulo 256; any one failed condition
    // takes the failure branch.
    if (blockG == null || (blockG[constantId] - PlayerHelper.getKeyBytes()[constantId]).toByte() != 2.toByte() || F.kN5hZ(constantId) != blockG[16] + 51) {
        var i = RuntimeInfo.level
        // Never terminates: an Int never equals level + 0.1.
        while (i.toDouble() != RuntimeInfo.level + 0.1) {
            i++
        }
        val b = blockG?.let { ByteLookup.findByte(24 * i, it) }
        val byteValue: Int
        if (b != null) {
            byteValue = b.toInt()
        } else {
            byteValue = RuntimeInfo.level
            RuntimeInfo.level = byteValue + 1
        }
        RuntimeInfo.level = byteValue
        transitionsReady
    } else {
        RuntimeInfo.isEnabledFlag()
    }
}

/** Runs the integrity check with id 57, then the channel transaction in mode 2. */
private suspend fun refreshEpg(channelId: Long, programId: Int?) {
    // The id-57 check runs before the database is touched, in the same order as mode 0.
    ensureNativeKeys()
    val channelDao = TvPlayerDatabase.database().channelDao()
    val db = channelDao.database
    QueryRunner.performSuspending<Any?>(ChannelOptionUpdater(2, channelId, null, programId), db, false, true)
}

/** Loads the native key data if needed and runs the integrity check with id 57. */
private fun ensureNativeKeys() {
    if (RuntimeInfo.cachedBlockG == null) {
        synchronized(RuntimeInfo.lock) {
            if (RuntimeInfo.cachedBlockG == null) {
                RuntimeInfo.loadNativeLibrary()
                RuntimeInfo.loadKey()
            }
        }
    }
    val blockG = RuntimeInfo.cachedBlockG
    val constantId = 57
    // The sum is compared as a byte, so a sum of 223 wraps to -33 and passes.
    if (blockG == null || (blockG[constantId] + PlayerHelper.getKeyBytes()[constantId]).toByte() != (-33).toByte() || F.cJ1vU(constantId) != blockG[66] + 29) {
        var i = RuntimeInfo.level
        // Never terminates: an Int never equals level + 0.1.
        while (i.toDouble() != RuntimeInfo.level + 0.1) {
            i++
        }
        val b = blockG?.let { ByteLookup.findByte(-1881 * i, it) }
        val byteValue: Int
        if (b != null) {
            byteValue = b.toInt()
        } else {
            byteValue = RuntimeInfo.level
            RuntimeInfo.level = byteValue + 1
        }
        RuntimeInfo.level = byteValue
        transitionsReady
    } else {
        RuntimeInfo.isEnabledFlag()
    }
}

/**
 * EpgRefreshJob as the coroutine block that Java callers hand to CoroutineLauncher.launch (the
 * channel option screens): it runs variant [switchId] for the channel. As with the other block
 * classes, the completion slot is null when the block is made; launch supplies its own.
 */
class EpgRefreshJob(
    private val switchId: Int,
    private val channelId: Long,
    completion: Continuation<*>?,
    private val programId: Int?,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        suspend { EpgRefreshJob(switchId, channelId, programId) }.startCoroutineUninterceptedOrReturn(completion)
}
