package unnamed

class ControllerRefreshTask(
    private val controller: DataController,
    private val mode: Int
) {
    /**
     * Any mode value, including unknown ones, refreshes.
     */
    suspend fun run() {
        // Both modes perform the same refresh
        when (mode) {
            0 -> controller.refresh()
            else -> controller.refresh()
        }
    }
}
