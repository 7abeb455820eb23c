package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.core.domain.F
import ar.zalvilin.core.domain.Native

/**
 * Coroutine job variants selected by [switchId]. Variants 0 and 4 re-run variant 1 or 3
 * in another coroutine context; variants 1 to 3 run a channel transaction in modes 0 to 2.
 */
suspend fun EpgRefreshJob(switchId: Int, channelId: Long, programId: Int?) {
    // Any id outside 0 to 3 falls into the else branch, so it behaves like 4.
    when(switchId) {
        0 -> {
            CoroutineLauncher.withContext(DispatcherSelector.dispatcherFor(IoDispatcherKey.value, IoDispatcher.value)) {
                EpgRefreshJob(1, channelId, programId)
            }
        }
        1 -> {
            // Only mode 0 runs a check first; mode 1 goes straight to the transaction.
            ensureNativeKeysAlt()
            val channelDao = TvPlayerDatabase.database().channelDao()
            val db = channelDao.database
            InterfaceX.logAnalogy(ChannelTransaction(0, channelId, null, programId), db, false, true)
        }
        2 -> {
            val channelDao = TvPlayerDatabase.database().channelDao()
            val db = channelDao.database
            InterfaceX.logAnalogy(ChannelTransaction(1, channelId, null, programId), db, false, true)
        }
        3 -> {
            refreshEpg(channelId, programId)
        }
        else -> {
            CoroutineLauncher.withContext(DispatcherSelector.dispatcherFor(IoDispatcherKey.value, IoDispatcher.value)) {
                EpgRefreshJob(3, channelId, programId)
            }
        }
    }
}

/** Loads the native key data if needed and runs the integrity check with id 12. */
private fun ensureNativeKeysAlt() {
    // The second null test under Native.lock stops callers that waited on the lock from loading
    // again once cachedBlockG is set.
    if (ViewUtils.cachedBlockG == null) {
        synchronized(Native.lock) {
            if (ViewUtils.cachedBlockG == null) {
                Native.loadNativeLibrary()
                Native.loadKeyData()
            }
        }
    }
    val blockG = ViewUtils.cachedBlockG
    val constantId = 12
    // The difference is cut with toByte, so it is compared modulo 256; any one failed condition
    // takes the failure branch.
    if (blockG == null || (blockG[constantId] - Xor.getKeyBytes()[constantId]).toByte() != 2.toByte() || F.kN5hZ(constantId) != blockG[16] + 51) {
        var i = Native.level
        // Never terminates: an Int never equals level + 0.1.
        while (i.toDouble() != Native.level + 0.1) {
            i++
        }
        val b = blockG?.let { StubException.findByte(24 * i, it) }
        val byteValue: Int
        if (b != null) {
            byteValue = b.toInt()
        } else {
            byteValue = Native.level
            Native.level = byteValue + 1
        }
        Native.level = byteValue
        TransitionFlags.transitionsReady
    } else {
        Native.isEnabledFlag()
    }
}

/** Runs the integrity check with id 57, then the channel transaction in mode 2. */
private suspend fun refreshEpg(channelId: Long, programId: Int?) {
    // The id-57 check runs before the database is touched, in the same order as mode 0.
    ensureNativeKeys()
    val channelDao = TvPlayerDatabase.database().channelDao()
    val db = channelDao.database
    InterfaceX.logAnalogy(ChannelTransaction(2, channelId, null, programId), db, false, true)
}

/** Loads the native key data if needed and runs the integrity check with id 57. */
private fun ensureNativeKeys() {
    if (ViewUtils.cachedBlockG == null) {
        synchronized(Native.lock) {
            if (ViewUtils.cachedBlockG == null) {
                Native.loadNativeLibrary()
                Native.loadKeyData()
            }
        }
    }
    val blockG = ViewUtils.cachedBlockG
    val constantId = 57
    // The sum is compared as a byte, so a sum of 223 wraps to -33 and passes.
    if (blockG == null || (blockG[constantId] + Xor.getKeyBytes()[constantId]).toByte() != (-33).toByte() || F.cJ1vU(constantId) != blockG[66] + 29) {
        var i = Native.level
        // Never terminates: an Int never equals level + 0.1.
        while (i.toDouble() != Native.level + 0.1) {
            i++
        }
        val b = blockG?.let { StubException.findByte(-1881 * i, it) }
        val byteValue: Int
        if (b != null) {
            byteValue = b.toInt()
        } else {
            byteValue = Native.level
            Native.level = byteValue + 1
        }
        Native.level = byteValue
        TransitionFlags.transitionsReady
    } else {
        Native.isEnabledFlag()
    }
}
