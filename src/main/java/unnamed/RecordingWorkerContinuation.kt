/*
 * Runs one scheduled recording to its end: it loads the recording named by the worker's input,
 * works out how long to record from its stop time, picks a live or catch-up stream URL, then
 * records under a wake lock until a timeout. Each failure after the lookup first calls
 * completeRecordingAction, and the finally block does the same for the recording run itself.
 */
package unnamed

import android.os.PowerManager
import androidx.work.ListenableWorker.Result
import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.core.domain.NativeCore
import ar.zalvilin.core.domain2.RecordingWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import java.io.InterruptedIOException
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.milliseconds

internal suspend fun RecordingWorker.recordingRunContinuation(scope: CoroutineScope): Any? {
    if (!NativeCore.isAvailable()) return Result.success()
    val recordingId = inputData.getLong("recording_id", -1L)
    // A missing input id becomes -1, and a lookup that finds nothing ends the work as a failure.
    val recording = TvPlayerDatabase.getInstance().playbackLoader().let { dao -> QueryRunner.perform<Recording?>(RecordingLookup(recordingId, dao, null, 1), dao.owner, true, false) } ?: return Result.failure()
    val endsAtMillis = recording.stopSeconds
    val status = recording.status
    // A finished or failed recording returns success, so the work ends without running again.
    if (status == RecordingStatus.COMPLETED || status == RecordingStatus.FAILED) return Result.success()
    val inProgress = status == RecordingStatus.IN_PROGRESS
    if (inProgress && recording.repeatRules == null) {
        val nowMillis = System.currentTimeMillis() / 1000L
        if (nowMillis >= endsAtMillis) {
            // The recording is already past its end time
            completeRecordingAction(recordingId, false)
            return Result.failure()
        }
    }
    // Times here are seconds. A scheduled recording counts from its start, and one in progress
    // counts from now; for example, with start 1000, stop 4600 and the flag set, it records for
    // (4600 - 1000) * 1000 = 3,600,000 ms.
    val nowMillis = if (inProgress) System.currentTimeMillis() / 1000L else recording.startSeconds
    val delayMillis = if (NativeCore.isEnabled() && NativeCore.hasFlag()) {
        (endsAtMillis - nowMillis) * 1000L
    } else {
        (endsAtMillis - nowMillis) * 199L
    }
    if (delayMillis <= 0L) {
        completeRecordingAction(recordingId, false)
        return Result.failure()
    }

    currentChannel = ChannelQueries.loadChannel(recording.channelId ?: 0L)
    val liveUrl = currentChannel?.let { ChannelQueries.buildChannelUrl(it) }
    // A programme that has already ended is a catch-up download (RecordingLambda): its archive URL
    // has no column, so it is built again from the channel's catch-up fields, as the player does.
    val channel = currentChannel
    // The live URL is kept while the stop time lies in the future, or when either the channel or
    // the live URL is missing.
    val streamUrl = if (channel == null || liveUrl == null || recording.stopSeconds > System.currentTimeMillis() / 1000L) {
        liveUrl
    } else {
        CatchupInfo(
            channel.id, liveUrl, channel.resolvedCatchupType, channel.catchupSource ?: channel.playlistCatchupSource,
            channel.playlistCatchupTimeOffset ?: 0, channel.serverTimezone ?: channel.playlistServerTimezone,
            recording.startSeconds * 1000, recording.stopSeconds * 1000, recording.programTitle, false,
        ).buildUrl(System.currentTimeMillis())
    }
    if (streamUrl.isNullOrEmpty()) {
        completeRecordingAction(recordingId, false)
        return Result.failure()
    }

    startForegroundRecording()
    prepareRecording(recording)
    updateBootReceiverState()

    val powerManager = AppContext.get().getSystemService(PowerManager::class.java)
    // The wake lock is not reference counted, so a single release frees it. Its timeout of one
    // minute past the span lets it lapse even if release never runs.
    val wakeLock = powerManager?.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "tvplayer:recording")?.apply {
        setReferenceCounted(false)
        acquire(delayMillis + 60_000L)
    }
    // The recording runs in the caller's scope rather than inside withTimeout, so the finally
    // block must cancel it.
    val job = scope.async { record(recording, streamUrl) }
    var succeeded = true
    try {
        // Records until the job ends on its own or the end time is reached
        withTimeout(delayMillis.milliseconds) { job.await() }
    } catch (e: InterruptedIOException) {
        // The stream was interrupted; what was recorded so far is kept
    } catch (e: TimeoutCancellationException) {
        // The scheduled end time was reached
    } catch (e: CancellationException) {
        // TimeoutCancellationException is a subclass of CancellationException, so it is caught
        // first and treated as a normal end, while any other cancellation is rethrown.
        throw e
    } catch (e: Exception) {
        succeeded = false
    } finally {
        // NonCancellable lets this cleanup finish even after cancellation, and the job is joined
        // before the outcome is stored.
        withContext(NonCancellable) {
            job.cancelAndJoin()
            completeRecordingAction(recordingId, succeeded)
            wakeLock?.let { if (it.isHeld) it.release() }
        }
    }

    return if (succeeded) Result.success() else Result.failure()
}
