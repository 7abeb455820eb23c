package unnamed

/**
 * The cap on the wait between two attempts (ms) that [RetryDelayCoroutine] applies; no cap
 * until one is set.
 */
object RetryConfig {
    @JvmField
    var maxDelay: Long = Long.MAX_VALUE
}
