package unnamed

/** Undoes a network callback registration when a constraint's tracking ends (SuspendLambdaTask 15). */
fun interface Unregistration {
    fun unregister()
}
