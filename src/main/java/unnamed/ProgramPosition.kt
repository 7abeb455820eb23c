package unnamed

/**
 * Where playback of a channel stands in its guide: the current slot's start and end and the offset
 * played from.
 */
data class ProgramPosition(
    @JvmField val startTime: Long,
    @JvmField val endTime: Long,
    @JvmField val offset: Long,
)
