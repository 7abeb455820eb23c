package unnamed

import android.content.Context
import ar.zalvilin.tv.ui.MainActivity

/**
 * The guide's play of its selected programme (DetailTransitionCoroutine, launchOrDismiss). A
 * reading, no file shows the body: the channel plays in the player the guide holds; a programme
 * that has ended plays at its window from the channel's archive, as the guide's own play of a
 * programme does it (TvGuideChannelsFragment.playProgram, PlaylistUpdateContinuation), else the
 * channel plays live. The guide model's my-programmes map that the caller hands on is not read.
 */
object SystemUtils {
    @Suppress("UNUSED_PARAMETER")
    suspend fun play2(context: Context, channel: ChannelForTvGuide, myPrograms: Map<Long, String?>?, channelForPlayer: TvGuideProgram?) {
        val activity = context as? MainActivity ?: return
        val player = activity.attachPlayerFragment() ?: return
        val guideChannels = activity.getTvGuideFragment()?.getChannelsFragment()
        if (channelForPlayer != null && channelForPlayer.isFinished() && guideChannels != null) {
            guideChannels.playProgram(channel, channelForPlayer, false, false, null, null)
        } else {
            player.playChannel(channel.id, true, false)
        }
    }
}
