@file:JvmName("ScreenNavigation")

package unnamed

import android.content.res.Configuration
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import ar.zalvilin.tv.ui.MainActivity
import kotlinx.coroutines.launch

/**
 * What a screen shown in the main activity asks of the activity's navigation. A screen that is not
 * in the main activity (no activity, or another one) has no navigation, so the calls do nothing
 * there and no playback counts as active.
 */

/** Shows or hides the navigation's views beside the screen (its header, drawer and padding). */
fun Fragment.toggleNavigation(visible: Boolean) {
    (activity as? MainActivity)?.setNavigationViews(visible)
}

/** Opens the navigation and moves the focus into it, as the back key from a screen's first column does. */
fun Fragment.expandNavigation() {
    (activity as? MainActivity)?.setNavigationMode(NavigationMode.NAVIGATION_EXPANDED, true, false)
}

/** Folds the navigation onto its icons, leaving the focus in the screen's content. */
fun Fragment.collapseNavigation() {
    (activity as? MainActivity)?.setNavigationMode(NavigationMode.NAVIGATION_COLLAPSED, true, false)
}

/** True while the main screen shows the TV guide loaded (the guide's own player beside its lists). */
fun Fragment.isGuideLoaded(): Boolean =
    (activity as? MainActivity)?.getTvGuideFragment()?.isLoaded() == true

/** True while a player (or, with includePreview, the guide's preview) plays behind the screen. */
fun Fragment.isPlaybackActive(includePreview: Boolean): Boolean =
    (activity as? MainActivity)?.isPlayerActive(includePreview) == true

/**
 * True while the player host shows its players side by side (multi-view): a channel passed over in
 * a list then doesn't replace what the selected player plays (reading to check).
 */
fun Fragment.isPreviewBlocked(): Boolean =
    (activity as? MainActivity)?.getPlayerHostFragment()?.isMultiViewShowing == true

/**
 * The compact layout: the screen stands upright (portrait, as a phone held so), where the player's
 * panels fill the width under the picture instead of floating beside it.
 */
fun Fragment.isCompactLayout(): Boolean =
    resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

/** Brings up the TV guide, where devices other than TVs play what the player's panels chose. */
fun Fragment.navigateToGuide() {
    val main = activity as? MainActivity ?: return
    main.lifecycleScope.launch { main.ensureTvGuideVisible() }
}
