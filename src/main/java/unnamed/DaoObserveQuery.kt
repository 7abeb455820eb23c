package unnamed

import kotlin.coroutines.Continuation

/**
 * Whole-table reads that the search screen watches, chosen by kind: 28 every reminder as a
 * ReminderEntity, 18 every program of "my programs" as a ProgramEntry. Both tables have the same
 * six columns, read by position.
 */
class DaoObserveQuery(
    arity: Int,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : (Any?, Any?) -> Any? {

    /** Runs on the connection (an AppDatabase) without suspending; the completion isn't used. */
    override fun invoke(connection: Any?, completion: Any?): Any? {
        val db = connection as AppDatabase
        val table = if (kind == 28) "reminders" else "my_programs"
        val statement = db.compileStatement(
            "SELECT id, channel_id, program_start_seconds, program_stop_seconds, program_title, program_desc FROM $table"
        )
        try {
            val rows = ArrayList<Any>()
            while (statement.moveToNext()) {
                val id = statement.getLong(0)
                val channelId = statement.getLong(1)
                val start = statement.getLong(2)
                val stop = statement.getLong(3)
                val title = statement.getString(4)
                val desc = statement.getString(5)
                rows.add(
                    if (kind == 28) ReminderEntity(id, channelId, start, stop, title, desc)
                    else ProgramEntry(id, channelId, start, stop, title, desc)
                )
            }
            return rows
        } finally {
            statement.close()
        }
    }
}
