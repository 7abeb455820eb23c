package unnamed

/**
 * The awaitClose block of SuspendLambdaTask block 12: runs [action] once the watcher's channel
 * closes. [id] is the block kind, 1 being the only one created.
 */
class CloseCallback(
    @Suppress("unused") private val id: Int,
    private val action: () -> Unit
) : () -> Unit {

    override fun invoke() {
        action()
    }
}
