package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The state of one player that outlives its view: the programme played from the archive is kept in
 * [savedState] under "catchup_info", so a player the main screen restores (the guide's preview)
 * plays it again, and the reloads asked for reach the player while its view exists.
 */
class PlayerViewModel(val savedState: SavedStateHandle) : ViewModel() {
    private val reloadRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Each element asks the player to start its stream again. */
    val reloads: SharedFlow<Unit>
        get() = reloadRequests

    /**
     * The channels a channel search typed on the remote found, first the one the remote's
     * programme action plays; empty while none.
     */
    @JvmField
    val channelState = ChannelsState()

    class ChannelsState {
        @JvmField
        val flow = MutableStateFlow<List<ChannelForPlayer>>(emptyList())
    }

    /** The activity's channel view model (the host's channel list), which numbers the channels; set as a digit is typed. */
    var channelModel: ChannelViewModel? = null

    /**
     * The channels whose number in the host's list begins with the typed [prefix]
     * (ChannelViewModel.selectPagesByIndex), as the channel strip's rows, in the form SeekTask 8
     * calls it; they become [channelState]'s list. Empty without a channel list.
     */
    fun selectPagesByIndex(items: List<ChannelForPlayer>, prefix: String, completion: Continuation<Any?>): Any? =
        (suspend {
            val pages = channelModel?.selectPagesByIndex(items, prefix).orEmpty()
            channelState.flow.value = pages.map { it.first }
            pages.map { (channel, number) -> PlayerChannel(channel, number, null) }
        }).startCoroutineUninterceptedOrReturn(completion as Continuation<List<PlayerChannel>>)

    /** Asks the player to start its stream again; the main screen's one call forces it. */
    fun reload(@Suppress("UNUSED_PARAMETER") force: Boolean) {
        reloadRequests.tryEmit(Unit)
    }
}
