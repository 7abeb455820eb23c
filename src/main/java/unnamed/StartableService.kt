package unnamed

import kotlin.coroutines.Continuation

/**
 * A service started in one suspending step whose result its starter hands on (MultiStateCoroutine
 * case 21 starts the [Owner]'s service). The step takes the caller's continuation.
 */
interface StartableService {
    fun start(completion: Continuation<Any?>): Any?

    /** What holds the service to start. */
    interface Owner {
        val service: StartableService
    }
}
