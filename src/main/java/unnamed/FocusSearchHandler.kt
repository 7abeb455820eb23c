package unnamed

import android.view.FocusFinder
import android.view.View
import androidx.leanback.widget.BrowseFrameLayout
import ar.zalvilin.tv.ui.MainActivity

/**
 * Moves the focus between the main screen's content and its navigation rail: left from the
 * content's start edge goes to the rail (to the button of the screen shown), right from the rail
 * goes back to the content.
 */
class FocusSearchHandler(@JvmField val kind: Int, private val activity: MainActivity) :
    BrowseFrameLayout.OnFocusSearchListener {

    override fun onFocusSearch(focused: View?, direction: Int): View? {
        if (focused == null) {
            return null
        }
        val binding = activity.getBinding()
        val inNavigation = ChildFocusHandler.isInside(binding.navRoot, focused)
        if (!inNavigation && direction == View.FOCUS_LEFT) {
            // Only when nothing in the content lies further left.
            val next = FocusFinder.getInstance().findNextFocus(binding.root, focused, direction)
            if (next == null || ChildFocusHandler.isInside(binding.navRoot, next)) {
                if (binding.navPadding.visibility != View.VISIBLE) {
                    return null
                }
                return activity.getNavigationViewFor(activity.supportFragmentManager.findFragmentById(com.jkqyt.tivi.R.id.id00da) as? BaseFragment)
                    ?: binding.navPadding
            }
        } else if (inNavigation && direction == View.FOCUS_RIGHT) {
            return activity.getCurrentFragment()?.getView()
        }
        return null
    }
}
