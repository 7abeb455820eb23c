package unnamed

import androidx.lifecycle.LiveData
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager

import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.core.data.repositories.MaintainTvGuideWorker
import ar.zalvilin.core.data.repositories.UpdateTvGuideWorker
import ar.zalvilin.core.domain.AppPreferences
import ar.zalvilin.core.domain.PrefValueWriter as PreferenceValue

import java.util.concurrent.ConcurrentHashMap

object PlaybackSettings {
    @JvmField
    val cacheByUrl = ConcurrentHashMap<Any, Any>()

    fun scheduleMaintainTvGuide() {
        val currentTimeMillis = System.currentTimeMillis()
        val lastMaintenance = AppPreferences.getLastMaintainEpgTime()
        // A time in the future counts as 0; maintenance runs at most once a day (86400000 ms)
        if ((currentTimeMillis - (if (lastMaintenance > currentTimeMillis) 0L else lastMaintenance)) / 86400000L >= 1L) {
            // Reached once a full day has passed. For example, 25 h elapsed gives 90000000 /
            // 86400000 = 1, so work is enqueued; 23 h gives 0, so nothing is.
            val PeriodicWorkRequestBuilder = OneTimeWorkRequest.Builder(MaintainTvGuideWorker::class.java).build()

            WorkManager.getInstance(AppContext.get())
                .enqueueUniqueWork("maintain_tv_guide_work", ExistingWorkPolicy.KEEP, PeriodicWorkRequestBuilder)
        }
    }

    // Observes the work infos of the given unique work name, refreshed whenever the work tables
    // change. The copy of WorkManager's internals this was written against (its work-spec query
    // on the WorkTag, WorkProgress, workspec and workname tables, posted through its task
    // executor) is the library's public LiveData of a unique work's infos.
    fun observeWorkByTag(tag: String): LiveData<List<WorkInfo>> =
        WorkManager.getInstance(AppContext.get()).getWorkInfosForUniqueWorkLiveData(tag)

    fun scheduleTvGuideUpdate(isAutomatic: Boolean) {
        // Every request carries tv_guide_update. auto_update is added only for automatic runs, so
        // the two kinds can be told apart by tag.
        val oneTimeWorkRequest =
            OneTimeWorkRequest.Builder(UpdateTvGuideWorker::class.java).addTag("tv_guide_update")
                .apply { if (isAutomatic) addTag("auto_update") }.build()

        // Automatic and manual updates share one unique work name, so they occupy the same slot.
        // Only the policy code differs between them.
        WorkManager.getInstance(AppContext.get())
            .enqueueUniqueWork("update_tv_guide_work", if (isAutomatic) ExistingWorkPolicy.KEEP else ExistingWorkPolicy.REPLACE, oneTimeWorkRequest)
    }

    suspend fun migrateFts() {
        fetchChannels(TvPlayerDatabase.INSTANCE.get(), DatabaseRefreshTask(2, null, 26))
        BooleanUtils.dispatch(0L, CaseDispatcher(21))
        BooleanUtils.dispatch(Long.MAX_VALUE, PreferenceValue(4))
        BooleanUtils.dispatch(AppPreferences.dataRevision() + 1L, PreferenceValue(2))
    }
}
