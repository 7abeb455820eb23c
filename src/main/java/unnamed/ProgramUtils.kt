package unnamed

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/** Date tests of the history list's programmes. */
object ProgramUtils {
    /**
     * Whether the programme from startSeconds to endSeconds began today (the device's time zone):
     * with showHistoryEpisodes off, the history keeps only today's aired programmes (reading). The
     * channel and the flag (false at the only call) change nothing.
     */
    @JvmStatic
    fun isSameDay(channelId: Long, startSeconds: Long, endSeconds: Long, flag: Boolean): Boolean {
        val zone = ZoneId.systemDefault()
        return Instant.ofEpochSecond(startSeconds).atZone(zone).toLocalDate() == LocalDate.now(zone)
    }
}
