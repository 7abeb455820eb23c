package unnamed

/** A container that lays its children out again when one of them changed size (SuspendLambdaTask 17). */
interface ResizableHost {
    fun relayout()
}
