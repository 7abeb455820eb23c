/*
 * Runs the guide update over a list of steps in order and overlaps the work. While one source is
 * updated, the next source's download starts asynchronously, and its deferred result is handed to
 * that next step's update. After each step the shared status holder records SUCCESS or FAILURE,
 * and a stored counter grows for each successful source.
 */
package unnamed

import ar.zalvilin.core.data.repositories.UpdateTvGuideWorker
import ar.zalvilin.core.domain.AppPreferences
import ar.zalvilin.core.domain.PrefValueWriter
import java.io.File
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class TvGuideUpdateCoroutine(
    private val itemList: List<*>,
    private val channelCache: Map<*, *>,
    private val updateWorker: UpdateTvGuideWorker,
    private val forced: Boolean,
    private val status: ResultHolder2
) {
    /**
     * Steps run one after another; only the prefetch of the following step runs concurrently in
     * the given scope.
     */
    suspend fun invokeSuspend(scope: TaskScope): Any {
        // Prefetch started for the following item while the current one is updated
        var pendingEntry: Deferred<String?>? = null

        itemList.forEachIndexed { itemIndex, item ->
            val currentItem = item as TvgUpdateStep

            // Takes the prefetch started during the previous iteration, which belongs to this
            // step. It is null for the first step and whenever that prefetch was skipped.
            val pendingJob = pendingEntry

            // Clearing here keeps a deferred from reaching any step other than the one it was
            // started for.
            pendingEntry = null
            val nextItem = CollectionUtils.getOrNull(itemIndex + 1, itemList) as TvgUpdateStep?
            if (nextItem != null) {
                val nextSource = nextItem.tvgSource
                // Stalker portal sources are never prefetched, so their step receives a null
                // pending job.
                if (!nextSource.isStalkerPortal()) {
                    // Prefetch only while more than 500 MB are free for the guide data
                    val epgDir = File(AppContext.get().filesDir, "epg").apply { mkdirs() }
                    // 524288000 bytes is 500 * 1024 * 1024.
                    if (epgDir.usableSpace > 524288000L) {
                        val path = File(epgDir, "${nextSource.id}.xml").path
                        pendingEntry = scope.async { updateWorker.run(nextSource, path, forced) }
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
                // Adds one to the persisted guide update counter for each successful source.
                BooleanUtils.applyLong((AppPreferences.tvGuideUpdateCounter.read(AppPreferences.propertyDelegates[15], AppPreferences.settings) as Number).toLong() + 1L, PrefValueWriter(2))
                val previous = status.value
                // Once any step has failed, the status stays FAILURE, so it ends as SUCCESS only
                // when every step succeeded.
                result = if (previous !== UpdateResult.FAILURE) UpdateResult.SUCCESS else previous as UpdateResult
            }
            status.value = result
        }
        return Unit
    }
}
