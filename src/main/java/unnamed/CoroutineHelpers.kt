package unnamed

import androidx.work.CoroutineWorker
import kotlin.coroutines.Continuation

/** Calls for the state-machine classes, which pass their own continuation. */
object CoroutineHelpers {
    /** Makes the worker a foreground one with the notification the worker gives. */
    @JvmStatic
    fun moveToForeground(worker: CoroutineWorker, completion: Continuation<Any?>): Any? =
        Delays.callSuspending(completion) { worker.setForeground(worker.getForegroundInfo()) }

    /**
     * Waits while the condition holds: after initialDelayMillis, it asks the condition every
     * intervalMillis until it answers false, or until timeoutMillis have passed (0: no limit).
     * The continuation-first form of the suspending helper; bits 1, 2 and 4 of mask take the
     * default of the first, second and third value.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun retry(initialDelayMillis: Long, intervalMillis: Long, timeoutMillis: Long, condition: Any,
            completion: Continuation<Any?>, mask: Int): Any? {
        val initial = if (mask and 1 != 0) 0L else initialDelayMillis
        val interval = if (mask and 2 != 0) 100L else intervalMillis
        val timeout = if (mask and 4 != 0) 0L else timeoutMillis
        val check = condition as suspend () -> Any?
        return Delays.callSuspending(completion) {
            kotlinx.coroutines.delay(initial)
            val start = System.currentTimeMillis()
            while (check() == true) {
                if (timeout > 0L && System.currentTimeMillis() - start >= timeout) break
                kotlinx.coroutines.delay(interval)
            }
            Unit
        }
    }

    /** Hides an overlay view at once (it takes no room while hidden). */
    @JvmStatic
    fun hideOverlay(overlay: android.view.View) {
        overlay.visibility = android.view.View.GONE
    }
}

/**
 * Suspends until the condition answers true, asking it every 100 ms (it returns at once when the
 * condition already holds; the history list's load calls it with { true }, a bare suspension point).
 */
suspend fun awaitCondition(condition: suspend () -> Boolean) {
    while (!condition()) kotlinx.coroutines.delay(100L)
}

/**
 * The suspending form of [CoroutineHelpers.retry]: after initialDelayMillis, waits while the
 * condition answers true, asking it every intervalMillis, until timeoutMillis have passed (0: no
 * limit).
 */
suspend fun retryWithDelay(
    initialDelayMillis: Long = 0L,
    intervalMillis: Long = 100L,
    timeoutMillis: Long = 0L,
    condition: suspend () -> Any?,
) {
    kotlinx.coroutines.delay(initialDelayMillis)
    val start = System.currentTimeMillis()
    while (condition() == true) {
        if (timeoutMillis > 0L && System.currentTimeMillis() - start >= timeoutMillis) break
        kotlinx.coroutines.delay(intervalMillis)
    }
}
