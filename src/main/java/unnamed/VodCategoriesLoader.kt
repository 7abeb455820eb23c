/*
 * Runs a search over movies (variant 0) or series (any other variant) and emits the combined
 * results into the collector it is given. The query is trimmed and stripped of double quotes only
 * when both PerformanceProfileStore checks pass; otherwise it is blanked. It is then turned into a
 * full-text match expression. A list of flows starts with a full-text query over the local tables
 * and gets one StalkerSearchBlock flow per playlist group of category rows. Every flow is wrapped
 * in a FallbackFlow and all are merged into one CombinedFlow, which load emits.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.core.domain.PerformanceProfileStore
import java.util.regex.Pattern

/**
 * Holds the query text and the variant that picks the movie or series branch of load.
 */
class VodCategoriesLoader(
    private val query: String,
    private val variant: Int,
) : suspend (FlowCollector<Any?>) -> Unit {
    /** SimpleFlow runs the loader as a flow's block, with the flow's collector. */
    override suspend fun invoke(scope: FlowCollector<Any?>) = load(scope)

    suspend fun load(scope: FlowCollector<Any?>) {
        val raw = if (PerformanceProfileStore.isFeatureEnabled() && PerformanceProfileStore.isSearchAllowed()) {
            // Quotes are removed so the text cannot end the quoted phrase it is wrapped in. For
            // example, "star wars" becomes ("star wars*") OR ("star" NEAR/2 "wars"), and "alien"
            // becomes "alien*". Only a plain space picks the OR form, though the split uses any
            // run of whitespace.
            query.trim().replace("\"", "", false)
        } else {
            ""
        }
        // Full-text match: prefix match on the whole text, or the words near each other
        val tokenQuery = if (raw.contains(" ", false)) {
            "(" + "\"$raw*\"" + ") OR (" +
                "\"${Pattern.compile("\\s+").matcher(raw).replaceAll("\" NEAR/2 \"")}\"" + ")"
        } else {
            "\"$raw*\""
        }
        // Both branches have the same shape and differ only in tables, DAOs and the numeric codes
        // passed along.
        if (variant == 0) {
            val perfSources = TvPlayerDatabase.getInstance().flowCoordinator().scope
            val perfQuery = Query(tokenQuery, null, 0)
            // The list is mutable and starts with the local full-text flow, so the group flows
            // appended later come after it in the combined array.
            val rows = ArrayUtils2.toList(
                arrayOf(
                    FeatureFlags.flowOn(
                        ChannelSortingSummary.createFlow(perfSources, arrayOf("movies", "playlists", "movies_fts", "movie_categories"), perfQuery),
                        Lists.ID,
                    ),
                ),
            )
            val items = QueryRunner.performSuspending<List<SeriesCategoryRow>>(
                AllMoviesQuery(2, null, 12),
                TvPlayerDatabase.getInstance().cacheStateHolder().database,
                true,
                false,
            )
            // Each playlistId group yields one flow or null. A group is dropped if its chosen row
            // has no playlist name, its URL does not parse, or the parse has no token. An "all"
            // row without a stalkerId also drops it.
            val grouped = items
                .groupBy { it.playlistId }
                .map { (groupId, group) ->
                    // The "all" category of a group is preferred over its other categories
                    val categoryRow = group
                        .firstOrNull { it.name == "__all_vod_category_name__" }
                        ?: group.firstOrNull()
                        ?: return@map null

                    val displayName = categoryRow.playlistName ?: return@map null
                    // Only the "all" row supplies a stalkerId; a group with no "all" row falls
                    // back to its first row and passes 0.
                    val serviceWildcardId = if (categoryRow.name == "__all_vod_category_name__") {
                        categoryRow.stalkerId ?: return@map null
                    } else {
                        0L
                    }

                    val parsedParams = TvgDatabaseProvider.parseStalkerParams(categoryRow.playlistUrl)
                    parsedParams ?: return@map null
                    val qText = parsedParams.token ?: return@map null

                    FeatureFlags.flowOn(
                        WrappedFlow(
                            5,
                            StalkerSearchBlock(groupId, categoryRow, displayName, serviceWildcardId, raw, qText, group, null, 0),
                        ),
                        Lists.ID,
                    )
                }

            // Null groups are dropped before appending, so the array below holds only usable
            // flows.
            grouped.filterNotNull().toCollection(rows)

            // Each flow gets its own FallbackFlow wrapper before merging.
            scope.emitAll(
                WrappedFlow(
                    4,
                    CombinedFlow(
                        rows.map { FallbackFlow(FallbackAction(2, null, 4), it) }.toList().toTypedArray(),
                        0,
                    ),
                ),
            )
        } else {
            // The series branch reads series tables, passes 3 to Query and 2 to
            // StalkerSearchBlock.
            val perfSources = TvPlayerDatabase.getInstance().seriesDao().owner
            val perfQuery = Query(tokenQuery, null, 3)
            val rows = ArrayUtils2.toList(
                arrayOf(
                    FeatureFlags.flowOn(
                        ChannelSortingSummary.createFlow(perfSources, arrayOf("series", "playlists", "series_fts", "series_categories"), perfQuery),
                        Lists.ID,
                    ),
                ),
            )
            val items = QueryRunner.performSuspending<List<SeriesCategoryRow>>(
                DaoQueryLambda(2, null, 4),
                TvPlayerDatabase.getInstance().seriesCategoryDao().database,
                true,
                false,
            )
            // Grouping and dropping follow the same rules as in the movie branch.
            val grouped = items
                .groupBy { it.playlistId }
                .map { (groupId, group) ->
                    // The "all" category of a group is preferred over its other categories
                    val categoryRow = group
                        .firstOrNull { it.name == "__all_vod_category_name__" }
                        ?: group.firstOrNull()
                        ?: return@map null

                    val displayName = categoryRow.playlistName ?: return@map null
                    val serviceWildcardId = if (categoryRow.name == "__all_vod_category_name__") {
                        categoryRow.stalkerId ?: return@map null
                    } else {
                        0L
                    }

                    val parsedParams = TvgDatabaseProvider.parseStalkerParams(categoryRow.playlistUrl)
                    parsedParams ?: return@map null
                    val qText = parsedParams.token ?: return@map null

                    FeatureFlags.flowOn(
                        WrappedFlow(
                            5,
                            StalkerSearchBlock(groupId, categoryRow, displayName, serviceWildcardId, raw, qText, group, null, 2),
                        ),
                        Lists.ID,
                    )
                }

            // As above, the group flows follow the local full-text flow.
            grouped.filterNotNull().toCollection(rows)

            // Same merge as the movie branch, with the series codes.
            scope.emitAll(
                WrappedFlow(
                    7,
                    CombinedFlow(
                        rows.map { FallbackFlow(FallbackAction(2, null, 9), it) }.toList().toTypedArray(),
                        1,
                    ),
                ),
            )
        }
    }
}
