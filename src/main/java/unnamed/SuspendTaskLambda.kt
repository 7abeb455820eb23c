package unnamed

import android.util.LruCache
import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.core.ui.view.DelayedProgressBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first

/**
 * The reminder steps of the browse screens, picked by kind: 11 stores the screen's pending
 * programme as a reminder, 12 deletes a stored reminder. Either way the reminder alarm is then set
 * again, for the earliest reminder left. Kind 21 (menu item 4, MenuItemClickHandler) puts the
 * programme on My list (my_programs), or takes it off when the screen's map already holds it.
 * Kind 7 (VodRepository.loadCachedEntry) loads a movie's details into the ResultHolder2 subject.
 * Kinds 8 (GridItemAdapter) and 17 (ProgramGridAdapter) load a category row's movies or series.
 */
class SuspendTaskLambda(
    private val subject: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : ScopeBlock() {
    private var keysByChannel: Map<*, *>? = null
    private var channel: ChannelForTvGuide? = null
    private var item: ContentItem? = null

    constructor(
        subject: Any?, keysByChannel: Map<*, *>?, channel: ChannelForTvGuide, item: ContentItem, completion: Any?, kind: Int,
    ) : this(subject, completion, kind) {
        this.keysByChannel = keysByChannel
        this.channel = channel
        this.item = item
    }

    private var entry: CacheEntry? = null

    private var request: SeriesCategory3? = null
    private var holder: Any? = null
    private var category: Any? = null

    /** Kinds 8 and 17: a category row's items loaded for its holder (GridRowHolder, RowViewHolder). */
    constructor(subject: Any?, request: SeriesCategory3, holder: Any, category: Any, completion: Any?, kind: Int) :
        this(subject, completion, kind) {
        this.request = request
        this.holder = holder
        this.category = category
    }

    constructor(subject: Any?, entry: CacheEntry, completion: Any?, kind: Int) : this(subject, completion, kind) {
        this.entry = entry
    }

    private var optionsModel: GroupOptionsViewModel? = null
    private var sorting: ChannelsSorting? = null
    private var oldSorting: ChannelsSorting? = null

    /** Kind 1 (ChannelSettingsFragment3): the channel list of [model] sorted by [sorting] from now on. */
    constructor(
        options: ChannelGroupOptions?, model: GroupOptionsViewModel, sorting: ChannelsSorting, oldSorting: ChannelsSorting,
        completion: Any?, kind: Int,
    ) : this(options, completion, kind) {
        this.optionsModel = model
        this.sorting = sorting
        this.oldSorting = oldSorting
    }

    private var url: String? = null
    private var playlist: CacheKey3? = null
    private var addedModel: AddedViewModel? = null

    /**
     * Kind 6 (PlaylistWizardFragment): the wizard's [playlist], read from [url], added under the
     * name the user gave ([subject]); the outcome goes to [added]'s liveData.
     */
    constructor(name: String?, url: String, playlist: CacheKey3, added: AddedViewModel, completion: Any?, kind: Int) :
        this(name, completion, kind) {
        this.url = url
        this.playlist = playlist
        this.addedModel = added
    }

    override suspend fun run(scope: CoroutineScope): Any? {
        if (kind == 1) {
            saveSorting()
            return Unit
        }
        if (kind == 6) {
            addPlaylist()
            return Unit
        }
        if (kind == 7) {
            loadMovieDetails()
            return Unit
        }
        if (kind == 21) {
            toggleMyList()
            return Unit
        }
        if (kind == 8 || kind == 17) {
            loadRow()
            return Unit
        }
        val dao = TvPlayerDatabase.getInstance().reminderDao()
        if (kind == 11) {
            val pending = (subject as BaseBrowseFragment).pendingItem ?: return Unit
            val item = pending.item
            val entry = ReminderEntity(0L, pending.channelId, item.startEpochSeconds, item.stopEpochSeconds, item.title, item.desc)
            val insert: suspend (Any?) -> Unit = { connection -> dao.insertAdapter.insert(connection as AppDatabase, entry) }
            QueryRunner.performSuspending<Any?>(insert as Function2<*, *, *>, dao.database, false, true)
        } else {
            QueryRunner.perform<Any?>(PlaylistDataQuery((subject as ReminderEntity).id, null, 16), dao.database, false, true)
        }
        ScheduleAlarmCoroutine(0L, 1).run(scope)
        return Unit
    }

    /**
     * The row's movies (kind 8) or series (kind 17) as the category's query first gives them (the
     * observed flow's leading empty list skipped), handed to the row's holder, which shows them and
     * ends its loading state.
     */
    private suspend fun loadRow() {
        val request = request ?: return
        if (kind == 8) {
            val movies = VodRepository.observeCategoryMovies(request, emptyList<Long>())?.drop(1)?.first() ?: emptyList<Any>()
            (holder as GridRowHolder).continueWork(category as MovieCategory2, movies as List<*>)
        } else {
            val series = SeriesRepository.observeSeries(request, emptyList()).drop(1).first()
            val row = holder as RowViewHolder
            row.loading = false
            DelayedProgressBar.hide(row.binding.primaryView as DelayedProgressBar)
            row.bindItems(category as GroupItem, series as List<*>)
        }
    }

    /** The entry BaseBrowseFragment.findProgramKey finds is deleted by id, else a new one is stored. */
    private suspend fun toggleMyList() {
        val channel = channel ?: return
        val item = item ?: return
        val dao = TvPlayerDatabase.getInstance().myProgramDao()
        val stored = BaseBrowseFragment.findProgramKey(keysByChannel, channel.id, item.startTime)
        if (stored != null) {
            QueryRunner.perform<Any?>(DaoQueryContinuation(stored.programId, null, 25), dao.factory, false, true)
        } else {
            val entry = ProgramEntry(0L, channel.id, item.startEpochSeconds, item.stopEpochSeconds, item.title ?: "", item.desc ?: "")
            val insert: suspend (Any?) -> Unit = { connection -> dao.cache.insert(connection as AppDatabase, entry) }
            QueryRunner.performSuspending<Any?>(insert as Function2<*, *, *>, dao.factory, false, true)
        }
    }

    /**
     * The movie's details from its server (VodRepository.getVodInfo), kept in the repository's
     * details cache under the movie's id. With no answer the entry's own name, poster and rating
     * stand, unloaded, and nothing is cached, so the next selection asks again.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun loadMovieDetails() {
        val entry = entry ?: return
        val vodInfo = VodRepository.getVodInfo(entry.id)
        val info = vodInfo?.info
        val details = MovieDetails(
            vodInfo != null, entry.id, entry.xcId, vodInfo?.movieData?.containerExtension, info?.name ?: entry.name,
            info?.movieImage ?: entry.stalkerPosterUrl, info?.backdropPath?.firstOrNull(), info?.releaseDate?.substringBefore('-'),
            info?.durationSecs, (info?.rating ?: entry.rating)?.toString(), info?.genre, info?.cast, info?.director, info?.plot,
            info?.youtubeTrailer,
        )
        if (vodInfo != null) {
            (VodRepository.sizedLruLazy.value as LruCache<Long, Any>).put(entry.id, details)
        }
        (subject as ResultHolder2).value = details
    }

    /**
     * The list's sorting becomes [sorting], the one it had ([oldSorting]) kept as prev_sorting; a list
     * with no options row yet gets a fresh one (visible, as GroupsViewModel makes them) with both.
     */
    private suspend fun saveSorting() {
        val model = optionsModel ?: return
        val sorting = sorting ?: return
        val oldSorting = oldSorting ?: return
        val options = subject as ChannelGroupOptions?
        val database = TvPlayerDatabase.getInstance()
        if (options == null) {
            val fresh = ChannelGroupOptions.create(model.group, null, sorting, oldSorting, true, null, false, null, null)
            val insert: suspend (Any?) -> Unit = { connection -> TableInsertionAdapter(3).insert(connection as AppDatabase, fresh) }
            QueryRunner.performSuspending<Any?>(insert as Function2<*, *, *>, database, false, true)
            return
        }
        val update: suspend (Any?) -> Unit = { connection ->
            val statement = (connection as AppDatabase).compileStatement("UPDATE channel_group_options SET sorting = ?, prev_sorting = ? WHERE id == ?")
            try {
                statement.bindLong(1, sorting.code.toLong())
                statement.bindLong(2, oldSorting.code.toLong())
                statement.bindLong(3, options.id)
                statement.step()
            } finally {
                statement.close()
            }
        }
        QueryRunner.performSuspending<Any?>(update as Function2<*, *, *>, database, false, true)
    }

    /**
     * A new playlists row for [playlist] (its name as the user gave it, else the playlist's own; the
     * guide address given in tvg_urls; live channels and movies included, enabled, updated
     * automatically, the other columns as the migrations default them), the guide address's source
     * assigned to it, its channels stored as an update stores them (PlaylistSyncer.updateLinks);
     * PlaylistAddedEvent(true) once stored, false when any step fails.
     */
    private suspend fun addPlaylist() {
        val playlist = playlist ?: return
        val added = addedModel ?: return
        val tvgUrl = url ?: ""
        val name = playlist.resolveName(subject as String? ?: "")
        val m3u = playlist as? Playlist2
        val database = TvPlayerDatabase.getInstance()
        val success = try {
            var id = 0L
            var guideSource: Long? = null
            val insert: suspend (Any?) -> Unit = { connection ->
                val db = connection as AppDatabase
                val statement = db.compileStatement(
                    "INSERT INTO playlists (name, url, is_vod, is_enabled, auto_update, update_interval_hours, " +
                        "last_update_time, include_tv_channels, include_vod, is_expanded, is_expanded_in_movies, " +
                        "is_expanded_in_series, tvg_urls, tvg_shift, channel_count, movie_count, series_count, " +
                        "is_visible_in_all_channels, is_visible_in_all_favorites, logos_priority, groups_sorting, " +
                        "prev_groups_sorting, movie_groups_sorting, prev_movie_groups_sorting, series_groups_sorting, " +
                        "prev_series_groups_sorting, position, are_new_groups_visible, are_new_movie_groups_visible, " +
                        "are_new_series_groups_visible) VALUES (?, ?, 0, 1, 1, 0, ?, 1, 1, 1, 1, 1, ?, ?, 0, 0, 0, 1, 1, ?, " +
                        "?, ?, ?, ?, ?, ?, (SELECT IFNULL(MAX(position), 0) + 1 FROM playlists), 1, 1, 1)"
                )
                try {
                    statement.bindText(1, name)
                    statement.bindText(2, m3u?.url ?: (playlist as? XcPlaylist)?.playlistUrl ?: "")
                    statement.bindLong(3, System.currentTimeMillis())
                    statement.bindText(4, tvgUrl)
                    statement.bindLong(5, (m3u?.timeOffset ?: 0).toLong())
                    statement.bindLong(6, LogosPriority.DEFAULT.value.toLong())
                    for (index in 7..12) statement.bindLong(index, GroupsSorting.DEFAULT.code.toLong())
                    statement.step()
                } finally {
                    statement.close()
                }
                val last = db.compileStatement("SELECT last_insert_rowid()")
                try {
                    if (last.step()) id = last.getLong(0)
                } finally {
                    last.close()
                }
                guideSource = addGuideSource(db, tvgUrl)
            }
            QueryRunner.performSuspending<Any?>(insert as Function2<*, *, *>, database, false, true)
            // The playlist's guide is read as the guide sources it is assigned to (the guide
            // update, the assign-EPG screen), as the playlists screen assigns a source.
            guideSource?.let { QueryRunner.performSuspending<Any?>(PlaylistTvgSourceQuery(2, id, null, it), database, false, true) }
            id != 0L && PlaylistSyncer(playlist, id).updateLinks(false, null, null)
        } catch (e: Exception) {
            FeatureFlags.logException(e)
            false
        }
        added.liveData.post(PlaylistAddedEvent(success))
    }

    /**
     * The XMLTV source of a playlist's guide address, as DatabaseMigration makes one from a
     * playlist's tvg_urls: the first address of the list, trimmed, named by itself; a source that
     * has that address already is the one. Null without an address.
     */
    private fun addGuideSource(db: AppDatabase, tvgUrls: String): Long? {
        val url = tvgUrls.substringBefore(',').trim()
        if (url.isEmpty()) return null
        TvPlayerDatabase.getInstance().sourceDao().helper.insertAndReturnId(db,
            TvgSource(0L, null, SourceType.XMLTV, url, url, 0, null, null, null, 0L))
        val statement = db.compileStatement("SELECT id FROM tvg_sources WHERE url == ?")
        try {
            statement.bindText(1, url)
            return if (statement.step()) statement.getLong(0) else null
        } finally {
            statement.close()
        }
    }
}
