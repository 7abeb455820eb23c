package unnamed

import androidx.room.util.getTotalChangedRows
import kotlin.coroutines.Continuation

/**
 * Runs one statement given as text, with nothing to bind, on a connection of the database it is
 * handed to, and returns how many rows it changed (PlaylistRepository.deleteInBatches repeats its
 * DELETE until a pass changes none).
 */
class SqlTask(
    private val sql: String,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(connection: Any?, completion: Any?): Any? {
        val database = connection as AppDatabase
        val statement = database.prepare(sql)
        try {
            statement.step()
        } finally {
            statement.close()
        }
        return getTotalChangedRows(database)
    }
}
