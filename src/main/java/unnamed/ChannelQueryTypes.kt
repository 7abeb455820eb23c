package unnamed

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// The channel queries' names for the library's flows, for a group's stored options and for the
// views shown while a stream address is being fetched.
typealias ChannelsFlow = Flow<Any?>
typealias QueryFlow = Flow<Any?>
typealias SortingSettings = ChannelGroupOptions
typealias LoadingView = View
typealias LoadingSpinner = View

// Shows (label 0) or hides (label 1) the view that tells a stream address is being fetched.
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun LoadingViewLambda(view: LoadingView, completion: Any?, label: Int): suspend CoroutineScope.() -> Unit = {
    view.visibility = if (label == 0) View.VISIBLE else View.GONE
}

// The address a portal channel plays from: the portal's create_link answer for the channel's cmd
// (the given link, or the channel's own).
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun StreamUrlResolver(channel: ChannelForPlayer, source: Any?, completion: Any?, label: Int): suspend () -> String? = {
    RemoteClient.resolveChannelUrl(channel.playlistUrl, source as? String ?: channel.url)
}

// The channel with another stream address; everything else as it was.
fun ChannelForPlayer.copy(url: String): ChannelForPlayer = ChannelForPlayer(
    id, xcId, stalkerId, playlistId, playlistUrl, playlistName, playlistUserAgent, playlistTvgShift,
    playlistCatchupType, playlistCatchupHours, playlistUserCatchupType, playlistUserCatchupHours,
    playlistCatchupSource, playlistCatchupTimeOffset, playlistServerTimezone, serverTimezone, name, customName,
    url, logo, logoFromPlaylistLength, logoFromTvgLength, tvgShift, tvgChannelId, tvgSourceTimeOffset,
    userTvgTimeOffset, groupTvgTimeOffset, drmScheme, drmLicenseUrl, catchupType, catchupHours, catchupSource,
    isFavorite, isBlocked, isGroupBlocked, lastGroupId, lastGroupTypeId, lastGroupPlaylistId, logosPriority,
    audioTrackSelection, videoTrackSelection, closedCaptionsSelection, displayMode, audioOffset,
    audioDecoderPriority, videoDecoderPriority, useExternalPlayer
)

// The channel list rows of a group (GroupChannelsLoader) and its sorting rows (DaoSuspendLambda 0),
// under the names the channel queries use.
typealias GroupChannelsQuery = GroupChannelsLoader
typealias GroupChannelIdsQuery = DaoSuspendLambda

// A value a suspending step fills in for the code that waits on it.
@Suppress("UNUSED_PARAMETER")
class ValueRef(label: Int) {
    @JvmField
    var value: Any? = null
}

// A portal channel's stream link read as an Xtream Codes link (XtreamUrlParser.parse): the account,
// whose password segment is the portal's session token, and the stream id.
object XtreamUrls {
    class Link(@JvmField val params: ar.zalvilin.core.data.network.xtreamcodes.XtreamCodes.Params?, @JvmField val streamId: Int)

    fun parse(playlistId: Long, url: String): Link? =
        XtreamUrlParser.parse(playlistId, url)?.let { Link(it.first, it.second) }
}

// The session token a portal puts in a channel's link, where an Xtream Codes link has its password.
val ar.zalvilin.core.data.network.xtreamcodes.XtreamCodes.Params.token: String
    get() = password

// The player a portal channel's stream address is fetched for (buildChannelUrl's player).
typealias MoviesManager = androidx.media3.common.Player

// How a tvg channel's name is shown: from display mode 2 on, the playlist's name comes before the
// channel's (getChannelDisplayName).
object UiPreferences {
    @JvmField
    val channelNames = ChannelNamesPreferences()

    class ChannelNamesPreferences {
        @JvmField
        val displayMode = kotlinx.coroutines.flow.MutableStateFlow(0)
    }
}
