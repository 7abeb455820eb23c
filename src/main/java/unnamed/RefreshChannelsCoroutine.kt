package unnamed

import com.jkqyt.tivi.R

suspend fun LoadNeighbourProgramsCoroutine(ch: ChannelForPlayer, fragment: PlayerFragment): Any? {
    // From the start of the programme played from the archive (epoch seconds), null live: the
    // player's currentPosition names its channel's id (as the player host reads it).
    return ProgramRepository.getNeighbourPrograms(false, ch.tvgChannelId, ch.resolvedTimeOffset, fragment.contentId?.startSeconds)
}

suspend fun RefreshChannelsCoroutine(ch: ChannelForPlayer, fragment: PlayerFragment) {
    fragment.refreshChannels()
    // Programs without a positive id are treated as missing
    val currentProg = ProgramRepository.getCurrentProgram(ch.tvgChannelId, ch.resolvedTimeOffset)?.let { if (it.id > 0) it else null }
    // Copied into locals so the background job uses the values read now.
    val channelId = ch.id
    val channelName = ch.displayName
    // Launched in the application scope (by startRecording), so it outlives the fragment and is not awaited.
    RecordingManager.startRecording(channelId, channelName, currentProg)
    if (currentProg != null) showShortToastRes(fragment.requireContext(), R.string.str0209)
    else showShortToastRes(fragment.requireContext(), R.string.str0208)
}
