package unnamed

import androidx.collection.MutableIntObjectMap
import androidx.collection.MutableScatterMap

/**
 * The stored movies of a playlist as PlaylistSync matches the fetched ones against them. Each
 * index is built on first use; a bucket holds one Movie or a list of them, and a lookup takes the
 * whole bucket out, so a stored movie is matched once. What the name or stream-id index still
 * holds after the sync is what the playlist no longer lists.
 */
class PlaylistSnapshot(
    val source: CacheKey3,
    movies: List<Movie>,
) {
    /** Portal playlists: the stored movies of each category. */
    val moviesByCategory = lazy(LazyThreadSafetyMode.NONE) { movies.groupBy { it.categoryId } }

    /** Portal playlists: the stored movies no category has claimed yet. */
    val unmatchedIds: MutableSet<Long> =
        if (source is IdPlaylistType) movies.mapTo(HashSet()) { it.id } else HashSet()

    /** M3U playlists: the stored movies by name. */
    val moviesByName =
        lazy(LazyThreadSafetyMode.NONE) {
            val map = MutableScatterMap<String, Any>()
            for (movie in movies) map.put(movie.name, add(map[movie.name], movie))
            map
        }

    /** Xtream Codes playlists: the stored movies by stream id. */
    val moviesByStreamId =
        lazy(LazyThreadSafetyMode.NONE) {
            val map = MutableIntObjectMap<Any>()
            for (movie in movies) {
                val xcId = movie.xcId ?: continue
                map.put(xcId, add(map[xcId], movie))
            }
            map
        }

    /** The stored movies by url, for a movie whose name or stream id has no match. */
    val moviesByUrl =
        lazy(LazyThreadSafetyMode.NONE) {
            val map = MutableScatterMap<String, Any>()
            for (movie in movies) {
                val url = movie.url ?: continue
                map.put(url, add(map[url], movie))
            }
            map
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
        /** A bucket with movie added: the movie alone, then a list once a second one comes. */
        fun add(
            bucket: Any?,
            movie: Movie,
        ): Any =
            when (bucket) {
                null -> movie
                is Movie -> arrayListOf(bucket, movie)
                else -> (bucket as ArrayList<Any>).apply { add(movie) }
            }

        @Suppress("UNCHECKED_CAST")
        fun bucket(value: Any?): List<Movie>? =
            when (value) {
                null -> null
                is Movie -> listOf(value)
                else -> value as List<Movie>
            }
    }
}
