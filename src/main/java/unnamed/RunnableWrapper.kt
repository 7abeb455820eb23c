package unnamed

/**
 * The runnable MediaUtils.patchRecyclerView puts in place of a grid's child-view update: it runs
 * the grid's own runnable. kind is the caller's case number (29 for that patch).
 */
class RunnableWrapper(private val kind: Int, private val target: Runnable) : Runnable {
    override fun run() {
        target.run()
    }
}
