package unnamed

/**
 * The last-played positions of the episodes of one series (SeriesPlaybackViewModel's
 * positionCollector), keyed by episode id; the series details build their actions from it.
 */
class SeriesContext(
    @JvmField val id: Long,
    @JvmField val map: LinkedHashMap<Int, EpisodeLastPlayed>,
)
