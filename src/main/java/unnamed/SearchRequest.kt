package unnamed

/** One search the search screen asks for: the text as typed. */
data class SearchRequest(@JvmField val query: String)
