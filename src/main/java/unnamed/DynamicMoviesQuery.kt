package unnamed

import kotlin.coroutines.Continuation

/**
 * Runs a movie list query built at run time (VodRepository's "my list": the favorites and the
 * movies whose ids are given, one placeholder per id) on a connection of the database it is
 * handed to, with the ids bound in order, and reads each row as a CacheEntry in the column order
 * of the movie list queries (ContentDbCallLambda kind 5 reads the same columns).
 */
class DynamicMoviesQuery(
    private val sql: String,
    private val ids: Collection<*>,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(connection: Any?, completion: Any?): Any? {
        val statement = (connection as AppDatabase).prepare(sql)
        try {
            ids.forEachIndexed { i, id -> statement.bindLong(id as Long, i + 1) }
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

/** One row of the movie list queries' columns, in their order, as a CacheEntry. */
internal fun readMovieRow(statement: SqlStatement): CacheEntry =
    CacheEntry(
        statement.getLong(0),
        statement.getLong(1),
        statement.getString(2),
        if (statement.isNull(3)) null else statement.getLong(3).toInt(),
        if (statement.isNull(4)) null else statement.getLong(4),
        if (statement.isNull(5)) null else statement.getLong(5).toInt(),
        if (statement.isNull(6)) null else statement.getLong(6),
        statement.getString(7),
        // image_length: the length of the stored image, not the image itself
        if (statement.isNull(8)) null else statement.getLong(8).toInt(),
        if (statement.isNull(9)) null else statement.getString(9),
        if (statement.isNull(10)) null else statement.getDouble(10).toFloat(),
        if (statement.isNull(11)) null else statement.getLong(11),
        if (statement.isNull(12)) null else statement.getLong(12).toInt(),
        if (statement.isNull(13)) null else statement.getLong(13).toInt(),
        // A NULL is_favorite stays null; any other value but 0 is a favorite.
        if (statement.isNull(14)) null else statement.getLong(14) != 0L,
    )
