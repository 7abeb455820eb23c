package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.core.domain.ConfigSync
import ar.zalvilin.core.domain.VersionInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The main screen's state: the movie and series groups of the enabled playlists (an empty list
 * hides that button of the navigation rail), the app update the back-end offers, and the user's
 * profile, which MultiStateCoroutine (kind 20) loads on each start.
 */
class MainViewModel : ViewModel() {
    val movieGroups = GroupsLiveData(groupNames(MOVIE_GROUPS, arrayOf("movie_categories", "playlists", "movies")))

    val seriesGroups = GroupsLiveData(groupNames(SERIES_GROUPS, arrayOf("series_categories", "playlists", "series")))

    /** Asked once per view model; ConfigSync asks the back-end at most once a day (every five days without a stored token). */
    val updates: LiveData<VersionInfo?> = liveData(Dispatchers.IO) { emit(ConfigSync.fetchIfStale()) }

    @JvmField
    val state = MutableStateFlow<ProfileState?>(null)

    private fun groupNames(sql: String, tables: Array<String>): LiveData<List<String?>> {
        val block: suspend (AppDatabase) -> List<String?> = { db ->
            db.compileStatement(sql).use { statement ->
                val names = ArrayList<String?>()
                while (statement.moveToNext()) {
                    names.add(if (statement.isNull(0)) null else statement.getString(0))
                }
                names
            }
        }
        @Suppress("UNCHECKED_CAST")
        val rows = ChannelSortingSummary.observeTables(TvPlayerDatabase.getInstance(), tables, block as Function2<Any?, Any?, Any?>)
            as kotlinx.coroutines.flow.Flow<List<String?>>
        return FeatureFlags.stateIn(rows, this, 5000L)
    }

    /** A group list that also answers with the last list it received. */
    class GroupsLiveData(source: LiveData<List<String?>>) : MediatorLiveData<List<String?>>() {
        init {
            addSource(source) { value = it }
        }

        /** Null until the first list came from the database. */
        fun latestValue(): List<String?>? = value
    }

    private companion object {
        /**
         * The groups of the enabled playlists that have a place in their playlist, and each enabled
         * playlist with movies but no groups (its movies show under the playlist's name).
         */
        const val MOVIE_GROUPS = """
            SELECT c.name FROM movie_categories c
            INNER JOIN playlists p ON p.id == c.playlist_id
            WHERE c.deleted_time IS NULL AND p.is_enabled == 1 AND c.position_in_playlist IS NOT NULL
            UNION ALL
            SELECT p.name FROM playlists p
            LEFT OUTER JOIN movie_categories c ON c.playlist_id == p.id AND c.deleted_time IS NULL
            WHERE p.is_enabled == 1 AND c.id IS NULL
                AND EXISTS (SELECT 1 FROM movies m WHERE m.playlist_id == p.id AND m.deleted_time IS NULL)
            """

        const val SERIES_GROUPS = """
            SELECT c.name FROM series_categories c
            INNER JOIN playlists p ON p.id == c.playlist_id
            WHERE c.deleted_time IS NULL AND p.is_enabled == 1 AND c.position_in_playlist IS NOT NULL
            UNION ALL
            SELECT p.name FROM playlists p
            LEFT OUTER JOIN series_categories c ON c.playlist_id == p.id AND c.deleted_time IS NULL
            WHERE p.is_enabled == 1 AND c.id IS NULL
                AND EXISTS (SELECT 1 FROM series s WHERE s.playlist_id == p.id AND s.deleted_time IS NULL)
            """
    }
}
