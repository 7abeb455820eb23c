package unnamed

/**
 * What the movie browser shows for its selected category: the category and its movies (CacheEntry
 * rows, or the Stalker placeholders), as CategoryViewModel hands them on.
 */
data class CategoryItems(@JvmField val category: SeriesCategory3, @JvmField val movies: List<*>)
