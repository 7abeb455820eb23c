/*
 * Builds the flow of search results for one search request and emits it into a flow collector,
 * written as a hand-rolled coroutine state machine. `invoke` receives the collector, the request
 * and a continuation, and stores the first two in a fresh instance. It then runs `invokeSuspend`.
 * On label 0 that method assembles four result sections, each combined with the view model's
 * `pageNumber`, and merges them with `SectionsCombiner`. It then hands everything to `emitAll`. On
 * label 1 it only checks the resumed value for a failure. `searchMode` picks the sections: 1 fills
 * all four, 2 fills channels and programs, and 3 fills the first two.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.core.domain.RuntimeInfo
import ar.zalvilin.core.domain.SearchState
import ar.zalvilin.core.domain.SecurityState
import java.lang.reflect.InvocationHandler
import java.util.regex.Pattern

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class ChannelSearchSuspend(
    completion: Continuation<Any?>?,
    @JvmField val searchMode: Int,
    @JvmField val state: SearchViewModel,
) : BaseItem(3, completion), ActionFunction {
    /**
     * Holds the `SearchRequest` passed to `invoke`; it is cleared before the collector is handed
     * the flow.
     */
    @JvmField var result: Any? = null
    /**
     * Resume point: 0 builds and emits the flow, 1 means `emitAll` has finished, and any other
     * value is rejected.
     */
    @JvmField var label = 0
    /**
     * Collector set by `invoke`; it receives every value of the assembled search flow.
     */
    @JvmField var pending: FlowCollector<Any?>? = null

    override fun invokeSuspend(value: Any?): Any? {
        val pageFlow = state.pageNumber

        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(value)
                val collector = pending
                val request = result as SearchRequest?
                val searchFlow: DataFlow
                // A null request or a blank query emits a single null through `SimpleFlow(3,
                // null)` instead of searching.
                if (request != null && !TextUtils2.isBlank(request.query)) {
                    val query = request.query
                    val emptyItems = emptyMap<Long, List<Any?>>()
                    val mode = searchMode

                    // Each section stays empty unless the search mode includes it
                    val firstSection: DataFlow
                    // For example, mode 2 gives this section an empty map paired with true, while
                    // modes 1 and 3 run `VodCategoriesLoader` with flag 0.
                    if (mode != 1 && mode != 3) {
                        firstSection = SimpleFlow(3, Pair(emptyItems, true))
                    } else {
                        val repository = VodRepository
                        val queryFlow = SimpleFlow(5, VodCategoriesLoader(query, 0))
                        // Combining with `pageFlow` makes this section produce a new value
                        // whenever the page number changes, not only when the query does.
                        val combined = CombinedFlow(queryFlow, pageFlow, CombineTransform(3, null, 3), 0)
                        val mapped = SearchSectionFlow(combined, state, 0)
                        firstSection = StartWithFlow(FlowStartAction(2, null, 6), mapped)
                    }

                    val secondSection: DataFlow
                    if (mode != 1 && mode != 3) {
                        secondSection = SimpleFlow(3, Pair(emptyItems, true))
                    } else {
                        val repository = SeriesRepository
                        val queryFlow = SimpleFlow(5, VodCategoriesLoader(query, 1))
                        val combined = CombinedFlow(queryFlow, pageFlow, CombineTransform(3, null, 4), 0)
                        val mapped = SearchSectionFlow(combined, state, 1)
                        secondSection = StartWithFlow(FlowStartAction(2, null, 8), mapped)
                    }

                    val channelSection: DataFlow
                    // The channel section uses modes 1 and 2, so with mode 3 it is an empty map.
                    if (mode != 1 && mode != 2) {
                        channelSection = SimpleFlow(3, emptyItems)
                    } else {
                        val indexReady = SearchState.indexReady
                        val provider = TvPlayerDatabase.provider
                        val channels: DataFlow
                        // When `SearchState.indexReady` is false, the query text is not used; Room
                        // re-runs `ChannelQueryCallable` whenever any of the listed tables
                        // changes.
                        if (!indexReady) {
                            val dao = provider.database().channelDao()
                            channels = createRoomFlow(
                                dao.database,
                                arrayOf(
                                    "channels", "playlists", "channel_groups", "channel_tvg_bindings",
                                    "tvg_channels", "tvg_sources", "channel_manual_positions", "channel_group_options",
                                    "channel_group_links",
                                ),
                                ChannelQueryCallable(dao, null, 1),
                            )
                        } else {
                            // A proxied application context means the app is being hooked
                            val hooked = AppContextHolder.get().applicationContext is InvocationHandler
                            if (hooked) {
                                SecurityState.valid = false
                            }
                            // If the application context is a proxy, `text` stays as initialised
                            // here.
                            var text = ""
                            if (!hooked) {
                                AppContextHolder.get().applicationContext.applicationInfo.className
                                    .equals(RuntimeInfo.expectedApplicationClassName())
                                if (1 != 0) {
                                    // Trimming and removing double quotes lets the text sit inside
                                    // the quoted full-text match expression built below.
                                    text = TextUtils2.trim(query).toString().replace("\"", "", false)
                                }
                            }
                            // Passed as the second argument to every channel `search` call below.
                            val strict = FeatureFlags.showHidden
                            val multiWord = TextUtils2.contains(text, " ", false)
                            val equivalence = { old: Any?, new: Any? -> old == new }
                            if (!multiWord) {
                                // A single word becomes a prefix match; for example, news turns
                                // into "news*".
                                channels = FlowOps.distinct(
                                    provider.database().channelDao().search("\"" + text + "*\"", strict),
                                    equivalence,
                                )
                            } else {
                                // Prefix match on the whole phrase, or all words near each other
                                val matchQuery = StringBuilders.concat(
                                    "(", "\"" + text + "*\"", ") OR (",
                                    "\"" + Pattern.compile("\\s+").matcher(text).replaceAll("\" NEAR/2 \"") + "\"",
                                    ")",
                                )
                                val matches = provider.database().channelDao().search(matchQuery, strict)
                                channels = FlowOps.distinct(matches, equivalence)
                            }
                        }
                        val combined = CombinedFlow(channels, pageFlow, ResultTransform(3, null, 0), 0)
                        val mapped = SearchSectionFlow(combined, state, 2)
                        channelSection = StartWithFlow(FlowStartAction(2, null, 5), mapped)
                    }

                    val extraSection: DataFlow
                    if (mode != 1 && mode != 2) {
                        extraSection = SimpleFlow(3, ProgramsData.EMPTY)
                    } else {
                        val repository = ProgramRepository
                        val queryFlow = SimpleFlow(5, FetchBlock(query))
                        val work = BackgroundWork.INSTANCE
                        // The program search is moved onto `Lists.ioDispatcher` before it is
                        // combined with the page number.
                        val ioFlow = FeatureFlags.flowOn(queryFlow, Lists.ioDispatcher)
                        val combined = CombinedFlow(ioFlow, pageFlow, ResultTransform(3, null, 1), 0)
                        val mapped = SearchSectionFlow(combined, state, 3)
                        extraSection = StartWithFlow(FlowStartAction(2, null, 7), mapped)
                    }

                    val combiner = SectionsCombiner(5, null)
                    val sections = arrayOf<DataFlow>(firstSection, secondSection, channelSection, extraSection)
                    // The sections are passed in the order VOD, series, channels, programs, which
                    // is the order `SectionsCombiner` receives them.
                    val combinedSections = CombinedFlow(sections, combiner, 4)
                    searchFlow = combinedSections
                } else {
                    searchFlow = SimpleFlow(3, null)
                }

                // The fields are cleared and the label is set before `emitAll` runs, so a
                // resumption goes to branch 1 and the frame keeps no request or collector.
                pending = null
                result = null
                label = 1
                // Returns `COROUTINE_SUSPENDED` when emitting suspends; this object is then
                // resumed later with the outcome.
                val awaited = Delays.callSuspending(this) { collector!!.emitAll(searchFlow) }
                if (awaited === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                ResultChecks.throwOnFailure(value)
            }
            else -> {
                // Reached only when the label is neither 0 nor 1.
                CoroutineErrors.illegalResume("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return UnitValue.INSTANCE
    }

    /**
     * Each call builds a new instance, so concurrent collections never share `label`, `result` or
     * `pending`.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val transformer = p1 as FlowCollector<Any?>?
        val state = p3 as Continuation<Any?>?
        val handler = ChannelSearchSuspend(state, searchMode, this.state)
        handler.pending = transformer
        handler.result = p2
        return handler.invokeSuspend(UnitValue.INSTANCE)
    }
}
