package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the order that the channel groups reorder screen (GroupsFragment) ends with, as the
 * movie and series groups screens store theirs (ListWorkLambda, then ProgramLoadCoroutine): each
 * group's index in the list becomes its options row's manual position (groups with no options
 * row are left out, as GroupsViewModel.setAllVisible leaves them), then a sorting other than
 * MANUAL is switched to MANUAL, the old one kept as the previous sorting. For the list of all
 * playlists (id 0) the sorting is the setting GroupsFragment reads it from.
 */
class ChannelFavoriteTask(
    private val viewModel: GroupsViewModel,
    private val items: List<*>,
    private val sorting: GroupsSorting?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        SaveWithIdLambda(items, viewModel.id, null, 0).invoke(scope)
        if (sorting == null || sorting === GroupsSorting.MANUAL) {
            return
        }
        if (viewModel.id == 0L) {
            AppSettings.setGroupsSortId(GroupsSorting.MANUAL.code)
        } else {
            ProgramLoadCoroutine(viewModel.id, GroupsSorting.MANUAL, sorting, 0).invoke(scope)
        }
    }
}
