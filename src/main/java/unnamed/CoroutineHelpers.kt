package unnamed

import androidx.work.CoroutineWorker
import kotlin.coroutines.Continuation

/** Calls for the state-machine classes, which pass their own continuation. */
object CoroutineHelpers {
    /** Makes the worker a foreground one with the notification the worker gives. */
    @JvmStatic
    fun moveToForeground(worker: CoroutineWorker, completion: Continuation<Any?>): Any? =
        Delays.callSuspending(completion) { worker.setForeground(worker.getForegroundInfo()) }
}
