package unnamed

import androidx.lifecycle.ViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers

/**
 * The mapLatest stage of ChannelGroupController's channel list: a group's channel rows
 * (GroupChannelsData of ChannelForTvGuide) become the list the fragment draws, ChannelsData of the
 * selected group, built off the main thread by LoadBlock's channel list (sorted, each channel with
 * its number, the selection's favourite marks as its filters; no stored group options yet: the
 * default sorting). The controller's pendingFlag, set while a new group loads, is cleared once its
 * list is built.
 */
class ChannelGroupTransform(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val owner: ViewModel,
    @Suppress("unused") private val kind: Int
) : Function2<Any?, Continuation<Any?>, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?, completion: Continuation<Any?>): Any? {
        val build: suspend () -> Any? = { build(value as GroupChannelsData) }
        return (build as Function1<Continuation<Any?>, Any?>).invoke(completion)
    }

    private suspend fun build(data: GroupChannelsData): Any? {
        val controller = owner as ChannelGroupController
        val selection = controller.sortOrderFlow.value as? PreferenceKey
        val filters = if (selection != null && selection.group == data.group) selection.selection else emptyMap()
        val list = CoroutineLauncher.withContext(
            Dispatchers.Default,
            LoadBlock(data.group, data.channels, filters, null, null),
        )
        controller.pendingFlag = false
        return list
    }
}
