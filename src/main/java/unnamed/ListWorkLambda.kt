package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import unnamed.QueryRunner.Companion.performSuspending

/**
 * Stores the order of a groups screen as the manual positions of its groups, one statement per
 * group with its index in the list, awaited in turn (as processPlaylists does for playlists):
 * variant 0 the movie categories (MovieCategory2 rows), 1 the series categories (GroupItem rows).
 * The groups screens run it on the background dispatcher before switching to manual sorting.
 */
class ListWorkLambda(
    private val items: List<*>,
    completion: Continuation<Any?>?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        items.forEachIndexed { index, item ->
            val dao = TvPlayerDatabase.getInstance().channelDao()
            val block = if (variant == 0) {
                ContentDbCallLambda(index, (item as MovieCategory2).categoryId, null, 4)
            } else {
                ContentDbCallLambda(index, (item as GroupItem).id, null, 13)
            }
            performSuspending(block, dao.database, false, true)
        }
    }
}
