package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.core.data.database.TvgProgramsDatabase
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The transaction block of DatabaseRefreshTask types 1 and 2 (fetchChannels runs it inside a
 * transaction of the same database): kind 0 empties the app database (TvPlayerDatabase), kind 1
 * the guide database (TvgProgramsDatabase). Reading: nothing in the tree launches the two types;
 * beside the "clear X" steps they are the clear-everything ones. Every table the database holds is
 * emptied in the transaction, as Room's clearAllTables does (foreign keys checked at the end);
 * full-text tables through their own table, never their shadow tables.
 */
class CleanupBlock(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Called as the suspend block fetchChannels runs in its transaction (the scope, then the
     * transaction's continuation): the clearing runs in that continuation's context.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val block: suspend () -> Any? = { clear() }
        return block.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
    }

    private suspend fun clear(): Any? {
        val database = if (kind == 0) TvPlayerDatabase.getInstance() else TvgProgramsDatabase.getDatabase()
        val emptyTables: (Any?, Any?) -> Any? = { connection, _ -> clearTables(connection as AppDatabase) }
        return QueryRunner.performSuspending<Any?>(emptyTables, database, false, true)
    }

    private fun clearTables(db: AppDatabase): Any {
        val tables = ArrayList<String>()
        val virtualTables = ArrayList<String>()
        val query = db.prepare("SELECT name, sql FROM sqlite_master WHERE type = 'table'")
        try {
            while (query.step()) {
                val name = query.getText(0)
                val sql = if (query.isNull(1)) "" else query.getText(1)
                if (sql.startsWith("CREATE VIRTUAL", ignoreCase = true)) virtualTables.add(name) else tables.add(name)
            }
        } finally {
            query.close()
        }
        execute(db, "PRAGMA defer_foreign_keys = TRUE")
        for (name in virtualTables + tables) {
            val internal = name.startsWith("sqlite_") || name == "android_metadata" || name == "room_master_table"
            val shadow = virtualTables.any { name != it && name.startsWith(it + "_") }
            if (!internal && !shadow) {
                execute(db, "DELETE FROM `$name`")
            }
        }
        return UnitValue.INSTANCE
    }

    private fun execute(db: AppDatabase, sql: String) {
        val statement = db.prepare(sql)
        try {
            statement.step()
        } finally {
            statement.close()
        }
    }
}
