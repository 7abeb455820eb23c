package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The block DatabaseCleanupCoroutine runs in one transaction (fetchChannels) on the list the
 * screen reordered: kind 0 stores the playlists' positions in the list's order
 * (processPlaylists), kind 1 the priorities of a playlist's guide source assignments, given by id
 * in display order (loadEntryIds). It is the suspend block's Function2 form: invoke takes the
 * transaction's scope and the completion, and returns the result or COROUTINE_SUSPENDED.
 */
class ListTransactionTask(
    private val list: ArrayList<Any?>,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)

    @Suppress("UNCHECKED_CAST")
    private suspend fun run(): Any? {
        if (kind == 0) {
            processPlaylists(list as ArrayList<Playlist>)
        } else {
            loadEntryIds(list as ArrayList<Long>)
        }
        return Unit
    }
}
