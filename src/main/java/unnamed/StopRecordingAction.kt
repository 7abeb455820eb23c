package unnamed

import ar.zalvilin.tv.ui.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Plays a programme chosen on the my-programs screen (SessionCheckContinuation kind 0): its
 * channel in the main screen's player, from the programme's start when [window] is given (one that
 * has ended, in its catch-up), live otherwise; as the search screen opens a found channel
 * (SearchFragment.loadSearchResult). Nothing plays when the channel is gone.
 */
class StopRecordingAction(
    private val channelId: Long,
    private val window: ActionCallback?,
    private val screen: PlaybackRepository,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : ScopeBlock() {
    override suspend fun run(scope: CoroutineScope): Any? {
        val channel = ChannelQueries.loadChannelDetails(channelId) as ChannelForPlayer? ?: return Unit
        val player = (screen.activity as? MainActivity)?.attachPlayerFragment() ?: return Unit
        if (window != null) {
            player.restoreCatchup(channel.id, window.startSeconds * 1000, channel.name, true)
        } else {
            player.playChannel(channel.id, true, false)
        }
        return Unit
    }
}
