package unnamed

/**
 * Throws of the coroutine state machines and view-model factories. The state machines call one
 * of these from the branch no resumption can reach ("call to 'resume' before 'invoke'"), so each
 * returns Nothing and throws, as the code of a suspend function does there.
 */
object CoroutineErrors {
    @JvmStatic
    fun log(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun logError(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun warn(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun illegalResume(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    /** An argument that the caller cannot handle (a class it cannot build, an unknown key). */
    @JvmStatic
    fun report(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun reportError(message: String): Nothing = throw IllegalArgumentException(message)
}
