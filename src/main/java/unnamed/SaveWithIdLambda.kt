package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import unnamed.QueryRunner.Companion.performSuspending

/**
 * Stores the order of the channel groups screen of playlist [playlistId] (TaskCoroutineLambda
 * block 11, before it switches the sorting to MANUAL): each group's index in the list becomes its
 * options row's manual position, as ChannelFavoriteTask stores it; groups with no options row are
 * left out.
 */
class SaveWithIdLambda(
    private val items: List<*>,
    @Suppress("unused") private val playlistId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        items.forEachIndexed { index, item ->
            val optionsId = (item as ChannelGroupRow2).optionsId ?: return@forEachIndexed
            val dao = TvPlayerDatabase.getInstance().channelDao()
            performSuspending<Any?>(ContentDbCallLambda(index, optionsId, null, 1), dao.database, false, true)
        }
    }
}
