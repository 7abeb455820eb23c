package unnamed

/** The awaitClose block of a constraint's tracking flow: its callback is unregistered (kind 1). */
class UnregisterOnClose(private val kind: Int, private val unregistration: Unregistration) : () -> Unit {
    override fun invoke() {
        unregistration.unregister()
    }
}
