package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ar.zalvilin.core.data.database.TvPlayerDatabase
import kotlinx.coroutines.launch

/**
 * The series screen's categories (VodBrowseFragment): every enabled playlist's series categories
 * with the playlist's name, position, expansion and groups sorting, as GroupItem rows of
 * SuspendQueryTask's series query, re-read whenever one of its tables changes. The screen writes
 * a playlist's expansion back through it, as the movie screen does through PlaylistMoviesFlow's.
 */
class VodViewModel : ViewModel() {
    val uiState: LiveData<List<GroupItem>> = TvPlayerDatabase.getInstance().let { database ->
        @Suppress("UNCHECKED_CAST")
        AndroidScopes.stateIn(
            AndroidScopes.flowOn(
                ChannelSortingSummary.observeTables(
                    database,
                    arrayOf("series_categories", "playlists", "series"),
                    SuspendQueryTask(database, null, 24),
                ),
                Lists.backgroundContext,
            ),
            this,
            5000L,
        ) as LiveData<List<GroupItem>>
    }

    /** Saves whether the playlist's header row is expanded on the series screen. */
    fun setGroupExpanded(id: Long, expanded: Boolean) {
        CoroutineLauncher.launch(viewModelScope, null, 0, StartupCheckCoroutine(id, expanded, null, 29), 3)
    }

    /**
     * Keeps the category row the screen stands on as the last series category: its type (under
     * HashUtils.mapType's id), playlist and category id, the three settings MediaChecks.loadDecoderInfo
     * reads back to select that row again, as the movie screen keeps its own (PlaylistDao).
     */
    fun selectCategory(category: SeriesCategory3) {
        viewModelScope.launch {
            PreferenceAccess.setInt(HashUtils.mapType(category.type), CaseDispatcher(19))
            PreferenceAccess.setLong(category.playlistId, CaseDispatcher(24))
            PreferenceAccess.setLong(category.id, ParamSetterFunction(19))
        }
    }
}
