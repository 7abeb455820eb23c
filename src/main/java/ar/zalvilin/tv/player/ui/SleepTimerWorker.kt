package ar.zalvilin.tv.player.ui

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AppSettings
import unnamed.PlayerFragment
import java.util.concurrent.TimeUnit

/**
 * The sleep timer: started when playback starts, it fires after the minutes of the
 * "sleepTimerDelay" setting (0 = off) and stops every player. Starting it again replaces the
 * pending one, so the delay counts from the last start.
 */
class SleepTimerWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    companion object {
        const val WORK_NAME = "sleep_timer"

        /** Schedules the timer from the setting, or cancels a pending one when it is off. */
        @JvmStatic
        fun schedule(context: Context) {
            val workManager = WorkManager.getInstance(context)
            val minutes = AppSettings.getDelay()
            if (minutes <= 0) {
                workManager.cancelUniqueWork(WORK_NAME)
                return
            }
            val request = OneTimeWorkRequest.Builder(SleepTimerWorker::class.java)
                .setInitialDelay(minutes.toLong(), TimeUnit.MINUTES)
                .build()
            workManager.enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request)
        }
    }

    override suspend fun doWork(): Result {
        withContext(Dispatchers.Main) {
            PlayerFragment.stopAll()
        }
        return Result.success()
    }
}
