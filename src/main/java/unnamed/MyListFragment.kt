package unnamed

import com.jkqyt.tivi.R

/**
 * The "my list" screen of the main navigation: a grid beside a fragment container
 * (FragmentMyListBinding). The main activity makes it with MyListFactory and shows it under the
 * tag "my_list".
 */
class MyListFragment : BaseBrowseFragment(R.layout.fragment_my_list) {
    val binding by ViewBindingDelegate<FragmentMyListBinding>(MyListBindingFactory.FACTORY)
}
