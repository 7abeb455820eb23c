package unnamed

import androidx.lifecycle.lifecycleScope
import androidx.room.util.performSuspending
import ar.zalvilin.core.data.database.TvPlayerDatabase
import com.jkqyt.tivi.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.milliseconds

/**
 * Coroutine work behind the reminder dialog: shows the upcoming program and saves it.
 */
class PlaybackTimerRefresh(private val host: ReminderDialogFragment) {

    /**
     * Loads the dialog's reminder by its id and fills in the views, or finishes
     * the activity if the reminder is missing or already over.
     */
    suspend fun CoroutineScope.refreshTimer() {
        val reminderId = host.args.reminderId
        val reminder = withContext(Dispatchers.IO) {
            val dao = TvPlayerDatabase.getInstance().reminderDao()
            QueryRunner.perform<Reminder?>(CategoryQueryContinuation(reminderId, dao, null, 1), dao.database, true, false)
        }

        // Stops here if the scope was cancelled during the database query, so the views are never
        // touched after cancellation.
        coroutineContext.ensureActive()

        if (reminder != null) {
            val endTime = reminder.endTime
            // Times are in epoch seconds. The dialog stays usable until the program ends, even
            // after it has started.
            if (System.currentTimeMillis() / 1000 < endTime) {
                setAlphaPercent(host.binding.container, 50)
                host.loadSourceImage(reminder.logoUrl, host.binding.logo, host.logoPlaceholder())
                host.binding.title.text = reminder.title
                host.binding.time.text = DisplayUtils.formatTimeRange(reminder.startTime, endTime)
                // Whole minutes left until the program starts
                val minutesLeft =
                    ((reminder.startTime - System.currentTimeMillis() / 1000.0) / 60.0).roundToInt()
                // The minutes are rounded to the nearest whole minute: 90 s ahead gives 2, and 29
                // s gives 0. So a start under half a minute away, or already passed, uses the
                // second string.
                host.binding.startsIn.text = if (minutesLeft > 0) {
                    host.getString(R.string.str0225, minutesLeft)
                } else {
                    host.getString(R.string.str021f)
                }
                host.setContentVisible(true)

                // This is a number of seconds. When it is 0 or less, the dialog never closes by
                // itself.
                var countdown = AppSettings.getReminderPopupTimeout()
                if (countdown > 0) {
                    // This runs on the host's lifecycle scope, not this scope, so the auto-close
                    // still fires if this coroutine is cancelled.
                    host.lifecycleScope.launch {
                        while (countdown > 0) {
                            delay(1000)
                            countdown--
                        }
                        host.refreshDone()
                    }
                }

                // The buttons are wired up only after a short delay
                delay(1500.milliseconds)

                host.launchOnClick(host.binding.primaryButton) { host.onPrimaryAction(reminder) }
                host.launchOnClick(host.binding.secondaryButton) { host.onSecondaryAction(reminder) }
                host.launchOnClick(host.binding.closeButton) { host.refreshDone() }
                StyledDialogFragment.styleButton(host.binding.primaryButton)
                StyledDialogFragment.styleButton(host.binding.secondaryButton)
                StyledDialogFragment.styleButton(host.binding.closeButton)
                host.binding.title.isSelected = true
                return
            }
        }

        // Reached when no reminder has this id, or when its end time has already
        // passed.
        host.activity?.finish()
    }

    /**
     * Saves the reminder's program unless it is already stored, then confirms with a toast
     * and closes the dialog.
     */
    suspend fun CoroutineScope.refreshCached(cachedRecord: Reminder) {
        val channelId = cachedRecord.channelId
        val startSeconds = cachedRecord.startTime
        val dao = TvPlayerDatabase.instance().myProgramDao()
        val saved = QueryRunner.perform<ProgramEntry?>(DaoQuery(channelId, startSeconds, null, 9), dao.factory, true, false)
        // The program is stored only when no entry exists for this channel and start time, so
        // repeated taps add no duplicates.
        if (saved == null) {
            val entry = if (cachedRecord?.startTime != null) {
                ProgramEntry(
                    0L,
                    cachedRecord.channelId,
                    cachedRecord.startTime,
                    cachedRecord.endTime,
                    cachedRecord.title,
                    cachedRecord.description
                )
            } else {
                null
            }
            if (entry != null) {
                withContext(Dispatchers.IO) {
                    performSuspending(dao.factory, false, true) { connection -> dao.cache.insert(connection, entry) }
                }
            }
        }

        coroutineContext.ensureActive()
        showToast(host.requireContext(), R.string.str0188)

        host.refreshDone()
    }
}
