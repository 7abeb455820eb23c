package unnamed

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.room.RoomDatabase

/**
 * Base of the update and delete adapters (createQuery gives the statement, bind fills it for one
 * row), and the calls that run a DAO block on a connection of a database. A block is a suspend
 * lambda whose receiver is the AppDatabase connection. The forms taking a completion first are
 * the ones the state machines call; they return COROUTINE_SUSPENDED or the block's result.
 */
abstract class QueryRunner : EntityDeleteOrUpdateAdapter<Any?>() {

    abstract fun bind(statement: SqlStatement, value: Any?)

    final override fun bind(statement: SQLiteStatement, entity: Any?) {
        bind(AppDatabaseConnection.wrap(statement), entity)
    }

    /** Updates or deletes each row of items; returns how many rows changed. */
    fun execute(db: SQLiteConnection, items: Iterable<Any?>?): Int = handleMultiple(db, items)

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        suspend fun <R> performSuspending(block: kotlin.Function2<*, *, *>, db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean): R =
            suspendCoroutineUninterceptedOrReturn<Any?> { completion ->
                AppDatabaseConnection.performSuspending(db, readOnly, inTransaction, block, completion)
            } as R

        @JvmStatic
        suspend fun <R> execute(block: kotlin.Function2<*, *, *>, db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean): R =
            performSuspending(block, db, readOnly, inTransaction)

        @JvmStatic
        suspend fun <R> perform(block: kotlin.Function2<*, *, *>, db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean): R =
            performSuspending(block, db, readOnly, inTransaction)

        /** The suspend form the Kotlin callers name run: block first, then the database. */
        @JvmStatic
        suspend fun run(block: kotlin.Function2<*, *, *>, db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean): Any? =
            performSuspending<Any?>(block, db, readOnly, inTransaction)

        @JvmStatic
        fun runQuery(completion: Any?, block: kotlin.Function2<*, *, *>, db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean): Any? =
            @Suppress("UNCHECKED_CAST")
            AppDatabaseConnection.performSuspending(db, readOnly, inTransaction, block, completion as Continuation<Any?>)

        @JvmStatic
        fun execute(completion: Any?, block: kotlin.Function2<*, *, *>, db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean): Any? =
            runQuery(completion, block, db, readOnly, inTransaction)

        @JvmStatic
        fun run(completion: Any?, block: kotlin.Function2<*, *, *>, db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean): Any? =
            runQuery(completion, block, db, readOnly, inTransaction)

        @JvmStatic
        fun perform(completion: Any?, block: kotlin.Function2<*, *, *>, db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean): Any? =
            runQuery(completion, block, db, readOnly, inTransaction)

        /** Outside any coroutine: the calling thread waits for the block's result. */
        @JvmStatic
        fun run(db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean, block: kotlin.Function2<*, *, *>): Any? =
            AppDatabaseConnection.performBlocking(db, readOnly, inTransaction, block)

        /** A zip signature in the "0x" hex form the zip readers' messages show it in. */
        @JvmStatic
        fun toHex(value: Int): String = "0x" + Integer.toHexString(value)

        /** The index of the result column called name, or -1. */
        @JvmStatic
        fun columnIndexOf(statement: SQLiteStatement, name: String): Int {
            val count = statement.getColumnCount()
            for (i in 0 until count) {
                if (name == statement.getColumnName(i)) return i
            }
            for (i in 0 until count) {
                if ("`$name`" == statement.getColumnName(i)) return i
            }
            return -1
        }
    }
}
