package unnamed

import kotlin.coroutines.Continuation

/**
 * Joins ChannelListViewModel's three streams into the group settings screen's state: the group's
 * playlist, its group row and its options row.
 */
class Backoff(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (Any?, Any?, Any?) -> Any? {
    override suspend fun invoke(playlist: Any?, groupRow: Any?, options: Any?): Any? =
        ResultValue(playlist as Playlist?, groupRow as ChannelGroupRow2?, options as ChannelGroupOptions?)
}
