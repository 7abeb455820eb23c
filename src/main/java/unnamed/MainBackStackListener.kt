package unnamed

import androidx.fragment.app.FragmentManager
import ar.zalvilin.tv.ui.MainActivity

/**
 * Back on the main screen's first screen, the navigation shows again (and opens again when it was
 * open before the search that led away); the navigation's selection and the guide's focus follow
 * every change of the back stack.
 */
class MainBackStackListener(private val activity: MainActivity) : FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {
        if (activity.isRootScreen()) {
            activity.setNavigationViews(true)
            if (activity.setNavigationExpandedOnBack) {
                activity.setNavigationExpandedOnBack = false
                MainActivity.applyNavigationMode(activity, NavigationMode.NAVIGATION_EXPANDED, false, 4)
            }
        }
        activity.updateNavigationState(false, false)
        activity.updateFocusState()
    }
}
