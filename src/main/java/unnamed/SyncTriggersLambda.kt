package unnamed

import androidx.room.TransactionScope
import androidx.room.Transactor
import androidx.room.execSQL
import kotlin.coroutines.Continuation

/**
 * The body of a trigger sync's transaction (TaskCoroutineLambda 9): for each table to ADD, its row
 * in room_table_modification_log and its temporary UPDATE, DELETE and INSERT triggers that mark
 * the row invalidated; for each table to REMOVE, those triggers dropped.
 */
class SyncTriggersLambda(
    private val operations: Array<TableOperation>,
    private val tracker: TableTracker,
    @Suppress("UNUSED_PARAMETER") connection: Transactor,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (TransactionScope<Unit>) -> Unit {

    override suspend fun invoke(scope: TransactionScope<Unit>) {
        operations.forEachIndexed { tableId, operation ->
            val tableName = tracker.tableNames[tableId]
            when (operation) {
                TableOperation.ADD -> {
                    scope.execSQL("INSERT OR IGNORE INTO room_table_modification_log VALUES($tableId, 0)")
                    for (trigger in TRIGGERS) {
                        scope.execSQL(
                            "CREATE TEMP TRIGGER IF NOT EXISTS `room_table_modification_trigger_${tableName}_$trigger` " +
                                "AFTER $trigger ON `$tableName` BEGIN UPDATE room_table_modification_log " +
                                "SET invalidated = 1 WHERE table_id = $tableId AND invalidated = 0; END"
                        )
                    }
                }
                TableOperation.REMOVE -> for (trigger in TRIGGERS) {
                    scope.execSQL("DROP TRIGGER IF EXISTS `room_table_modification_trigger_${tableName}_$trigger`")
                }
                TableOperation.NO_OP -> {}
            }
        }
    }

    private companion object {
        val TRIGGERS = arrayOf("UPDATE", "DELETE", "INSERT")
    }
}
