package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

/**
 * Counting queries on the playlists that PlaylistRepository watches, chosen by kind: 19 counts
 * the playlists, 20 counts the channels of the enabled playlists (its flow re-runs on both
 * tables). Each runs on the connection it is given and returns the count as an Int.
 */
class PlaylistQueries(
    arity: Int,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : (Any?, Any?) -> Any? {

    /** Runs on the connection (an AppDatabase) without suspending; the completion isn't used. */
    override fun invoke(connection: Any?, completion: Any?): Any? {
        val db = connection as AppDatabase
        val sql = when (kind) {
            19 -> "SELECT COUNT(*) FROM playlists"
            else -> "SELECT COUNT(*) FROM channels c INNER JOIN playlists p ON c.playlist_id == p.id WHERE p.is_enabled == 1"
        }
        val statement = db.compileStatement(sql)
        try {
            return if (statement.moveToNext()) statement.getLong(0).toInt() else 0
        } finally {
            statement.close()
        }
    }

    companion object {
        /**
         * Every playlist (PlaylistRepository's list, starting empty), for the search screen, which
         * counts the enabled ones by kind.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun observeActivePlaylistIds(): Flow<List<Playlist>> =
            PlaylistRepository.observePlaylists() as Flow<List<Playlist>>
    }
}
