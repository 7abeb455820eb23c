package unnamed

/**
 * Removes [listener] from the shared [FileChangeObserver] of the directory [path]; the last
 * listener to leave stops the observer and drops it from the shared map (SuspendLambdaTask block
 * 12). [id] is the block kind, 1 being the only one created.
 */
class StopWatchingAction(
    private val path: String,
    @Suppress("unused") private val id: Int,
    private val listener: FileEventListener
) : () -> Unit {

    override fun invoke() {
        synchronized(FileChangeObserver.monitorLock) {
            val observer = FileChangeObserver.fileStates[path] as FileChangeObserver? ?: return
            observer.listeners.remove(listener)
            if (observer.listeners.isEmpty()) {
                FileChangeObserver.fileStates.remove(path)
                observer.stopWatching()
            }
        }
    }
}
