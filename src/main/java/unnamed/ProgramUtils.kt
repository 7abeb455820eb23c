package unnamed

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/** Date tests of the history list's programmes, and the search's programme results. */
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

    /** The current time in epoch seconds, the unit of the guide's programme times. */
    @JvmStatic
    fun now(): Long = System.currentTimeMillis() / 1000L

    /**
     * One channel's found programmes, in start order, as the search's programme results
     * (ContentItem, what SearchViewModel.loadByIds takes): a programme that goes on in the next
     * one under the same title (the first ends where the next starts) is one result from the
     * first's start to the last's end (reading to check).
     */
    @JvmStatic
    fun merge(programs: List<ProgramEntry>): List<ContentItem> {
        val merged = ArrayList<ContentItem>(programs.size)
        for (program in programs) {
            val last = merged.lastOrNull()
            if (last != null && last.tvgChannelId == program.channelId && last.title == program.programTitle &&
                last.stopEpochSeconds == program.programStartSeconds
            ) {
                merged[merged.size - 1] = ContentItem(
                    last.id, last.tvgChannelId, last.startEpochSeconds, program.programStopSeconds,
                    last.title, last.desc, last.titleLength, last.descLength,
                )
            } else {
                merged.add(
                    ContentItem(
                        program.programId, program.channelId, program.programStartSeconds, program.programStopSeconds,
                        program.programTitle, program.programDesc, program.programTitle?.length, program.programDesc?.length,
                    )
                )
            }
        }
        return merged
    }
}
