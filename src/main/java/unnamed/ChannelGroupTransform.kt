package unnamed

import androidx.lifecycle.ViewModel
import kotlin.coroutines.Continuation

/**
 * The mapLatest stage of ChannelGroupController's channel list: a group's channel rows
 * (GroupChannelsData of ChannelForTvGuide) become the list the fragment draws, ChannelsData of the selected group with
 * one ChannelEntry per channel (no group title: all rows are of the one group). The controller's
 * pendingFlag, set while a new group loads, is cleared once its list is built.
 */
class ChannelGroupTransform(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val owner: ViewModel,
    @Suppress("unused") private val kind: Int
) : Function2<Any?, Continuation<Any?>, Any?> {

    override fun invoke(value: Any?, completion: Continuation<Any?>): Any {
        val controller = owner as ChannelGroupController
        val data = value as GroupChannelsData
        val channels = data.channels.filterIsInstance<ChannelForTvGuide>()
        controller.pendingFlag = false
        return ChannelsData(data.group, null, channels.size, channels.map { ChannelEntry(it, null) })
    }
}
