package unnamed

import kotlin.coroutines.Continuation

/**
 * A task run in two suspending steps, one after the other: MultiStateCoroutine case 25 begins it
 * and, once that is done, finishes it. Each step takes the caller's continuation.
 */
interface StagedTask {
    fun begin(completion: Continuation<Any?>): Any?

    fun finish(completion: Continuation<Any?>): Any?

    companion object {
        @JvmStatic
        fun begin(task: StagedTask, completion: Continuation<Any?>): Any? = task.begin(completion)

        @JvmStatic
        fun finish(task: StagedTask, completion: Continuation<Any?>): Any? = task.finish(completion)
    }
}
