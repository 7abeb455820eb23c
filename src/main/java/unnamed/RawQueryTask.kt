package unnamed

import kotlin.coroutines.Continuation

/**
 * Runs a statement built at run time (one placeholder per value) with the values bound in order,
 * on a connection of the database it is handed to.
 */
class RawQueryTask(
    private val sql: String,
    private val values: List<Long>,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(connection: Any?, completion: Any?): Any? {
        val statement = (connection as AppDatabase).prepare(sql)
        try {
            values.forEachIndexed { i, value -> statement.bindLong(value, i + 1) }
            statement.step()
        } finally {
            statement.close()
        }
        return Unit
    }
}
