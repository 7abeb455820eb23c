package unnamed

suspend fun RetryDelayCoroutine(delayUnits: Long): Boolean {
    val config = BrandType.getInstance()
    // 30 seconds per attempt, capped at the configured maximum
    val delayMs = minOf(delayUnits * 30000L, RetryConfig.maxDelay)
    // For example, 3 units gives 90000 ms unless RetryConfig.maxDelay is lower.
    DelayCoroutine.delay(delayMs)
    return true
}
