package unnamed

/**
 * Key of ProgramRepository's per-channel caches (the guide slots and the programme on air): the
 * time shift the channel's programmes are read with, the guide's days-to-keep setting, so that
 * changing it misses the entries read before, and the guide channel (null for a channel with no
 * guide, which createCacheKey gives shift 0).
 */
data class SlotsCacheKey(
    @JvmField val shiftSeconds: Long,
    @JvmField val rank: Int,
    @JvmField val tvgChannelId: Long?
)
