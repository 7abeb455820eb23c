package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The player's channel panel's (PlayerChannelsFragment) shared state: its channel list emits each
 * channel it selects into [channelsFlow], for the panel's other lists to follow.
 */
class PlayerChannelsViewModel : ViewModel() {

    /** One selection of the channel list: the channel's id, the channel, and whether it was forced. */
    class SelectionEvent(
        @JvmField val id: Long,
        @JvmField val channel: ChannelForTvGuide,
        @JvmField val force: Boolean,
    )

    /** The channel list's selections, in order; emit suspends until every collector has it. */
    val channelsFlow = MutableSharedFlow<SelectionEvent>()
}
