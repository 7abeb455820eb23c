package unnamed

import kotlin.coroutines.Continuation

/**
 * Turns the search screen's query text into the request its result flow searches for; no text
 * gives no request. The kind is the shrinker's lambda index (1 is the only one used).
 */
class SearchQueryMapper(private val kind: Int) : (Any?, Any?) -> Any? {

    /** Maps without suspending; the completion isn't used. */
    override fun invoke(query: Any?, completion: Any?): Any? =
        (query as String?)?.let { SearchRequest(it) }
}
