package unnamed

/**
 * The value the main screen's guide focus falls back to when no screen left one pending: true,
 * so a guide that shows its channels with nothing focused focuses its first channel.
 */
object PendingValueHolder {
    @JvmStatic
    fun getDefault(): Boolean? = true
}
