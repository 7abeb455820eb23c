package unnamed

import ar.zalvilin.core.data.repositories.UpdateTvGuideWorker
import ar.zalvilin.core.domain.SettingsAction
import ar.zalvilin.core.domain.TvGuideSettings

class TvGuideUpdateCoroutine(
    private val itemList: List<*>,
    private val channelCache: Map<*, *>,
    private val updateWorker: UpdateTvGuideWorker,
    private val forced: Boolean,
    private val status: ResultHolder2
) {
    suspend fun invokeSuspend(scope: TaskScope): Any {
        // Prefetch started for the following item while the current one is updated
        var pendingEntry: CacheEntry? = null

        itemList.forEachIndexed { itemIndex, item ->
            val currentItem = item as TvgUpdateStep

            // The job started for this item during the previous pass. The first item and items
            // after a stalker-portal source get none.
            val pendingJob = if (pendingEntry != null) pendingEntry!!.load() as Job2? else null

            // Cleared before the next prefetch is decided, so a skipped prefetch never hands an
            // old job to the following item.
            pendingEntry = null
            // getOrNull gives null past the last item, so the final item starts no prefetch.
            val nextItem = CollectionUtils.getOrNull(itemIndex + 1, itemList) as TvgUpdateStep?
            if (nextItem != null) {
                val nextSource = nextItem.tvgSource
                if (!nextSource.isStalkerPortal()) {
                    // Prefetch only while more than 500 MB are free for the guide data
                    if (FeatureFlags.dataDir("epg").usableSpace > 524288000L) {
                        val url = nextSource.url
                        val collection = channelCache.values
                        val path = Converters.resolveSource(url, collection)
                        pendingEntry = AsyncTasks.startAsync(
                            scope,
                            TvGuideTask(updateWorker, nextItem, path, forced, null, 6)
                        )
                    }
                }
            }

            val source = currentItem.tvgSource
            val assignments = currentItem.assignments
            val fn = currentItem.isUserTvgSourceScheduledLater
            val ok = UpdateTvGuideWorker.updateSource(updateWorker, source, assignments, channelCache, fn, pendingJob, forced)

            // Any failed source keeps the overall result at FAILURE
            var result = UpdateResult.FAILURE
            if (ok) {
                // The counter grows by one for every source that updates successfully.
                PreferenceUpdater.update(TvGuideSettings.updateCounter() + 1L, SettingsAction(2))
                val previous = status.value
                result = if (previous !== UpdateResult.FAILURE) UpdateResult.SUCCESS else previous as UpdateResult
            }
            status.value = result
        }
        return Unit
    }
}
