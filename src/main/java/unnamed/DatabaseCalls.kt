package unnamed

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Runs a database task (a suspend lambda of the scope and its continuation, as the state-machine
 * classes are) inside one Room transaction, so its statements commit or roll back together.
 */
object DatabaseCalls {
    /** Runs block in a transaction of db and returns its result. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun execute(db: RoomDatabase, block: Function2<*, *, *>): Any? =
        db.withTransaction { coroutineScope(block as suspend CoroutineScope.() -> Any?) }

    /** As execute; the callers that only need the task done use this name. */
    @JvmStatic
    suspend fun perform(db: RoomDatabase, block: Function2<*, *, *>): Any? = execute(db, block)
}
