package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase
import java.io.File
import kotlinx.coroutines.CoroutineScope

suspend fun deleteCacheFiles() {
    val cache = String(ByteDecoder.decode(byteArrayOf()), Charsets.UTF_8)
    val patternSuffix = String(ByteDecoder.decode(byteArrayOf()), Charsets.UTF_8)
    val filesDir = File(AppContext.get().applicationInfo.dataDir, cache).listFiles() ?: emptyArray()
    for (file in filesDir) {
        if (file.name.endsWith(patternSuffix, true)) {
            val dao = TvPlayerDatabase.instance().channelDao()
            QueryRunner.perform<Any?>(DbBlock(false, 0L, null, 9), dao.database, false, true)
        }
    }
}

// The step a playlist's lookup state starts in the background (PlaylistCache, on IO):
// deleteCacheFiles. The first argument is the block's arity, as the caller passes it.
@Suppress("UNUSED_PARAMETER")
class CacheFileSync(arity: Int, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = deleteCacheFiles()
}

// The stored names' decoder (StringCipher) and the capacity helper (ArrayUtils) under the names
// used here.
typealias ByteDecoder = StringCipher
typealias SizeHints = ArrayUtils

// The channel DAO's update block (op 9: UPDATE channels SET is_visible), under the name used here.
typealias DbBlock = DaoSuspendLambda

// The library's list bounds, under the names used here.
object ListBounds {
    fun lastIndex(list: List<*>): Int = list.lastIndex
}

fun getOrNull(index: Int, list: List<Any?>): Any? = list.getOrNull(index)
