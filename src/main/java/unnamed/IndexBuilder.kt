package unnamed

/**
 * Indexes the stored series categories for SeriesSyncer's lookups, built on first use: kind 6 by
 * name key, kind 7 by the Xtream category id, kind 8 by the Stalker category and genre ids. A later
 * category with the same key replaces an earlier one. The indexes are KeyedMapBuilder's (its
 * kinds 6 to 8, which it builds beside those of the channel groups and movie categories).
 */
class IndexBuilder(
    private val categories: Collection<SeriesCategory2>,
    private val kind: Int,
) : () -> Map<Any?, SeriesCategory2> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Map<Any?, SeriesCategory2> =
        KeyedMapBuilder(LinkedHashSet(categories), kind).data as Map<Any?, SeriesCategory2>
}
