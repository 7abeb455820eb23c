package unnamed

/**
 * The movie search's merged rows (SuspendMergeFunction.mergeCacheEntries): the entries, and
 * whether every source had given its list (isCompleted), as SearchResult holds the series'.
 */
data class ChannelResult(@JvmField val entries: List<*>, @JvmField val isCompleted: Boolean)
