package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The group settings screen's "hideGroup" once confirmed (kind 23, GroupSettingsFragment's
 * onHideGroupConfirmed): the group's list is no longer visible (its options row's is_visible),
 * on the IO dispatcher; the channel lists reload.
 */
class GroupActionJob(
    @Suppress("UNUSED_PARAMETER") groupId: Long?,
    private val viewModel: ChannelListViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val group = viewModel.currentGroup
        withContext(Dispatchers.IO) {
            GroupOptionsWrites.write(group, "is_visible", false) {
                ChannelGroupOptions.create(group, null, ChannelsSorting.DEFAULT, ChannelsSorting.DEFAULT, false, null, false, null, null)
            }
        }
    }
}
