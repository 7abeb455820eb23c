package ar.zalvilin.core.data.repositories

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ar.zalvilin.core.data.database.TvPlayerDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.PlaylistDataQuery
import unnamed.QueryRunner
import unnamed.ScheduleAlarmCoroutine

/**
 * The reminder alarm that ScheduleAlarmCoroutine sets for the next reminder's programme start
 * ("ar.zalvilin.core.ProgramStartSeconds"). Each reminder starting then on an enabled playlist
 * opens its popup (action "ar.zalvilin.tv.action.REMINDER", as MainActivity's ReminderCoroutine
 * opens it); the alarm is then set for the reminder after these.
 */
class ReminderAlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val startSeconds = intent.getLongExtra(EXTRA_PROGRAM_START_SECONDS, 0L)
        // The queries run off the main thread; the broadcast stays alive until they are done.
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                if (startSeconds > 0L) {
                    val dao = TvPlayerDatabase.getInstance().reminderDao()
                    val ids: List<Long> = QueryRunner.perform(PlaylistDataQuery(startSeconds, null, 19), dao.database, true, false)
                    for (id in ids) {
                        context.startActivity(popupIntent(context, id))
                    }
                }
                // Strictly after startSeconds, so the reminders just shown are not set again.
                ScheduleAlarmCoroutine(startSeconds, 1).invokeSuspend()
            } finally {
                pending.finish()
            }
        }
    }

    companion object {
        const val EXTRA_PROGRAM_START_SECONDS = "ar.zalvilin.core.ProgramStartSeconds"

        /** The popup for one reminder, with the flags ReminderCoroutine gives it. */
        @JvmStatic
        fun popupIntent(context: Context, reminderId: Long): Intent =
            Intent("ar.zalvilin.tv.action.REMINDER")
                .setPackage(context.packageName)
                .addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                        or Intent.FLAG_ACTIVITY_NO_ANIMATION
                )
                .putExtra("ar.zalvilin.core.ReminderId", reminderId)
    }
}
