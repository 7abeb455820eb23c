package unnamed

import androidx.fragment.app.Fragment

/**
 * The movie browser's filter button (VodBrowserFragment): a sliding panel over the main screen
 * with the movies and series list options (the "vodSettings" screen, GroupingSettingsFragment: the
 * lists' grouping and order). Reading: no file holds a filter screen of the movie lists, and that
 * settings screen is the one whose options act on them.
 */
class VodFilterPanel : SlidingFragment() {
    override fun createContentFragment(): ActivityHost = Content()

    /** The panel's content; its first screen is the lists' grouping options. */
    class Content : SettingsFragmentBase() {
        override fun openHome() {
            navigateTo(GroupingSettingsFragment())
        }
    }
}

/** The browser's filter button: the list options panel slides in, as its search button opens the search. */
fun CategoryViewModel.openFilter(fragment: Fragment) {
    fragment.showSlidingPanel(VodFilterPanel())
}
