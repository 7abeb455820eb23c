package unnamed

import kotlin.coroutines.Continuation

/**
 * Something brought up to date in one suspending step; MultiStateCoroutine's last case runs it.
 * The step takes the caller's continuation, as the state-machine classes call it.
 */
interface Synchronizer {
    fun sync(completion: Continuation<Any?>): Any?

    companion object {
        /**
         * What DatabaseRefreshTask's favorites steps (types 12 and 14) read before they hand over
         * to their nested step; nothing of it is called.
         */
        @JvmField
        val INSTANCE: Any = this

        /** The state machines' form: [synchronizer]'s sync with their own continuation. */
        @JvmStatic
        fun sync(synchronizer: Synchronizer, completion: Continuation<Any?>): Any? = synchronizer.sync(completion)
    }
}
