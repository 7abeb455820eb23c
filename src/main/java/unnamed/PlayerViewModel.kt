package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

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
     * programme action plays; empty while none (nothing in the build types one yet).
     */
    @JvmField
    val channelState = ChannelsState()

    class ChannelsState {
        @JvmField
        val flow = MutableStateFlow<List<ChannelForPlayer>>(emptyList())
    }

    /** Asks the player to start its stream again; the main screen's one call forces it. */
    fun reload(@Suppress("UNUSED_PARAMETER") force: Boolean) {
        reloadRequests.tryEmit(Unit)
    }
}
