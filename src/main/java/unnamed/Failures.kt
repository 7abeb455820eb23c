package unnamed

/** Throws with the caller's message; each returns Nothing so Kotlin callers can use it as a value. */
object Failures {
    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)

    /** The message names the bad value last, e.g. "unexpected digit: 7". */
    @JvmStatic
    fun throwIllegalStateIndexed(value: Int, message: String): Nothing =
        throw IllegalStateException(message + value)

    @JvmStatic
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    /** A requirement of the caller's input that does not hold. */
    @JvmStatic
    fun raise(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)

    /** An operation the caller's object does not support (MediaChecks.openInputStream's transforms). */
    @JvmStatic
    fun fail(): Nothing = throw UnsupportedOperationException()

    /** A value of a kind the caller has no branch for, e.g. "Unhandled playlist type: XTREAM". */
    @JvmStatic
    fun report(value: Any?, message: String): Nothing =
        throw IllegalArgumentException(message + value)
}
