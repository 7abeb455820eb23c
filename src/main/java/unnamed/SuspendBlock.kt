package unnamed

import kotlin.coroutines.Continuation

/**
 * The playlists settings list as stored (CategorySyncViewModel observes it over the playlists and
 * the movie and series categories; kind 23, the only one its caller makes): every playlist in its
 * list order with its counts, as [PlaylistEntry] rows.
 */
class SuspendBlock(
    private val arity: Int,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (AppDatabase) -> Any? {
    override suspend fun invoke(db: AppDatabase): Any? {
        val rows = ArrayList<PlaylistEntry>()
        db.prepare(
            "SELECT p.id, p.name, p.is_enabled, p.channel_count, p.is_vod," +
                " (SELECT COUNT(*) FROM channel_groups g WHERE g.playlist_id == p.id AND g.deleted_time IS NULL)," +
                " p.movie_count + p.series_count," +
                " (SELECT COUNT(*) FROM movie_categories m WHERE m.playlist_id == p.id AND m.deleted_time IS NULL)" +
                " + (SELECT COUNT(*) FROM series_categories s WHERE s.playlist_id == p.id AND s.deleted_time IS NULL)" +
                " FROM playlists p ORDER BY p.position, p.id"
        ).use { s ->
            while (s.step()) {
                val vodCount = s.getLong(6).toInt()
                rows.add(
                    PlaylistEntry(
                        s.getLong(0), s.getText(1), s.getLong(2) != 0L, s.getLong(3).toInt(), s.getLong(4) != 0L,
                        s.getLong(5).toInt(), vodCount, s.getLong(7).toInt(), vodCount,
                    )
                )
            }
        }
        return rows
    }
}
