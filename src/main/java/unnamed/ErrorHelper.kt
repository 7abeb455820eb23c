package unnamed

/** Throws with the caller's message; Nothing, so Kotlin callers can use it as a value. */
object ErrorHelper {
    @JvmStatic
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    /** A view that a binding requires is missing from the inflated layout. */
    @JvmStatic
    fun throwNullPointer(message: String): Nothing = throw NullPointerException(message)
}
