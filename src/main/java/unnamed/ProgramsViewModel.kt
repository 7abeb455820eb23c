package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The programmes of the channel that the player's programme list (PlayerProgramsFragment) shows:
 * the guide's slots of the channel, read for the channel and its number in the list.
 */
class ProgramsViewModel : ViewModel() {

    /** What the list shows: the channel, its number, its programmes, and whether it is a refresh of the same list. */
    class State(
        @JvmField val channelNumber: Int,
        @JvmField val channel: ChannelForTvGuide,
        @JvmField val programs: List<TvGuideProgram>,
        @JvmField val isRefresh: Boolean,
    )

    val channelState = MutableLiveData<State?>(null)

    /** The channel shown last, null before the first. */
    var currentChannel: ChannelForTvGuide? = null

    /** The number of that channel in its list. */
    var page: Int = 0

    private var loadJob: Job? = null

    /**
     * Reads the channel's programmes and hands them to the list; force reads them from the
     * database again instead of the cached slots. Only the latest read finishes.
     */
    fun refreshPrograms(page: Int, channel: ChannelForTvGuide, force: Boolean, isRefresh: Boolean) {
        this.page = page
        currentChannel = channel
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val nowSeconds = System.currentTimeMillis() / 1000L
            if (force) {
                ProgramRepository.getCache().remove(ProgramRepository.createCacheKey(nowSeconds, channel.tvgChannelId))
            }
            val programs = ProgramRepository.getSlotsForChannel(channel.tvgChannelId, nowSeconds, null)
            channelState.value = State(page, channel, programs, isRefresh)
        }
    }

    /** Reads the programmes of the channel shown again, as a new list. */
    fun reload() {
        val channel = currentChannel ?: return
        refreshPrograms(page, channel, false, false)
    }
}
