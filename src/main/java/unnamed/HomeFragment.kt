package unnamed

import android.os.Bundle
import android.view.View
import ar.zalvilin.tv.ui.MainActivity
import com.jkqyt.tivi.R

/**
 * The main screen's start page when the TV guide isn't opened at start: no content of its own,
 * the navigation rail opens over it so the user picks a screen.
 */
class HomeFragment : BaseFragment(R.layout.home_fragment) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity as? MainActivity ?: return
        MainActivity.applyNavigationMode(activity, NavigationMode.NAVIGATION_EXPANDED, false, 4)
    }
}
