/*
 * Serves a search screen: it exposes search results along with database-backed streams of recent
 * searches, reminders, recordings, saved programs and active playlists. Each database stream
 * watches a named table, runs on the IO dispatcher and is wrapped by buildStreamSource with this
 * view model as its scope. Only myPrograms and guideItems are started at construction and
 * restarted by refreshFlows, and the playlist counts read guideItems' current value. loadByIds
 * looks up the channels for content items and then groups them on the default dispatcher.
 */
package unnamed

import androidx.lifecycle.ViewModel

import ar.zalvilin.core.data.database.TvPlayerDatabase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class SearchViewModel(pageSize: Int) : ViewModel() {

    val pageNumber = MutableStateFlow(0)
    val searchQuery = MutableStateFlow<String?>(null)

    /**
     * Results are derived from searchQuery, and pageSize is handed to ChannelSearchSuspend for
     * each search.
     */
    val searchResults = buildStreamSource(
        switchLatest(
            OperatorFlow(2, MappedFlow(SearchQueryMapper(1), searchQuery, null)),
            ChannelSearchSuspend(null, pageSize, this)
        ),
        this,
        Long.MAX_VALUE
    )

    val recentSearches = buildStreamSource(
        flowOnDispatcher(
            createRoomFlow(
                TvPlayerDatabase.getInstance().searchQueryDao().database,
                arrayOf("search_queries"),
                DaoQueryLambda(2, null, 2)
            ),
            DispatcherHolder.IO
        ),
        this,
        5000L
    )

    val guideItems = buildStreamSource(PlaylistQueries.observeActivePlaylistIds(), this, 5000L)

    val reminders = buildStreamSource(
        MappedListFlow(
            flowOnDispatcher(
                createRoomFlow(
                    TvPlayerDatabase.getInstance().reminderDao().db,
                    arrayOf("reminders"),
                    DaoObserveQuery(2, null, 28)
                ),
                DispatcherHolder.IO
            ),
            9
        ),
        this,
        5000L
    )


    val recordings = TvPlayerDatabase.getInstance().recordingDao().let { dao ->
        buildStreamSource(
            MappedListFlow(
                flowOnDispatcher(
                    createRoomFlow(dao.owner, arrayOf("recordings"), RecordingQueryCoroutine(dao, null, 1)),
                    DispatcherHolder.IO
                ),
                10
            ),
            this,
            5000L
        )
    }


    val myPrograms = buildStreamSource(
        MappedListFlow(
            flowOnDispatcher(
                createRoomFlow(
                    TvPlayerDatabase.getInstance().myProgramDao().factory,
                    arrayOf("my_programs"),
                    DaoObserveQuery(2, null, 18)
                ),
                DispatcherHolder.IO
            ),
            11
        ),
        this,
        5000L
    )

    /**
     * These two streams are started at construction so that countPending and countActive can read
     * guideItems; the other streams are not started here.
     */
    init {
        myPrograms.start(defaultStartMode())
        guideItems.start(defaultStartMode())
    }

    /**
     * Returns 0 until guideItems holds a value. For example, an enabled Xtream playlist, an
     * enabled non-Xtream one and a disabled one give 1.
     */
    fun countPending(): Int {
        val playlists = guideItems.currentValue ?: return 0
        return playlists.filter { it.isEnabled && !it.isXtreamCode }.size
    }


    /**
     * With the same three playlists this also gives 1, from the enabled Xtream one; disabled
     * playlists never count.
     */
    fun countActive(): Int {
        val playlists = guideItems.currentValue ?: return 0

        return playlists.filter {
            it.isEnabled && (it.isXtreamCode || it.isVod || it.isStalkerUrl)
        }.size
    }

    fun refreshFlows() {
        myPrograms.restart(defaultStartMode())
        guideItems.restart(defaultStartMode())
    }

    companion object {
        @JvmStatic
        suspend fun loadByIds(
            viewModel: SearchViewModel,
            data: List<ContentItem>
        ): ProgramsData {
            // An empty list returns before any database work.
            if (data.isEmpty()) return ProgramsData.EMPTY

            val channelIds = data.map { it.tvgChannelId }

            // Duplicate channel ids collapse here, so each channel is loaded only once.
            val channelIdsSet = channelIds.toHashSet()

            val roomData = ChannelQueries.loadChannelsInChunks(channelIdsSet)

            // The channels and programs are grouped by SuspendQueryTask kind 23 (its only caller).
            return CoroutineLauncher.withContext(DispatcherHolder.defaultDispatcher, SuspendQueryTask(roomData, data, null, 23)) as ProgramsData
        }
    }


    /** The search results under the name the search screen's refresher reads them. */
    val searchState get() = searchResults
}
