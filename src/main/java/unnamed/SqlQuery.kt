package unnamed

import kotlin.coroutines.Continuation

/**
 * Runs a series list query built at run time (SeriesRepository's "my list": the favorites and the
 * series whose ids are given, one placeholder per id) on a connection of the database it is handed
 * to, with the ids bound in order, and reads each row as a SeriesForList in the column order of
 * the series list queries (PlaylistDataQuery kinds 22 and 27 read the same columns).
 */
class SqlQuery(
    private val sql: String,
    private val ids: Collection<Long>,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(connection: Any?, completion: Any?): Any? {
        val statement = (connection as AppDatabase).prepare(sql)
        try {
            ids.forEachIndexed { i, id -> statement.bindLong(id, i + 1) }
            val series = ArrayList<SeriesForList>()
            while (statement.moveToNext()) {
                series.add(
                    SeriesForList(
                        statement.getLong(0),
                        statement.getLong(1),
                        statement.getString(2),
                        if (statement.isNull(3)) null else statement.getLong(3).toInt(),
                        if (statement.isNull(4)) null else statement.getLong(4),
                        if (statement.isNull(5)) null else statement.getLong(5).toInt(),
                        if (statement.isNull(6)) null else statement.getLong(6),
                        if (statement.isNull(7)) null else statement.getString(7),
                        statement.getString(8),
                        // image_length: the length of the stored image, not the image itself
                        if (statement.isNull(9)) null else statement.getLong(9).toInt(),
                        if (statement.isNull(10)) null else statement.getString(10),
                        if (statement.isNull(11)) null else statement.getDouble(11).toFloat(),
                        if (statement.isNull(12)) null else statement.getLong(12),
                        if (statement.isNull(13)) null else statement.getLong(13).toInt(),
                        if (statement.isNull(14)) null else statement.getLong(14).toInt(),
                        // A NULL is_favorite stays null; any other value but 0 is a favorite.
                        if (statement.isNull(15)) null else statement.getLong(15) != 0L,
                    )
                )
            }
            return series
        } finally {
            statement.close()
        }
    }
}
