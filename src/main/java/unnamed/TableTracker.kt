package unnamed

/**
 * A trigger-based table tracker: the tracked tables by id (their index in [tableNames]) and their
 * observed state, which a trigger sync (TaskCoroutineLambda 9) brings the triggers in line with.
 */
class TableTracker(val tableNames: Array<String>) {
    val observedTables = ObservedTables(tableNames.size)
}
