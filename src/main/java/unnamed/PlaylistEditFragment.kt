package unnamed

import androidx.core.os.bundleOf
import androidx.preference.Preference
import com.jkqyt.tivi.R

/**
 * One playlist's settings (the playlists settings open it with the playlist's PlaylistArgs under
 * "args" when its row is tapped). Reading: no file shows this screen; it leads to the playlist's
 * screens that no other screen opens and that read the playlist id from their arguments: its
 * groups (GroupVisibilityFragment), its own screen (PlaylistSettingsFragment: name, catch-up,
 * delete) and its decoder priority (PriorityFragment).
 */
class PlaylistEditFragment : BasePreferenceFragment() {
    private val args: PlaylistArgs by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getParcelable<PlaylistArgs>("args")!!
    }

    override fun onCreatePreferences(rootKey: String?) {
        val screen = preferenceManager.createPreferenceScreen(requireContext())
        screen.title = getString(R.string.str0354)
        setPreferenceScreen(screen)
        for ((key, title) in listOf("groups" to R.string.str032d, "catchup" to R.string.str0288, "priority" to R.string.str0325)) {
            val preference = Preference(requireContext())
            preference.key = key
            preference.title = getString(title)
            screen.addPreference(preference)
        }
    }

    override fun onPreferenceTapped(preference: Preference) {
        val host = parentHost as? FragmentHost ?: return
        val playlistId = args.playlistId
        val fragment: ActivityHost = when (preference.key) {
            "groups" -> GroupVisibilityFragment().apply { arguments = bundleOf("args" to PriorityFragmentArgs(false, playlistId)) }
            "catchup" -> PlaylistSettingsFragment().apply { arguments = bundleOf("args" to PlaylistArgs(playlistId)) }
            "priority" -> PriorityFragment().apply { arguments = bundleOf("args" to PlaylistArgs(playlistId)) }
            else -> return
        }
        host.showFragment(fragment)
    }
}
