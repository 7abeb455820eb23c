package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The category selected in the movies screen's list (ResumeDispatcher kind 6) becomes the browser
 * panel's category: its view model loads it (no forced reload of an equal one), keeping the ids
 * the panel was asked to include.
 */
class ItemSelectedBlock(
    private val fragment: VodBrowseFragment2,
    private val category: SeriesCategory3,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : ScopeBlock() {
    override suspend fun run(scope: CoroutineScope): Any? {
        val browser = fragment.contentFragment
        browser.viewModel.setCurrentItem(category, false, browser.movieIdsToInclude)
        return Unit
    }
}
