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
)
