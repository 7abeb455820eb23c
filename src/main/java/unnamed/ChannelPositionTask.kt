package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The programme of a channel the player shows at [time] (epoch seconds), or the one on air when
 * [time] is 0 or less; null when the channel or the programme is missing. SuspendTask's variant 1
 * runs it beside ChannelInfoTask, with loadChannelChunk's lookups. [kind] 10 is the only block
 * launched.
 */
class ChannelPositionTask(
    private val time: Long,
    private val request: ChannelForPlayer,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("unused") private val kind: Int,
) : ScopeBlock() {
    override suspend fun run(scope: CoroutineScope): Any? {
        val channel = loadGuideRow(request) ?: return null
        return if (time > 0L) {
            ProgramRepository.getProgramsForRange(channel.tvgChannelId, channel.timeOffset, time)
        } else {
            ProgramRepository.getCurrentProgram(channel.tvgChannelId, channel.timeOffset)
        }
    }
}
