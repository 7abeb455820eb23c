package unnamed

import kotlin.coroutines.Continuation

/**
 * The movie queries of VodRepository that take no argument, by kind, as the series side's
 * DaoQueryLambda kinds 6 and 7: 14 the id of one movie that isn't deleted (a list of at most one
 * id, telling whether there are movies at all), 15 the recently watched movies (last_turn_on_time
 * set, newest first, 100 at most) of enabled playlists and visible categories, as CacheEntry rows;
 * 12 the Stalker movie categories of enabled playlists with their playlist (the movie side of
 * DaoQueryLambda kind 4, which the search reads), as SeriesCategoryRow rows.
 */
class AllMoviesQuery(
    arity: Int,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(connection: Any?, completion: Any?): Any? {
        val db = connection as AppDatabase
        if (kind == 12) {
            val statement = db.compileStatement(
                """
        SELECT c.id, c.playlist_id, p.name playlist_name, p.url playlist_url, p.position playlist_position,
        c.stalker_id, c.stalker_genre_id, c.stalker_type, c.name, c.is_visible
        FROM movie_categories c
        INNER JOIN playlists p ON p.id == c.playlist_id
        WHERE p.is_enabled == 1 AND c.stalker_id IS NOT NULL AND c.deleted_time IS NULL
        """
            )
            try {
                val rows = ArrayList<SeriesCategoryRow>()
                while (statement.moveToNext()) {
                    rows.add(
                        SeriesCategoryRow(
                            statement.getLong(0), statement.getLong(1), statement.getString(2), statement.getString(3),
                            statement.getLong(4).toInt(),
                            if (statement.isNull(5)) null else statement.getLong(5),
                            if (statement.isNull(6)) null else statement.getLong(6),
                            if (statement.isNull(7)) null else statement.getString(7),
                            statement.getString(8), statement.getLong(9).toInt() != 0,
                        )
                    )
                }
                return rows
            } finally {
                statement.close()
            }
        }
        if (kind == 14) {
            val statement = db.compileStatement("SELECT id FROM movies WHERE deleted_time IS NULL LIMIT 1")
            try {
                val ids = ArrayList<Long>()
                while (statement.moveToNext()) {
                    ids.add(statement.getLong(0))
                }
                return ids
            } finally {
                statement.close()
            }
        }
        val statement = db.compileStatement(
            """
        SELECT m.id, m.playlist_id, p.name playlist_name, p.position playlist_position, m.category_id, m.xc_id, m.stalker_id,
        m.name, length(m.image) image_length, NULL stalker_poster_url, m.rating, m.added_time,
        c.position_in_playlist category_position_in_playlist, m.position_in_category, m.is_favorite
        FROM movies m
        INNER JOIN playlists p ON m.playlist_id == p.id
        LEFT OUTER JOIN movie_categories c ON m.category_id == c.id
        WHERE m.deleted_time IS NULL
            AND c.deleted_time IS NULL
            AND p.is_enabled == 1
            AND IFNULL(c.is_visible, 1) == 1
            AND m.last_turn_on_time > 0
        ORDER BY m.last_turn_on_time DESC
        LIMIT 100
        """
        )
        try {
            val movies = ArrayList<CacheEntry>()
            while (statement.moveToNext()) {
                movies.add(readMovieRow(statement))
            }
            return movies
        } finally {
            statement.close()
        }
    }
}
