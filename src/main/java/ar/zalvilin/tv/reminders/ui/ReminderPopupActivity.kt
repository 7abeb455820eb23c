package ar.zalvilin.tv.reminders.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.jkqyt.tivi.R
import unnamed.ReminderArgs
import unnamed.ReminderDialogFragment

/**
 * The reminder popup (action "ar.zalvilin.tv.action.REMINDER"), opened by ReminderAlarmReceiver
 * when a reminded programme is about to start, or by MainActivity for a pending one. It hosts the
 * ReminderDialogFragment of the reminder "ar.zalvilin.core.ReminderId" in its container.
 */
class ReminderPopupActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.reminder_popup)
        // After a re-creation the fragment manager has put the dialog back already.
        if (savedInstanceState != null) return
        val reminderId = intent.getLongExtra(EXTRA_REMINDER_ID, unsetValue.toLong())
        if (reminderId == unsetValue.toLong()) {
            finish()
            return
        }
        val fragment = ReminderDialogFragment()
        fragment.arguments = Bundle().apply { putParcelable("args", ReminderArgs(reminderId)) }
        supportFragmentManager.beginTransaction().replace(R.id.id00da, fragment).commit()
    }

    /** The manager that holds the dialog in R.id.id00da. */
    fun getFragmentManagerCompat(): FragmentManager = supportFragmentManager

    companion object {
        const val EXTRA_REMINDER_ID = "ar.zalvilin.core.ReminderId"

        /** The reminder id of an intent that names none. */
        const val unsetValue = -1
    }
}
