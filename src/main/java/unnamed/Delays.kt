package unnamed

import kotlin.coroutines.Continuation
import kotlin.time.Duration

/**
 * kotlinx delay for the state-machine classes, which pass their own continuation: the result is
 * COROUTINE_SUSPENDED while the delay runs, and the continuation resumes when it ends.
 */
object Delays {
    @JvmStatic
    fun delay(duration: Duration, completion: Continuation<Any?>): Any? =
        callSuspending(completion) { kotlinx.coroutines.delay(duration) }

    @JvmStatic
    fun delayFor(duration: Duration, completion: Continuation<Any?>): Any? =
        callSuspending(completion) { kotlinx.coroutines.delay(duration) }

    @JvmStatic
    fun delayMillis(timeMillis: Long, completion: Continuation<Any?>): Any? =
        callSuspending(completion) { kotlinx.coroutines.delay(timeMillis) }

    /**
     * The Java form of a suspend function, for its state machine: a first entry makes [call] with
     * the machine as its completion; the machine enters again only once that call has ended
     * ([resumed]), and then answers what it resumed with (a failure is thrown).
     */
    @JvmStatic
    fun reenter(resumed: Boolean, result: Any?, completion: Continuation<*>, call: suspend () -> Any?): Any? {
        if (!resumed) {
            @Suppress("UNCHECKED_CAST")
            return callSuspending(completion as Continuation<Any?>, call)
        }
        ResultChecks.throwOnFailure(result)
        return result
    }

    @Suppress("UNCHECKED_CAST")
    internal fun callSuspending(completion: Continuation<Any?>, call: suspend () -> Any?): Any? =
        (call as Function1<Continuation<Any?>, Any?>).invoke(completion)
}

/** Deferred.await for the state-machine classes, which pass their own continuation. */
fun kotlinx.coroutines.Deferred<*>.await(completion: Continuation<Any?>): Any? =
    Delays.callSuspending(completion) { await() }
