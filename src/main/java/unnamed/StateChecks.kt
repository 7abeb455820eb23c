package unnamed

/** A call in a state that does not allow it: throws IllegalStateException. */
object StateChecks {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    /**
     * The state that an operation's answer is for must still be there (UiActionLambda kind 9 and
     * the editor's kind check it before they act on the answer).
     */
    @JvmStatic
    fun ensureInitialized(state: Any?) {
        if (state == null) fail("State is not initialized")
    }
}
