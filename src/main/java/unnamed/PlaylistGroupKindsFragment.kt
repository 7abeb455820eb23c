package unnamed

import androidx.core.os.bundleOf
import androidx.preference.Preference
import com.jkqyt.tivi.R

/**
 * The groups of a playlist that also holds movies or series (DatabaseTask 3 opens it, the channel
 * groups screen directly otherwise): one entry per kind, each opening that kind's groups screen as
 * a sub-screen (its title then names the kind). Reading: no file shows this screen; its entries are
 * the three groups screens that take (isSubScreen, playlist) and their sub-screen titles.
 */
class PlaylistGroupKindsFragment : BasePreferenceFragment() {
    private val args: PlaylistArgs by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getParcelable<PlaylistArgs>("args")!!
    }

    override fun onCreatePreferences(rootKey: String?) {
        val screen = preferenceManager.createPreferenceScreen(requireContext())
        screen.title = getString(R.string.str032d)
        setPreferenceScreen(screen)
        for ((key, title) in listOf("channels" to R.string.str045c, "movies" to R.string.str047e, "series" to R.string.str0485)) {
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
            "channels" -> ChannelGroupsFragment().apply { arguments = bundleOf("args" to GroupState(playlistId, true)) }
            "movies" -> CategoryGroupsFragment().apply { arguments = bundleOf("args" to PlaylistArgs6(true, playlistId)) }
            "series" -> GroupVisibilityFragment().apply { arguments = bundleOf("args" to PriorityFragmentArgs(true, playlistId)) }
            else -> return
        }
        host.showFragment(fragment)
    }
}
