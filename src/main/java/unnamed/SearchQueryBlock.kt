package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase
import kotlin.coroutines.Continuation

/**
 * Saves a query the user searched for to the search history (search_queries): stored with the
 * time it ran, replacing an equal stored query, after which only the newest 100 are kept. The
 * search screen launches it when focus moves from the search bar into the results; kind 0 is the
 * only kind it passes.
 */
class SearchQueryBlock(
    private val query: String,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(scope: Any?): Any? {
        val dao = TvPlayerDatabase.getInstance().searchQueryDao()
        val entry = SearchQuery(0L, System.currentTimeMillis(), query)
        val insert: suspend (Any?) -> Unit = { connection -> dao.insertAdapter.insert(connection as AppDatabase, entry) }
        QueryRunner.performSuspending<Any?>(insert as Function2<*, *, *>, dao.database, false, true)
        QueryRunner.performSuspending<Any?>(DaoQueryLambda(2, null, 1), dao.database, false, true)
        return Unit
    }
}
