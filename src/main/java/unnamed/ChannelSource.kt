package unnamed

import kotlin.coroutines.Continuation

/**
 * The playlists settings list without the playlists being deleted (CategorySyncViewModel combines
 * the stored list with PlaylistRepository.deletingFlow; kind 0, the only one its caller makes).
 */
class ChannelSource(
    private val arity: Int,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(entries: Any?, deleting: Any?): Any? {
        val deletingIds = deleting as Set<*>
        return (entries as List<*>).filter { (it as PlaylistEntry).id !in deletingIds }
    }
}
