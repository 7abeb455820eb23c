package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/**
 * Runs block in the scope it is launched in (SuspendQueryTask kind 21 launches it in AppScope) and
 * completes job with the block's result, or with its failure, for the caller that waits on job.
 */
class JobBlockTask(
    private val job: CompletableDeferred<Any?>,
    private val block: Function2<*, *, *>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @JvmField val kind: Int,
) : ScopeBlock() {

    @Suppress("UNCHECKED_CAST")
    override suspend fun run(scope: CoroutineScope): Any? {
        try {
            job.complete((block as suspend CoroutineScope.() -> Any?).invoke(scope))
        } catch (e: Throwable) {
            job.completeExceptionally(e)
        }
        return Unit
    }
}
