package ar.zalvilin.core.data.repositories

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ar.zalvilin.core.data.database.TvPlayerDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.MediaUtils
import unnamed.PlaylistDataQuery
import unnamed.QueryRunner
import unnamed.ScheduleAlarmCoroutine

/**
 * The recording alarm that ScheduleAlarmCoroutine sets for the next scheduled recording's start
 * ("ar.zalvilin.core.StartSeconds"). Each scheduled recording starting then is handed to a
 * RecordingWorker (MediaUtils.enqueueRecordingWork); the alarm is then set for the next start.
 */
class RecordingAlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val startSeconds = intent.getLongExtra(EXTRA_START_SECONDS, 0L)
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                if (startSeconds > 0L) {
                    // Scheduled (status 1) one-off recordings whose start is exactly this one.
                    val ids: List<Long> = QueryRunner.perform(
                        PlaylistDataQuery(startSeconds, null, 14), TvPlayerDatabase.getInstance(), true, false
                    )
                    for (id in ids) {
                        MediaUtils.enqueueRecordingWork(id)
                    }
                }
                ScheduleAlarmCoroutine(startSeconds, 0).invokeSuspend()
            } finally {
                pending.finish()
            }
        }
    }

    companion object {
        const val EXTRA_START_SECONDS = "ar.zalvilin.core.StartSeconds"
    }
}
