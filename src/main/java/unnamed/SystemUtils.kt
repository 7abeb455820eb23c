package unnamed

import android.content.Context
import ar.zalvilin.tv.ui.MainActivity

/**
 * The guide's play of its selected programme (DetailTransitionCoroutine, launchOrDismiss). A
 * reading, no file shows the body: the channel plays in the main screen's player, from the
 * archive at the programme's start when the programme has ended (as the search plays a found
 * programme, PlayerFragment.restoreCatchup), else live. The guide model's my-programmes map that
 * the caller hands on is not read.
 */
object SystemUtils {
    @Suppress("UNUSED_PARAMETER")
    suspend fun play2(context: Context, channel: ChannelForTvGuide, myPrograms: Map<Long, String?>?, channelForPlayer: TvGuideProgram?) {
        val activity = context as? MainActivity ?: return
        val player = activity.attachPlayerFragment() ?: return
        if (channelForPlayer != null && channelForPlayer.isFinished()) {
            player.restoreCatchup(channel.id, channelForPlayer.startSeconds * 1000, channel.displayName, true)
        } else {
            player.playChannel(channel.id, true, false)
        }
    }
}
