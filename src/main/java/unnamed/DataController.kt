package unnamed

/** A data source that [ControllerRefreshTask] reloads on demand. */
interface DataController {
    /** Reloads the data; returns once it is in. */
    suspend fun refresh()
}
