package unnamed

import android.view.View
import androidx.leanback.widget.BrowseFrameLayout
import ar.zalvilin.tv.ui.MainActivity

/**
 * The main screen's focus search (MainActivity's root, kind 4): the first commit's copy of it is
 * TypedWrapper2.findNextFocusView, whose value is the activity. It moves the focus inside the
 * screen shown, out of it to the navigation rail (to the button of the screen shown), and back,
 * and collapses or expands the rail with the focus.
 */
class FocusSearchHandler(@JvmField val kind: Int, private val activity: MainActivity) :
    BrowseFrameLayout.OnFocusSearchListener {

    override fun onFocusSearch(focused: View?, direction: Int): View? {
        if (focused == null) {
            return null
        }
        return TypedWrapper2(kind, activity).findNextFocusView(focused, direction)
    }
}
