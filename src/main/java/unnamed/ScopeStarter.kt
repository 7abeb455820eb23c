package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * The scope a state machine opens for a block (the library's scope coroutine, of which only the
 * public coroutineScope is served): the machine's own continuation, resumed when the block and
 * its children end, and its context.
 */
class ScopedJob(@JvmField val completion: Continuation<Any?>, @JvmField val context: CoroutineContext)

object ScopeStarter {
    /**
     * Runs [block] in a new scope under [job]'s context, started at once in the caller's thread
     * (the library's undispatched start, through the public coroutineScope). Returns
     * COROUTINE_SUSPENDED or the block's result.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun start(job: ScopedJob, undispatched: Boolean, receiver: ScopedJob, block: Function2<*, *, *>): Any? {
        val run: suspend () -> Any? = { coroutineScope(block as suspend CoroutineScope.() -> Any?) }
        return run.startCoroutineUninterceptedOrReturn(job.completion)
    }
}

/** The owner of DatabaseRefreshTask's scoped step (type 3); the step reads only its instance. */
class ScopeRunner private constructor() {
    companion object {
        @JvmField
        val INSTANCE = ScopeRunner()
    }
}
