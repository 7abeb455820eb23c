package unnamed

/** A call in a state that does not allow it: throws IllegalStateException. */
object StateChecks {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
