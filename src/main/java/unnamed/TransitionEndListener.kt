package unnamed

import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import ar.zalvilin.tv.ui.MainActivity

/**
 * Ends of the main screen's screen changes: kind 0 when the new screen has faded in (the
 * navigation then collapses onto it), kind 1 when the old one has faded out (the navigation's
 * selection follows the new screen).
 */
class TransitionEndListener(private val activity: MainActivity, private val kind: Int) : TransitionListenerAdapter() {

    override fun onTransitionEnd(transition: Transition) {
        transition.removeListener(this)
        if (kind == 0) {
            MainActivity.applyNavigationMode(activity, NavigationMode.NAVIGATION_COLLAPSED, true, 4)
        } else {
            activity.updateNavigationState(false, false)
        }
    }
}
