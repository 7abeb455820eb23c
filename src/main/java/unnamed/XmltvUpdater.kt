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
import ar.zalvilin.core.data.repositories.UpdateTvGuideWorker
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

    /** The assign-EPG screen observes [mutex] as epgData, and its list adapter reads it as cacheByUrl. */
    @JvmField val epgData: ValueHolder = mutex
    @JvmField val cacheByUrl: ValueHolder = mutex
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

    companion object {
        /**
         * scheduleRefresh in the form of its default arguments that the assign-EPG screen calls
         * it in (mask bit 2: force and predownload left at their defaults): a chosen channel
         * (mask 14) loads with the defaults; the screen's reset (mask 8, after the cache was
         * cleared) reloads the same channel, forced.
         */
        @JvmStatic
        fun updateChannelState(updater: XmltvUpdater, channelId: Long, mask: Int) {
            if (mask and 2 != 0) updater.scheduleRefresh(channelId) else updater.scheduleRefresh(channelId, force = true)
        }
    }

    suspend fun updatePosition(position: Int) {
        withContext(Dispatchers.IO) {
            mutex.postValue(SelectedItem(position, emptyList<Any?>(), -1, -1))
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
                        // Continues only once the list is non-empty and every WorkInfo is finished.
                        // The result is then read from the cache, and is null if the
                        // worker stored nothing.
                        if (value.isEmpty() || value.any { !it.state.isFinished }) return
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
    if (current?.state != index) {
        mutex.value = SelectedItem(index, list, start, end)
    }
}

/**
 * The guide source whose channel list the assign-EPG screen offers for a channel, read on a
 * connection of the database: the channel's own user guide source, else its playlist's first assigned source by
 * priority (an assignment without a source follows the default source); null when it has none.
 */
suspend fun ProgramDao.channelTvgSource(channelId: Long): TvgSource? =
    QueryRunner.performSuspending<TvgSource?>({ db: AppDatabase, _: Any? ->
        var userSourceId: Long? = null
        var playlistId: Long? = null
        db.prepare("SELECT user_tvg_source_id, playlist_id FROM channels WHERE id == ?").use {
            it.bindLong(channelId, 1)
            if (it.step()) {
                userSourceId = if (it.isNull(0)) null else it.getLong(0)
                playlistId = it.getLong(1)
            }
        }
        val sources = UpdateTvGuideWorker.readSources(db)
        userSourceId?.let { id -> sources.firstOrNull { it.id == id } } ?: playlistId?.let { id ->
            val assigned = ArrayList<Long?>()
            db.prepare("SELECT tvg_source_id FROM playlist_tvg_source_assignments WHERE playlist_id == ? ORDER BY priority").use {
                it.bindLong(id, 1)
                while (it.step()) assigned.add(if (it.isNull(0)) null else it.getLong(0))
            }
            assigned.firstNotNullOfOrNull { sourceId ->
                val wanted = sourceId ?: AppSettings.instance.getDefaultTvgSourceId()
                sources.firstOrNull { it.id == wanted }
            }
        }
    }, database, true, false)

/**
 * A channel's current guide binding as an assign-EPG row (its user tvg id and user guide source,
 * 0 when it has none), which channelItemsToIndexes looks for in the list; null for no channel.
 */
suspend fun ChannelDao.nestedChannelById(channelId: Long): ChannelItem? =
    QueryRunner.performSuspending<ChannelItem?>({ db: AppDatabase, _: Any? ->
        db.prepare("SELECT user_tvg_id, user_tvg_source_id FROM channels WHERE id == ?").use {
            it.bindLong(channelId, 1)
            if (it.step()) {
                val tvgId = it.getText(0)
                ChannelItem(tvgId, tvgId, "", true, tvgId, if (it.isNull(1)) 0L else it.getLong(1))
            } else {
                null
            }
        }
    }, database, true, false)
