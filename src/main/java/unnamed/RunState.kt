package unnamed

/**
 * Whether DatabaseRefreshTask's scoped step (type 3) is running: set while it runs, cleared when
 * it ends, normally or by an exception.
 */
object RunState {
    @JvmField
    @Volatile
    var running: Boolean = false
}
