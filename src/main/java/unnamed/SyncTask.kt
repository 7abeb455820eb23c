package unnamed

import kotlin.coroutines.Continuation

/**
 * A synchronisation in two steps, prepare then execute; MultiStateCoroutine case 7 runs them in
 * turn, each called with the caller's continuation.
 */
abstract class SyncTask {
    abstract suspend fun prepare()

    abstract suspend fun execute()

    companion object {
        @JvmStatic
        fun prepare(task: SyncTask, completion: Continuation<Any?>): Any? =
            Delays.callSuspending(completion) { task.prepare() }

        @JvmStatic
        fun execute(task: SyncTask, completion: Continuation<Any?>): Any? =
            Delays.callSuspending(completion) { task.execute() }
    }
}
