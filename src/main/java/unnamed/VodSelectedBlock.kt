package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The category selected in the series screen's list (ResumeDispatcher kind 19) becomes the series
 * browser's selection (no forced reload of an equal one), as its own reload does.
 */
class VodSelectedBlock(
    private val fragment: VodBrowseFragment,
    private val category: SeriesCategory3,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : ScopeBlock() {
    override suspend fun run(scope: CoroutineScope): Any? {
        val browser = fragment.vodBrowser
        browser.viewModel.updateSelection(category, false, browser.seriesIdsToInclude)
        return Unit
    }
}
