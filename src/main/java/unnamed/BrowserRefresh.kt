package unnamed

import androidx.fragment.app.FragmentManager
import com.jkqyt.tivi.R

/**
 * What the movies and series screens do when their dialog 0 closes (VodBrowseFragment and
 * VodBrowseFragment2, which calls it Flags.setFlag). No file holds it; reading: the browser in
 * the screen's fragment_container loads its content again, [force] as its own reload flag.
 */
fun FragmentManager.showDownloadHint(force: Boolean) {
    when (val browser = findFragmentById(R.id.fragment_container)) {
        is VodBrowserFragment -> browser.refreshCategories(force)
        is SeriesBrowserFragment -> browser.startLoadingSeries(force)
    }
}
