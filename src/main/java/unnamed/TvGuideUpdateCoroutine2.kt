package unnamed

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.core.data.repositories.UpdateTvGuideForChannelWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun XmltvUpdater.tvGuideUpdateCoroutine2(channel: ChannelItem) {
    var channelId = currentChannelId
    var userTvgId = channel.userTvgId
    var sourceId = channel.tvgSourceId

    // NonCancellable keeps the mapping write running even if the caller is cancelled, so the
    // refresh below is scheduled against stored data.
    withContext(NonCancellable + Dispatchers.IO) { TvPlayerDatabase.updateTvgSources(channelId, userTvgId, sourceId) }

    // Schedule a guide refresh for this channel once the mapping is stored
    var workChannelId = currentChannelId
    var workUserTvgId = channel.userTvgId
    var workSourceId = channel.tvgSourceId
    var data = Data.Builder()
        .putLong("channel_id", workChannelId)
        .putString("user_tvg_id", workUserTvgId)
        .putLong("tvg_source_id", workSourceId)
        .build()
    var request = OneTimeWorkRequest.Builder(UpdateTvGuideForChannelWorker::class.java)
        .setInputData(data)
        .build()
    // Each call uses a fresh random unique name, so REPLACE never matches earlier work and every
    // call enqueues its own request.
    WorkManager.getInstance(AppContext.get())
        .enqueueUniqueWork(UUID.randomUUID().toString(), ExistingWorkPolicy.REPLACE, request)
}

suspend fun XmltvUpdater.tvGuideUpdateCoroutine2Step(channel: ChannelItem) {
    var channelId = currentChannelId
    var userTvgId = channel.userTvgId

    withContext(Dispatchers.IO) { TvPlayerDatabase.updateChannelFavoriteStatus(channelId, userTvgId) }

    // Read again after the suspending write, since the current channel may have changed meanwhile.
    var currentId = currentChannelId

    // Cancellable, unlike the write above: cancellation after the favorite update skips this call.
    withContext(Dispatchers.IO) { TvPlayerDatabase.updateAllChannels(currentId) }
}

/**
 * The assign-EPG screen's launch of the two functions above for the screen's view model and a
 * chosen row: kind 0 (a row clicked) binds it and updates its guide, any other kind runs the step.
 */
class TvGuideUpdateCoroutine2(
    private val updater: XmltvUpdater,
    private val channel: ChannelItem,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) updater.tvGuideUpdateCoroutine2(channel) else updater.tvGuideUpdateCoroutine2Step(channel)
    }
}
