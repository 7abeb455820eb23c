package ar.zalvilin.core.domain2

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import ar.zalvilin.core.data.network.parse.AppBootstrap
import ar.zalvilin.core.domain.LazyServices
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.Delays
import unnamed.RemoteConfig
import unnamed.SelectedStateCoroutine
import unnamed.SyncRecordingsContinuation
import unnamed.SyncRecordingsContinuation3
import unnamed.SyncRecordingsWorkerContinuation

/**
 * Syncs the recordings with the account on the back-end. The run is SelectedStateCoroutine's
 * case 26: it pushes or pulls as "push_vs_pull" says, and pushes again after a pull while
 * AppSettings.resyncPending is set; this class holds the two steps it calls.
 */
class SyncRecordingsWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    /** The values the run reads its choices from (the remote config). */
    @JvmField
    val preferences = Preferences(LazyServices.remoteConfig.value as RemoteConfig)

    class Preferences(@JvmField val store: RemoteConfig)

    override suspend fun doWork(): Result =
        suspendCoroutineUninterceptedOrReturn<Any?> { cont -> SelectedStateCoroutine(this, null).invoke(null, cont) } as Result

    /** The Java form of [doWork], for its state machine (SyncRecordingsContinuation). */
    fun syncRecordings(completion: SyncRecordingsContinuation): Any? =
        Delays.reenter(completion.label and Int.MIN_VALUE != 0, completion.result, completion) { doWork() }

    companion object {

        /** Sends this device's recordings to the account. */
        @JvmStatic
        fun pushRecordings(worker: SyncRecordingsWorker, continuation: Continuation<Any?>): Any? =
            suspend { sync(true) }.startCoroutineUninterceptedOrReturn(continuation)

        /** Takes the account's recordings onto this device. */
        @JvmStatic
        fun pullRecordings(worker: SyncRecordingsWorker, continuation: Continuation<Any?>): Any? =
            suspend { sync(false) }.startCoroutineUninterceptedOrReturn(continuation)

        /** The Java form of [pushRecordings], for its state machine (SyncRecordingsContinuation3). */
        @JvmStatic
        fun run(worker: SyncRecordingsWorker?, completion: SyncRecordingsContinuation3): Any? =
            Delays.reenter(completion.label and Int.MIN_VALUE != 0, completion.result, completion) { sync(true) }

        /** The Java form of [pullRecordings], for its state machine (SyncRecordingsWorkerContinuation). */
        @JvmStatic
        fun runSync(worker: SyncRecordingsWorker?, completion: SyncRecordingsWorkerContinuation): Any? =
            Delays.reenter(completion.label and Int.MIN_VALUE != 0, completion.result, completion) { sync(false) }

        /** One exchange with the back-end; its refusal is thrown to the run, which reports it. */
        private suspend fun sync(push: Boolean): Any? = suspendCancellableCoroutine<Unit> { cont ->
            AppBootstrap.syncRecordings(push) { error ->
                if (error == null) cont.resume(Unit) else cont.resumeWithException(error)
            }
        }
    }
}
