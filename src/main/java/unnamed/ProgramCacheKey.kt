package unnamed

/**
 * Key of ProgramRepository's programme and title caches: the programme id, the time shift its
 * times were read with (0 for a title), and the guide's days-to-keep setting, so that changing
 * the setting misses the entries read before.
 */
data class ProgramCacheKey(
    @JvmField val programId: Long,
    @JvmField val shiftSeconds: Long,
    @JvmField val rank: Int
)
