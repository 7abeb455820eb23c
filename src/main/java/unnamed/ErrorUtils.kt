package unnamed

/** Throws with the caller's message; Nothing, so Kotlin callers can use it as a value. */
object ErrorUtils {
    @JvmStatic
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
