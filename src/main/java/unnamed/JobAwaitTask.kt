package unnamed

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.CoroutineScope

/** Waits for job in the context it is run with and hands on its result (SuspendQueryTask kind 21). */
class JobAwaitTask(
    private val job: Deferred<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @JvmField val kind: Int,
) : ScopeBlock() {

    override suspend fun run(scope: CoroutineScope): Any? = job.await()
}
