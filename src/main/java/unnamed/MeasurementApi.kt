package unnamed

import android.adservices.measurement.MeasurementManager
import android.net.Uri
import android.os.OutcomeReceiver
import android.view.InputEvent
import androidx.annotation.RequiresApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The future-style front of the ad-services attribution API (SuspendLambdaTask 1 registers a
 * source through it): [client] talks to the platform's MeasurementManager (API 33 and up).
 */
class MeasurementApi(@JvmField val client: AttributionClient)

/** Suspending calls over the platform's MeasurementManager. */
@RequiresApi(33)
class AttributionClient(private val manager: MeasurementManager) {

    /**
     * Registers [uri] as an attribution source, for the click or view [event] (null: a view),
     * resuming [completion] when the platform answers; a refusal resumes it with the exception.
     */
    fun registerSource(uri: Uri?, event: InputEvent?, completion: Continuation<Any?>): Any? =
        Delays.callSuspending(completion) {
            suspendCancellableCoroutine<Any?> { continuation ->
                manager.registerSource(uri!!, event, Runnable::run, object : OutcomeReceiver<Any, Exception> {
                    override fun onResult(result: Any) {
                        continuation.resume(Unit)
                    }

                    override fun onError(error: Exception) {
                        continuation.resumeWithException(error)
                    }
                })
            }
        }
}
