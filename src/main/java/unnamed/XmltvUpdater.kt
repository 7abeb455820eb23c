package unnamed

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.core.data.repositories.LoadXmltvChannelsWorker
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Resolves the XMLTV channel list for a playlist channel. It starts at most one loader worker per
 * tvg URL and reads results from PlaybackSettings.cacheByUrl.
 */
class XmltvUpdater : ViewModel() {
    private var updateJob: Job? = null
    @JvmField var currentChannelId = 0L

    @JvmField val mutex = ValueHolder()
    private val workIdsByUrl = HashMap<String, String>()

    fun scheduleRefresh(
        channelId: Long,
        force: Boolean = false,
        predownload: Boolean = false,
        fullScan: String = "",
    ) {
        // Repeated calls for the same channel are ignored unless forced. A new request cancels the
        // previous refresh, so only the latest channel resolves.
        if (currentChannelId != channelId || force) {
            currentChannelId = channelId

            updateJob?.cancel()
            updateJob =
                viewModelScope.launch {
                    refreshChannels(channelId, predownload)
                }
        }
    }

    /**
     * The values in workIdsByUrl are unique work names, so every loader started here is cancelled
     * and the same URL can be loaded again later.
     */
    fun cancelPendingWork() {
        workIdsByUrl.forEach {
            WorkManager.getInstance(AppContext.appContext()).cancelUniqueWork(it.value)
        }
        workIdsByUrl.clear()
    }

    override fun onCleared() {
        cancelPendingWork()
        PlaybackSettings.cacheByUrl.clear()
    }

    suspend fun updatePosition(position: Int) {
        withContext(Dispatchers.IO) {
            mutex.postValue(PositionState(position, PositionMode.DEFAULT, -1, -1))
        }
    }

    suspend fun refreshChannels(
        channelId: Long,
        isFullScan: Boolean,
    ): PlaylistApp? {
        val workIds = workIdsByUrl
        val tvgSource =
            TvPlayerDatabase.appDatabase()
                .playlistDao()
                .channelTvgSource(channelId)

        // Stalker portal playlists and channels without a tvg source have no XMLTV list, so the
        // result is null.
        if (tvgSource == null || tvgSource.isStalkerPortal) {
            return null
        }

        val tvgUrl = tvgSource.tvgUrl
        val cachedChannels = PlaybackSettings.cacheByUrl[tvgUrl]
        if (cachedChannels != null) {
            return PlaylistApp(
                channels = cachedChannels,
                playlist = tvgSource.playlistName,
                channelTvgIds = channelId,
            )
        }

        // run channels loading worker unique
        var workId = workIds[tvgUrl]
        // The work name is a fresh UUID stored per URL. Later calls for the same URL wait on the
        // existing worker instead of enqueuing another.
        if (workId == null) {
            workId = UUID.randomUUID().toString()
            workIds[tvgUrl] = workId

            val workRequest =
                OneTimeWorkRequest
                    .Builder(workerClass = LoadXmltvChannelsWorker::class.java)
                    .setInputData(
                        workDataOf(
                            "tvg_url" to tvgUrl,
                            "is_full_scan" to isFullScan,
                        ),
                    ).build()
            WorkManager
                .getInstance(AppContext.appContext())
                .enqueueUniqueWork(
                    uniqueWorkName = workId,
                    existingWorkPolicy = ExistingWorkPolicy.KEEP,
                    request = workRequest,
                )
        }
        return suspendCancellableCoroutine { continuation ->
            val workInfos = WorkManager.getInstance(AppContext.appContext()).getWorkInfosForUniqueWorkLiveData(workId)
            // resumes once the worker has finished and its channels are cached
            val observer =
                object : Observer<List<WorkInfo>> {
                    override fun onChanged(value: List<WorkInfo>) {
                        // Continues only once every WorkInfo is finished, and an empty list also
                        // passes. The result is then read from the cache, and is null if the
                        // worker stored nothing.
                        if (value.any { !it.state.isFinished }) return
                        workInfos.removeObserver(this)
                        val channels = PlaybackSettings.cacheByUrl[tvgSource.tvgUrl]
                        continuation.resume(
                            channels?.let {
                                PlaylistApp(
                                    channels = it,
                                    playlist = tvgSource.playlistName,
                                    channelTvgIds = channelId,
                                )
                            },
                        )
                    }
                }
            // observeForever has no lifecycle, so the observer is removed on cancellation as well
            // as on completion.
            continuation.invokeOnCancellation { workInfos.removeObserver(observer) }
            workInfos.observeForever(observer)
        }
    }

    suspend fun channelItemsToIndexes(
        currentChannel: Channel2,
        channelItems: List<ChannelItem>,
    ): Int {
        // Returns -1 for an empty list, a missing nested channel, a null channel key, or no row
        // matching both xmltvId and channelKey.
        if (channelItems.isEmpty()) {
            return -1
        }

        val nestedChannel
                = TvPlayerDatabase.appDatabase()
                    .channelDao()
                    .nestedChannelById(currentChannel.id)
        if (nestedChannel?.channelKey == null) {
            return -1
        }
        return channelItems.indexOfFirst {
            it.xmltvId == nestedChannel.xmltvId && it.channelKey == nestedChannel.channelKey
        }
    }

}

// Publishes a new selection only when the selected index changed.
suspend fun XmltvUpdater.selectItem(index: Int, list: List<Any?>, start: Int, end: Int) {
    val mutex = this.mutex
    val current = mutex.value as SelectedItem?
    if ((current?.state ?: 0) != index) {
        mutex.value = SelectedItem(index, list, start, end)
    }
}
