package unnamed

/** What a trigger sync does for one observed table (TaskCoroutineLambda 9, SyncTriggersLambda). */
enum class TableOperation {
    NO_OP,
    ADD,
    REMOVE,
}
