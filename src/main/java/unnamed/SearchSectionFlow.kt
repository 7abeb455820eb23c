package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * A search section's results as SectionsCombiner takes them (section as ChannelSearchSuspend
 * numbers them): movies (0) and series (1) with their search complete, channels (2) as they are,
 * programmes (3) with their channels (SearchViewModel.loadByIds).
 */
class SearchSectionFlow private constructor(mapped: Flow<Any?>) : Flow<Any?> by mapped {

    @Suppress("UNCHECKED_CAST")
    constructor(flow: Flow<Any?>, viewModel: SearchViewModel, section: Int) :
        this(flow.map {
            when (section) {
                0, 1 -> Pair(it, true)
                3 -> SearchViewModel.loadByIds(viewModel, it as List<ContentItem>)
                else -> it
            }
        })
}
