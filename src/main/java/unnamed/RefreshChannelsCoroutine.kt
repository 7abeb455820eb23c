package unnamed

import com.jkqyt.tivi.R
import kotlinx.coroutines.launch

suspend fun LoadNeighbourProgramsCoroutine(ch: ChannelForPlayer, fragment: PlayerFragment): Any? {
    return ProgramRepository.getNeighbourPrograms(false, ch.tvgChannelId, ch.resolvedTimeOffset, fragment.currentPosition)
}

suspend fun RefreshChannelsCoroutine(ch: ChannelForPlayer, fragment: PlayerFragment) {
    fragment.refreshChannels()
    // Programs without a positive id are treated as missing
    val currentProg = ProgramRepository.getCurrentProgram(ch.epgChannelId(), ch.epgTimeOffset())?.let { if (it.id > 0) it else null }
    // Copied into locals so the background job uses the values read now.
    val channelId = ch.id
    val channelName = ch.displayName
    // Launched in the application scope, so it outlives the fragment and is not awaited.
    applicationScope().launch { fetchAndRefreshPlaylist(channelId, channelName, currentProg) }
    if (currentProg != null) fragment.requireContext().showShortToastRes(R.string.str0209)
    else fragment.requireContext().showShortToastRes(R.string.str0208)
}
