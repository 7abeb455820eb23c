package unnamed

import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import ar.zalvilin.core.data.database.TvPlayerDatabase
import com.jkqyt.tivi.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The playlists that the "all channels" list shows (GroupSettingsFragment's "playlistsSelection",
 * offered on the list of every playlist): one switch a playlist, its is_visible_in_all_channels,
 * which the channel queries read. Reading: no file shows this screen; the playlists are listed in
 * their stored order, and a switch stores its state at once (DaoSuspendLambda 28) and has the channel lists reloaded.
 */
class PlaylistsSelectionFragment : BasePreferenceFragment() {

    override fun onCreatePreferences(rootKey: String?) {
        val screen = preferenceManager.createPreferenceScreen(requireContext())
        screen.title = getString(R.string.str0354)
        setPreferenceScreen(screen)
        lifecycleScope.launch {
            val playlists = withContext(Dispatchers.IO) { readPlaylists() }
            for ((id, name, visible) in playlists) {
                val preference = SwitchPreference(requireContext())
                preference.key = id.toString()
                preference.title = name
                preference.isChecked = visible
                screen.addPreference(preference)
            }
        }
    }

    override fun onPreferenceTapped(preference: Preference) {
        val id = preference.key?.toLongOrNull() ?: return
        val visible = (preference as SwitchPreference).isChecked
        MainNavigationKt.pendingRefresh = true
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                QueryRunner.performSuspending<Any?>(DaoSuspendLambda(visible, id, null, 28), TvPlayerDatabase.getInstance(), false, true)
            }
        }
    }

    private fun readPlaylists(): List<Triple<Long, String, Boolean>> {
        val playlists = ArrayList<Triple<Long, String, Boolean>>()
        val read: (Any?, Any?) -> Any? = { connection, _ ->
            val query = (connection as AppDatabase).prepare("SELECT id, name, is_visible_in_all_channels FROM playlists ORDER BY position, id")
            try {
                while (query.step()) {
                    playlists.add(Triple(query.getLong(0), query.getText(1), query.getLong(2) != 0L))
                }
            } finally {
                query.close()
            }
            null
        }
        QueryRunner.run(TvPlayerDatabase.getInstance(), true, false, read)
        return playlists
    }
}
