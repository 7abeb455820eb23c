/*
 * Keeps the main screen's navigation rail in step with the focus: each focus change in the frame
 * is checked against the rail's root view, and the rail is expanded or collapsed only when its
 * mode disagrees with where the focus now is.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.leanback.widget.BrowseFrameLayout
import ar.zalvilin.tv.ui.MainActivity

/**
 * The main screen's navigation rail opens when the focus goes into it and closes when the focus
 * goes back to the content.
 */
class ChildFocusHandler(@JvmField val kind: Int, private val activity: MainActivity) :
    BrowseFrameLayout.OnChildFocusListener {

    /**
     * Returning false leaves the frame's own focus search to find the descendant.
     */
    override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean = false

    override fun onRequestChildFocus(child: View?, focused: View?) {
        if (focused == null) {
            return
        }
        val inNavigation = isInside(activity.getBinding().navRoot, focused)
        // Only a change of side switches the mode, so moving within the rail or within the content
        // calls nothing.
        if (inNavigation && activity.uiMode == NavigationMode.NAVIGATION_COLLAPSED) {
            MainActivity.applyNavigationMode(activity, NavigationMode.NAVIGATION_EXPANDED, true, 4)
        } else if (!inNavigation && activity.uiMode == NavigationMode.NAVIGATION_EXPANDED) {
            MainActivity.applyNavigationMode(activity, NavigationMode.NAVIGATION_COLLAPSED, true, 4)
        }
    }

    companion object {
        @JvmStatic
        fun isInside(parent: View, view: View): Boolean {
            // Walks up through the parents, counting the view itself; the walk ends at the first
            // parent that isn't a View, so a view outside the rail gives false.
            var current: View? = view
            while (current != null) {
                if (current === parent) {
                    return true
                }
                current = current.parent as? View
            }
            return false
        }
    }
}
