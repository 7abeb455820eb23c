package unnamed

/**
 * Indexes the stored series categories for SeriesSyncer's lookups, built on first use: kind 6 by
 * name key, kind 7 by the Xtream category id, kind 8 by the Stalker category and genre ids. A later
 * category with the same key replaces an earlier one.
 */
class IndexBuilder(
    private val categories: Collection<SeriesCategory2>,
    private val kind: Int,
) : () -> Map<Any?, SeriesCategory2> {

    override fun invoke(): Map<Any?, SeriesCategory2> = when (kind) {
        6 -> categories.associateBy { FeatureFlags.nameKey(it.name) }
        7 -> categories.associateBy { it.categoryId }
        8 -> categories.associateBy { Pair(it.stalkerId, it.stalkerGenreId) }
        else -> throw IllegalStateException("Unhandled index kind: $kind")
    }
}
