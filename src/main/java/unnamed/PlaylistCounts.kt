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

    /** How many live channels a playlist as read holds (PlaylistSyncer matches them only when it holds any). */
    @JvmStatic
    fun channelCount(source: CacheKey3): Int =
        when (source) {
            // The entries that are neither movie links nor in a movie playlist
            is Playlist2 -> source.channels.count { !source.restricted && !it.skipped }
            // Taken when the playlist was read, so it holds after releaseData
            is XcPlaylist -> source.liveStreamCount
            is IdPlaylistType -> source.channels.size
            else -> 0
        }

    /** How many series a playlist as read holds (SeriesSyncer matches them only when it holds any). */
    @JvmStatic
    fun seriesCount(source: CacheKey3): Int =
        when (source) {
            // Taken when the playlist was read, so it holds after clearSeries
            is XcPlaylist -> source.seriesCount
            is IdPlaylistType -> source.seriesCount
            else -> 0
        }
}
