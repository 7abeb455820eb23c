/*
 * Reschedules one exact wake-up alarm, either for the next recording (mode 0) or for the next
 * program reminder (any other mode). Each branch first cancels the receiver's pending broadcast.
 * It then derives a start time in seconds from startTime or the clock and finds the next time. A
 * new alarm is armed only when a time was found and alarms are not disabled.
 */
package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent

import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.core.data.repositories.RecordingAlarmReceiver
import ar.zalvilin.core.data.repositories.ReminderAlarmReceiver

class ScheduleAlarmCoroutine(
    private val startTime: Long,
    private val mode: Int
) : ScopeBlock() {
    /** The form MediaUtils and TimeoutSettingsFragment2 launch; the launcher gives the completion. */
    constructor(startTime: Long, @Suppress("UNUSED_PARAMETER") completion: Any?, mode: Int) : this(startTime, mode)

    /**
     * Ignores the given scope and always finishes with Unit.
     */
    override suspend fun run(scope: kotlinx.coroutines.CoroutineScope): Any? = invokeSuspend()

    suspend fun invokeSuspend(): Unit {
        if (mode == 0) {
            val mgr = AppContext.get().getSystemService(AlarmManager::class.java) ?: return Unit
            val intent = Intent(AppContext.get(), RecordingAlarmReceiver::class.java)
            // The cancel uses the same receiver and request code 0, so it removes the alarm armed
            // earlier. At most one recording alarm stays pending, and the cancel happens even when
            // no new alarm is armed.
            mgr.cancel(PendingIntent.getBroadcast(AppContext.get(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            // A non-positive startTime means now, converted from milliseconds to epoch seconds;
            // for example, 1700000000123 ms becomes 1700000000.
            val start = if (startTime <= 0) System.currentTimeMillis() / 1000L else startTime
            val scheduleResult = RecordingSchedule.nextStartSeconds(start) as Long?
            if (scheduleResult != null && !FeatureFlags.alarmsDisabled()) {
                // AlarmManager takes milliseconds, while the schedule works in seconds.
                val triggerTime = scheduleResult * 1000L
                val alert = Intent(AppContext.get(), RecordingAlarmReceiver::class.java)
                // The start extra is attached only for positive values; a zero or negative result
                // still arms the alarm, but the receiver gets no start time.
                if (scheduleResult > 0) {
                    alert.putExtra("ar.zalvilin.core.StartSeconds", scheduleResult)
                }
                // Type 0 is RTC_WAKEUP, so the wall-clock trigger wakes the device even while
                // idle.
                mgr.setExactAndAllowWhileIdle(0, triggerTime, PendingIntent.getBroadcast(AppContext.get(), 0, alert, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            }
        } else {
            val mgr = AppContext.get().getSystemService(AlarmManager::class.java) ?: return Unit
            val intent = Intent(AppContext.get(), ReminderAlarmReceiver::class.java)
            mgr.cancel(PendingIntent.getBroadcast(AppContext.get(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            val start = if (startTime <= 0) System.currentTimeMillis() / 1000L else startTime
            val dao = TvPlayerDatabase.getInstance().reminderDao()
            // The result is read as a program start in seconds; null leaves the reminder alarm
            // cancelled.
            val scheduleResult = QueryRunner.perform(PlaylistDataQuery(start, null, 17), dao.database, true, false) as Long?
            if (scheduleResult != null && !FeatureFlags.alarmsDisabled()) {
                // The reminder fires the configured number of minutes before the program starts
                val leadTime = AppSettings.reminderLeadMinutes()
                // Example: a program at 1000000 s with a 5 minute lead gives (1000000 - 300) *
                // 1000 = 999700000 ms.
                val triggerTime = (scheduleResult - leadTime * 60) * 1000L
                val alert = Intent(AppContext.get(), ReminderAlarmReceiver::class.java)
                if (scheduleResult > 0) {
                    alert.putExtra("ar.zalvilin.core.ProgramStartSeconds", scheduleResult)
                }
                mgr.setExactAndAllowWhileIdle(0, triggerTime, PendingIntent.getBroadcast(AppContext.get(), 0, alert, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            }
        }
        return Unit
    }
}
