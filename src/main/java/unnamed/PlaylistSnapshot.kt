package unnamed

import androidx.collection.MutableIntObjectMap
import androidx.collection.MutableScatterMap

/**
 * The stored movies of a playlist as PlaylistSync matches the fetched ones against them. Each
 * index is built on first use by PlaylistGrouper; a bucket holds one Movie or a list of them, and
 * a lookup takes the whole bucket out, so a stored movie is matched once. What the name or
 * stream-id index still holds after the sync is what the playlist no longer lists.
 */
class PlaylistSnapshot(
    val source: CacheKey3,
    movies: List<Movie>,
) : GroupInput(source, movies) {
    /** Portal playlists: the stored movies of each category (PlaylistGrouper 2). */
    val moviesByCategory: Lazy<Map<Long?, List<Movie>>> = lazyIndex(2)

    /** Portal playlists: the stored movies no category has claimed yet. */
    val unmatchedIds: MutableSet<Long> =
        if (source is IdPlaylistType) movies.mapTo(HashSet()) { it.id } else HashSet()

    /** The stored movies by url (PlaylistGrouper 0), for a movie whose name or stream id has no match. */
    val moviesByUrl: Lazy<MutableScatterMap<String?, Any>> = lazyIndex(0)

    /** Xtream Codes playlists: the stored movies by stream id (PlaylistGrouper 1). */
    val moviesByStreamId: Lazy<MutableIntObjectMap<Any>> = lazyIndex(1)

    /**
     * M3U playlists: the stored movies by name (PlaylistGrouper 3), gathered from the url index
     * (M3U) or the stream-id index (Xtream Codes) as it stands when first used.
     */
    val moviesByName: Lazy<MutableScatterMap<String, Any>> = lazyIndex(3)

    init {
        // The name index (kind 3) reads these two through GroupInput.
        cachedMap = LazyValue { moviesByUrl.value }
        cachedIntMap = LazyValue { moviesByStreamId.value }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> lazyIndex(kind: Int): Lazy<T> {
        val index = LazyFactory.create(3, PlaylistGrouper(this, kind))
        return lazy(LazyThreadSafetyMode.NONE) { index.value as T }
    }

    /** Takes out the stored movies under the item's name or stream id. */
    fun lookup(item: MovieEntity): List<Movie>? =
        when (source) {
            is Playlist2 -> bucket(moviesByName.value.remove(item.name))
            is XcPlaylist -> item.xcId?.let { bucket(moviesByStreamId.value.remove(it)) }
            else -> null
        }

    /** Takes out the stored movies under the item's url. */
    fun lookupByUrl(item: MovieEntity): List<Movie>? = item.url?.let { bucket(moviesByUrl.value.remove(it)) }

    /**
     * Records match as taken: from the bucket it was found in by name or stream id (candidates)
     * and from the one of its url (byUrl); a bucket not given is taken out here. The others of a
     * bucket are put back, to be matched or found missing later.
     */
    fun consume(
        match: Movie,
        candidates: List<Movie>?,
        byUrl: List<Movie>?,
    ) {
        val byKey =
            candidates ?: when (source) {
                is Playlist2 -> bucket(moviesByName.value.remove(match.name))
                is XcPlaylist -> match.xcId?.let { bucket(moviesByStreamId.value.remove(it)) }
                else -> null
            }
        if (byKey != null && byKey.size > 1) {
            val rest = byKey.filter { it.id != match.id }
            when (source) {
                is Playlist2 -> moviesByName.value[match.name] = rest
                is XcPlaylist -> match.xcId?.let { moviesByStreamId.value[it] = rest }
            }
        }
        val url = match.url ?: return
        val sameUrl = byUrl ?: bucket(moviesByUrl.value.remove(url))
        if (sameUrl != null && sameUrl.size > 1) {
            moviesByUrl.value[url] = sameUrl.filter { it.id != match.id }
        }
    }

    private companion object {
        @Suppress("UNCHECKED_CAST")
        fun bucket(value: Any?): List<Movie>? =
            when (value) {
                null -> null
                is Movie -> listOf(value)
                else -> value as List<Movie>
            }
    }
}
