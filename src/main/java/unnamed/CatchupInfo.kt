package unnamed

import java.io.Serializable

/**
 * A programme of the past (catch-up) or a live channel played from an earlier point (timeshift):
 * what the player needs to build its archive URL again, so it is kept in the player's saved state
 * ("catchup_info") and a restored player reloads from it.
 *
 * [timeOffsetSec] is the playlist's catch-up time offset (seconds, added to both ends), and
 * [serverTimezone] the zone of an Xtream Codes server's timeshift paths.
 */
data class CatchupInfo(
    val channelId: Long,
    val streamUrl: String,
    val catchupType: CatchupType?,
    val catchupSource: String?,
    val timeOffsetSec: Int,
    val serverTimezone: String?,
    val startMs: Long,
    val stopMs: Long,
    val title: String?,
    val isTimeshift: Boolean,
) : Serializable {

    /** The archive URL at [nowMs]; a timeshift runs up to now, a catch-up to the programme's end. */
    fun buildUrl(nowMs: Long): String? {
        val nowSec = nowMs / 1000
        val startSec = startMs / 1000 + timeOffsetSec
        val endSec = if (isTimeshift) nowSec else stopMs / 1000 + timeOffsetSec
        return CatchupUtils.buildCatchupUrl(catchupType, streamUrl, catchupSource, serverTimezone, startSec, endSec, nowSec)
    }
}
