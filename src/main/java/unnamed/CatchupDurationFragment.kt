package unnamed

import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import ar.zalvilin.core.data.database.TvPlayerDatabase
import com.jkqyt.tivi.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The playlist's catch-up duration (PlaylistSettingsFragment opens it with CatchupArgs under
 * "args"): one row a day count, the current one marked; a tap stores it in hours as the playlist's
 * user_catchup_hours (ContentDbCallLambda 9) and marks it. Reading: no file shows this screen;
 * its rows are the day counts 1 to [MAX_DAYS], drawn as StreamTypePreferenceFragment draws its rows.
 */
class CatchupDurationFragment : BasePreferenceFragment() {
    private val args: CatchupArgs by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getParcelable<CatchupArgs>("args")!!
    }
    private var selectedDays = 0

    override fun onCreatePreferences(rootKey: String?) {
        val screen = preferenceManager.createPreferenceScreen(requireContext())
        screen.title = getString(R.string.catchup)
        setPreferenceScreen(screen)
        selectedDays = args.actualCatchupDays
        for (days in 1..MAX_DAYS) {
            val preference = Preference(requireContext())
            preference.key = keyOf(days)
            preference.title = days.toString()
            preference.icon = getStateIcon(days == selectedDays)
            screen.addPreference(preference)
        }
        scrollToPreference(keyOf(selectedDays.coerceIn(1, MAX_DAYS)))
    }

    override fun onPreferenceTapped(preference: Preference) {
        val days = preference.key?.removePrefix("days")?.toIntOrNull() ?: return
        findPreference<Preference>(keyOf(selectedDays))?.icon = getStateIcon(false)
        selectedDays = days
        preference.icon = getStateIcon(true)
        val playlistId = args.playlistId
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                QueryRunner.performSuspending<Any?>(ContentDbCallLambda(days * 24, playlistId, null, 9),
                    TvPlayerDatabase.getInstance(), false, true)
            }
        }
    }

    private fun keyOf(days: Int) = "days$days"

    private companion object {
        const val MAX_DAYS = 30
    }
}
