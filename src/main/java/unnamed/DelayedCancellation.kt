package unnamed

import kotlinx.coroutines.Job

/**
 * A job kept alive a while after its last subscriber left: MultiStateCoroutine case 0 waits
 * delayMillis, then cancels job and forgets it when subscriptions.count is still zero, so a
 * subscriber that comes back within the delay finds the job running.
 */
class DelayedCancellation(@JvmField val delayMillis: Long) {
    @JvmField
    val subscriptions = Subscriptions()

    @JvmField
    var job: Job? = null

    /** How many subscribers hold the job now. */
    class Subscriptions {
        @JvmField
        @Volatile
        var count: Int = 0
    }
}
