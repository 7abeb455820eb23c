package unnamed

/**
 * One row of the movie and series category lists (VodBrowseFragment2, VodBrowseFragment): the
 * category it stands for (a playlist header, all, a category, history or my list), the playlist
 * name a header shows, a category's own name, and whether a header's playlist is expanded.
 */
data class SectionItem(
    @JvmField val category: SeriesCategory3,
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val expanded: Boolean,
) {
    companion object {
        // The category types (SeriesCategory3.type) under the names the movie list's adapter reads:
        // a playlist header, all, a category, history and my list.
        const val Genre = 1
        const val Expandable = 2
        const val Current = 3
        const val All = 4
        const val CurrentExpandable = 5
    }
}
