package unnamed

import android.os.SystemClock
import androidx.work.CoroutineWorker
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

/** Calls for the state-machine classes, which pass their own continuation. */
object CoroutineHelpers {
    /** Makes the worker a foreground one with the notification the worker gives. */
    @JvmStatic
    fun moveToForeground(worker: CoroutineWorker, completion: Continuation<Any?>): Any? =
        Delays.callSuspending(completion) { worker.setForeground(worker.getForegroundInfo()) }

    /**
     * Polls condition (a suspend block answering a Boolean, in its Function1 form) until it
     * answers true or timeoutMillis has passed, intervalMillis apart after initialDelayMillis;
     * the answer is whether it held in time. Bit i of mask leaves argument i at its default, as
     * the compiler's default-argument form does: every caller passes 7. The defaults (1 s, 50 ms,
     * none) are a reading: no file holds them.
     */
    @JvmStatic
    fun pollUntil(
        timeoutMillis: Long,
        intervalMillis: Long,
        initialDelayMillis: Long,
        condition: Any?,
        completion: Continuation<Any?>,
        mask: Int,
    ): Any? {
        val timeout = if (mask and 1 != 0) 1_000L else timeoutMillis
        val interval = if (mask and 2 != 0) 50L else intervalMillis
        val initialDelay = if (mask and 4 != 0) 0L else initialDelayMillis
        @Suppress("UNCHECKED_CAST")
        val check = condition as Function1<Continuation<Any?>, Any?>
        return Delays.callSuspending(completion) {
            delay(initialDelay)
            val deadline = SystemClock.uptimeMillis() + timeout
            var held = suspendCoroutineUninterceptedOrReturn<Any?> { check.invoke(it) } as Boolean
            while (!held && SystemClock.uptimeMillis() < deadline) {
                delay(interval)
                held = suspendCoroutineUninterceptedOrReturn<Any?> { check.invoke(it) } as Boolean
            }
            held
        }
    }
}
