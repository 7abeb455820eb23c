package unnamed

/*
 * The database blocks of PlaybackSuspendLambda's variants 6 and 7 (no launcher in the tree), in
 * the form QueryRunner.runQuery runs them: (the AppDatabase connection, the completion).
 *
 * Reading of variant 6: it renames a guide source. The source is found by its name with the guide
 * sources' lookup (Evaluator.findIdByName); the new name must be free. The name is written (kind
 * 11), and when the source's address is its normalized old name it follows the new name (kind
 * 10). Reading of variant 7: it restores reminders (ReminderDao's insert adapter, table 15) for the
 * channels that still exist.
 */

/** Kind 11 writes a guide source's name, kind 10 its address. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun UpdateNameBlock(kind: Int, sourceId: Long, completion: Any?, value: String?): Function2<AppDatabase, Any?, Any?> =
    { db, _ ->
        val statement = db.prepare(
            if (kind == 10) "UPDATE tvg_sources SET url = ? WHERE id == ?" else "UPDATE tvg_sources SET name = ? WHERE id == ?"
        )
        try {
            if (value == null) statement.bindNull(1) else statement.bindText(1, value)
            statement.bindLong(2, sourceId)
            statement.step()
        } finally {
            statement.close()
        }
        UnitValue.INSTANCE
    }

/** A guide source's address (kind 2, the only one called), or null when there is no such source. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun QueryByIdBlock(sourceId: Long, completion: Any?, kind: Int): Function2<AppDatabase, Any?, Any?> =
    { db, _ ->
        val statement = db.prepare("SELECT url FROM tvg_sources WHERE id == ?")
        try {
            statement.bindLong(1, sourceId)
            if (statement.step() && !statement.isNull(0)) statement.getText(0) else null
        } finally {
            statement.close()
        }
    }

/** The ids of [ids] that [query] (its IN list of ? marks) finds, in one list. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ExistingIdsQueryBlock(query: String, ids: List<*>, completion: Any?, kind: Int): Function2<AppDatabase, Any?, Any?> =
    { db, _ ->
        val statement = db.prepare(query)
        try {
            ids.forEachIndexed { i, id -> statement.bindLong(i + 1, (id as Number).toLong()) }
            val found = ArrayList<Long>()
            while (statement.step()) {
                found.add(statement.getLong(0))
            }
            found
        } finally {
            statement.close()
        }
    }

/** Inserts [rows] with the DAO's insert adapter (the reminders', table 15). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun InsertRowsBlock(dao: ReminderDao, rows: List<*>, completion: Any?, table: Int): Function2<AppDatabase, Any?, Any?> =
    { db, _ ->
        dao.insertAdapter.insert(db, rows)
        UnitValue.INSTANCE
    }

/** The form a guide source's name takes as its address: the name without surrounding blanks. */
object NameFormatter {
    @JvmStatic
    fun normalize(name: String?): String? = name?.trim()
}
