package unnamed

import ar.zalvilin.tv.ui.MainActivity
import com.jkqyt.tivi.R
import kotlinx.coroutines.CoroutineScope

/**
 * A click on a button of the main screen's navigation rail: Search opens the search screen over
 * the content, Settings the settings panel, every other button switches the content to its
 * screen, keeping the state of the screen it leaves and animating the change.
 */
class NavItemClickTask(
    private val activity: MainActivity,
    private val navButton: NavButton,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val id = navButton.getView().id
        activity.lastClickedNavigationId = id
        when (id) {
            R.id.id0213 -> activity.openSearch(0)
            R.id.id0215 -> activity.showSlidingPanel(SettingsFragmentFactory())
            // Flags 10 (2|8): the screen left keeps its state, the new one gets its saved state
            // back, and the change is animated.
            else -> MainActivity.switchFragment(activity, navButton, 10)
        }
    }
}
