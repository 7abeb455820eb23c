package unnamed

/** How many movies a playlist as read holds (PlaylistSync matches them only when it holds any). */
object PlaylistCounts {
    @JvmStatic
    fun movieCount(source: CacheKey3): Int =
        when (source) {
            // Every entry of a movie playlist, else the entries that are movie links
            is Playlist2 -> source.channels.count { source.restricted || it.skipped }
            // Taken when the playlist was read, so it holds after clearVod
            is XcPlaylist -> source.vodStreamCount
            is IdPlaylistType -> source.entries.sumOf { category -> category.groups.sumOf { it.entries.size } }
            else -> 0
        }
}
