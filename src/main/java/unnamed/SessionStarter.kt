/*
 * Turns a Guava ListenableFuture into a suspend call. start runs await on the caller's
 * continuation and returns either the value or the suspension marker. await reads a finished
 * future at once, or else suspends until the future's listener resumes it.
 */
package unnamed

import androidx.work.ListenableWorker
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Waits for a worker's future (TaskCoroutineLambda 21 and PreparePlaybackLambda): its value, or
 * its failure thrown; cancelling the wait cancels the future.
 */
object SessionStarter {

    /** The worker's startWork future awaited for the caller's continuation. */
    @JvmStatic
    fun start(future: ListenableFuture<*>, worker: ListenableWorker, completion: Continuation<Any?>): Any? =
        suspend { await(future) }.startCoroutineUninterceptedOrReturn(completion)

    suspend fun <T> await(future: ListenableFuture<T>): T {
        // A finished future skips suspension and listener registration.
        if (future.isDone) return valueOf(future)
        return suspendCancellableCoroutine { continuation ->
            future.addListener({
                try {
                    // The listener runs on whichever thread completes the future, because
                    // Runnable::run executes it in place.
                    continuation.resume(valueOf(future))
                } catch (e: Throwable) {
                    continuation.resumeWithException(e)
                }
            }, Runnable::run)
            // Passing false cancels the future without interrupting a task already running.
            continuation.invokeOnCancellation { future.cancel(false) }
        }
    }

    private fun <T> valueOf(future: ListenableFuture<T>): T =
        try {
            future.get()
        } catch (e: ExecutionException) {
            // Callers catch the task's own exception; only when it has no cause is the
            // ExecutionException thrown.
            throw e.cause ?: e
        } catch (e: CancellationException) {
            throw e
        }
}
