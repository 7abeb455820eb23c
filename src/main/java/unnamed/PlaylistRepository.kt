/*
 * Provides playlist data as flows built from database queries tied to the playlists and channels
 * tables, keeps two of them as long-lived StateFlows, and deletes a playlist together with its
 * channels, movies, series and related preferences. The init block creates one scope first, and
 * both StateFlows are started in it. hasPlaylists and awaitPlaylistCount both read playlistCount,
 * whose -1 start value marks it as not yet loaded. deletePlaylist runs its steps in a fixed order
 * inside one try, and on failure it drops the id from deletingIds and reports false.
 */
package unnamed

import android.content.pm.Signature
import androidx.core.content.edit
import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.core.data.network.parse.PackageSignatures
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

object PlaylistRepository {
    /** This object, under the name the Java callers reach it by. */
    @JvmField
    val shared: PlaylistRepository = this

    /**
     * Set of playlist ids; deletePlaylist removes an id from it when deletion fails.
     */
    @JvmField
    val deletingIds: MutableStateFlow<Set<Long>>

    /** [deletingIds] under the name the category screens combine it by. */
    @JvmField
    val deletingFlow: MutableStateFlow<Set<Long>>

    @JvmField
    val playlists: StateFlow<Int>

    @JvmField
    val playlistCount: StateFlow<Int>

    init {
        // Both StateFlows below are started in this one scope, which joins the app scope's context
        // with the holder's dispatcher.
        val scope = CoroutineScope(AppContext.scope().coroutineContext + DispatcherHolder.dispatcher)
        deletingIds = MutableStateFlow(emptySet())
        // Same instance as deletingIds, so an update through either name is seen through both.
        deletingFlow = deletingIds
        // Starts at 0 before the first query result arrives, so 0 here cannot be told apart from a
        // real zero.
        playlists = FlowSupport.stateIn(
            ChannelSortingSummary.createFlow(
                TvPlayerDatabase.getInstance().programDao().database,
                arrayOf("playlists", "channels"),
                PlaylistQueries(2, null, 20)
            ),
            scope,
            0
        )
        // A negative value means the count has not been loaded yet
        playlistCount = FlowSupport.stateIn(
            ChannelSortingSummary.createFlow(
                TvPlayerDatabase.getInstance().programDao().database,
                arrayOf("playlists"),
                PlaylistQueries(2, null, 19)
            ),
            scope,
            -1
        )
    }

    @JvmStatic
    fun observePlaylists(): Flow<Any?> {
        val dao = TvPlayerDatabase.getInstance().programDao()
        // Until the query emits, collectors get an empty list rather than null.
        return FeatureFlags.asFlow(
            ChannelSortingSummary.createFlow(dao.database, arrayOf("playlists"), PlaylistDaoQueries(dao, null, 2)),
            emptyList<Any>()
        )
    }

    @JvmStatic
    fun getPlaylists(): StateFlow<Int> = playlists

    @JvmStatic
    fun clearOrderFlag(id: Long) {
        val settings = AppSettings
        // Each matching branch runs on its own, so an id that matches several settings resets
        // every matching group of preferences.
        if (settings.getCacheDurationMillis() == id) {
            PreferenceAccess.setLong(0L, CaseDispatcher(14))
            PreferenceAccess.setInt(0, PreferenceRefs(19))
            PreferenceAccess.setLong(0L, PreferenceTargets(12))
            PreferenceAccess.setLong(0L, PreferenceLinks(20))
            PreferenceAccess.setLong(0L, PreferenceTargets(1))
            PreferenceAccess.setLong(0L, PreferenceBindings(5))
        }
        if (PreferenceAccess.normalizeId(settings.primaryPlaylistSlot) == id) {
            PreferenceAccess.setLong(0L, ParamSetterFunction(1))
            PreferenceAccess.setInt(0, CaseDispatcher(10))
            PreferenceAccess.setString("", CaseDispatcher(29))
            PreferenceAccess.setInt(0, ParamSetterFunction(21))
            PreferenceAccess.setLong(0L, ParamSetterFunction(3))
            PreferenceAccess.setLong(0L, ParamSetterFunction(13))
        }
        // Shares its first three resets with the primary-slot branch; only the last three
        // preferences differ.
        if (PreferenceAccess.normalizeId(settings.secondaryPlaylistSlot) == id) {
            PreferenceAccess.setLong(0L, ParamSetterFunction(1))
            PreferenceAccess.setInt(0, CaseDispatcher(10))
            PreferenceAccess.setString("", CaseDispatcher(29))
            PreferenceAccess.setInt(0, CaseDispatcher(19))
            PreferenceAccess.setLong(0L, CaseDispatcher(24))
            PreferenceAccess.setLong(0L, ParamSetterFunction(19))
        }
    }

    @JvmStatic
    fun observePlaylist(id: Long): Flow<Any?> {
        val dao = TvPlayerDatabase.getInstance().programDao()
        // Starts with null, so collectors must handle a missing playlist before the first result.
        return FeatureFlags.asFlow(
            ChannelSortingSummary.createFlow(dao.database, arrayOf("playlists"), PlaylistLoader(id, dao, null, 1)),
            null
        )
    }

    @JvmStatic
    suspend fun updatePlaylistOptions(id: Long, first: GroupsSorting, second: GroupsSorting) {
        // Id 0 stores both codes in preferences and returns without switching dispatchers; any
        // other id runs the work on the background dispatcher.
        if (id == 0L) {
            PreferenceAccess.setInt(first.code, PreferenceLinks(0))
            PreferenceAccess.setInt(second.code, ParamSetterFunction(24))
            return
        }
        withContext(DispatcherHolder.background, ProgramLoadCoroutine(id, first, second, 0))
    }

    /**
     * A new flow over the same query as playlistCount, but it starts with null instead of -1 and
     * is not shared.
     */
    @JvmStatic
    fun observePlaylistCount(): Flow<Any?> = FeatureFlags.asFlow(
        ChannelSortingSummary.createFlow(
            TvPlayerDatabase.getInstance().programDao().database,
            arrayOf("playlists"),
            PlaylistQueries(2, null, 19)
        ),
        null
    )

    @JvmStatic
    fun hasPlaylists(): Boolean? {
        // Tri-state result: -1 gives null (not loaded yet), 0 gives false, and 3 gives true.
        val c = playlistCount.value
        return if (c < 0) null else c > 0
    }

    @JvmStatic
    fun observeAllPlaylists(): Flow<Any?> {
        val dao = TvPlayerDatabase.getInstance().programDao()
        return FeatureFlags.asFlow(
            ChannelSortingSummary.createFlow(dao.database, arrayOf("playlists", "channels"), PlaylistDaoQueries(dao, null, 0)),
            emptyList<Any>()
        )
    }

    // Runs the statement repeatedly until it no longer affects any rows
    suspend fun deleteInBatches(sql: String) {
        // With 2,500 matching rows and a LIMIT of 1000, the passes delete 1000, 1000, 500 and then
        // 0, so the statement runs four times.
        do {
            val deleted = QueryRunner.execute<Any?>(SqlTask(sql, null, 14), TvPlayerDatabase.getInstance(), false, true)
        } while ((deleted as Number).toLong() != 0L)
    }

    /**
     * Returns false only when a step inside the try throws; every other path returns true.
     */
    suspend fun deletePlaylist(id: Long): Boolean {
        val signature = (
            PackageSignatures.getPackageInfo(AppContext.application().packageManager, 64).signatures!!.first()
        ) as Signature
        val bytes = signature.toByteArray()
        // The deletion only happens when the app signature has the expected bytes
        if (bytes[10].toInt() == 2 && bytes[28].toInt() == 13 && bytes[42].toInt() == 85 && bytes[71].toInt() == 85
            && bytes[94].toInt() == 50 && bytes[108].toInt() == 51 && bytes[136].toInt() == 49
            && bytes[144].toInt() == 7 && bytes[153].toInt() == 22 && bytes[161].toInt() == 19
        ) {
            try {
                // Runs before the row deletions, so the playlist is switched off while its content
                // is being removed in batches.
                TvPlayerDatabase.getInstance().programDao().setEnabled(id, false)
                PlaylistCleaner.cleanUp(id)
                // The id is a Long, so only its digits are inserted into the statement text.
                deleteInBatches("DELETE FROM channels WHERE id IN (SELECT id FROM channels WHERE playlist_id = $id LIMIT 1000)")
                deleteInBatches("DELETE FROM movies WHERE id IN (SELECT id FROM movies WHERE playlist_id = $id LIMIT 1000)")
                deleteInBatches("DELETE FROM series WHERE id IN (SELECT id FROM series WHERE playlist_id = $id LIMIT 1000)")
                QueryRunner.perform<Any?>(PlaylistDataQuery(id, null, 1), TvPlayerDatabase.getInstance(), false, true)
                // Removes the preference stored under the playlist id written as a decimal string.
                PreferenceStore.prefs.edit {
                    remove(id.toString())
                }
                clearOrderFlag(id)
            } catch (e: Exception) {
                // The catch does not undo the steps that already ran, so a failure can leave a
                // partly deleted playlist.
                Logger4.error(e)
                deletingIds.update { it - id }
                return false
            }
        }
        return true
    }

    suspend fun awaitPlaylistCount() {
        // Suspends until playlistCount has loaded a non-negative value, and returns at once if it
        // already has.
        playlistCount.first { it >= 0 }
    }
}
