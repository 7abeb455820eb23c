/*
 * Supplies the concrete database that Room opens. Each DAO getter builds its DAO around this
 * database on the first call and returns that same object after. One table list serves both change
 * tracking and clearing. Room calls createOpenDelegate and createInvalidationTracker itself while
 * it sets the database up, so the app needs no call order here. changeTracker hands Room's tracker
 * setup to TableChangeSync.
 */
package ar.zalvilin.core.data.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import unnamed.CacheStateHolder
import unnamed.ChannelDao
import unnamed.ChannelLoader2
import unnamed.ChannelGroupOptionsDao
import unnamed.DatabaseSchemaDelegate
import unnamed.FlowCoordinator
import unnamed.ProgramDao
import unnamed.SearchQueryDao
import unnamed.SeriesCategoryDao

/**
 * TvPlayerDatabase as Room generates it: the schema steps come from DatabaseSchemaDelegate
 * (kind 0), and the three _fts tables are tracked through the tables they index.
 */
class TvPlayerDatabase_Impl : TvPlayerDatabase() {
    /**
     * syncTables unwraps the AppDatabase to its SQLiteConnection and runs Room's internal tracker
     * setup on it, which a newly opened connection needs before its table changes can be reported.
     */
    @JvmField
    val changeTracker: TableChangeSync = TableChangeSync { internalInitInvalidationTracker(it) }

    /**
     * Kotlin's lazy is synchronized by default, so two threads asking at once still get one
     * ChannelDao; the same holds for every DAO field below.
     */
    private val _channelDao: Lazy<ChannelDao> = lazy { ChannelDao(this) }

    private val _channelGroupOptionsDao: Lazy<ChannelGroupOptionsDao> = lazy { ChannelGroupOptionsDao(this) }

    private val _programDao: Lazy<ProgramDao> = lazy { ProgramDao(this) }

    private val _reminderDao: Lazy<unnamed.ReminderDao> = lazy { unnamed.ReminderDao(this) }

    private val _cacheStateHolder: Lazy<CacheStateHolder> = lazy { CacheStateHolder(this) }

    private val _seriesCategoryDao: Lazy<SeriesCategoryDao> = lazy { SeriesCategoryDao(this) }

    private val _flowCoordinator: Lazy<FlowCoordinator> = lazy { FlowCoordinator(this) }

    private val _seriesDao: Lazy<ChannelLoader2> = lazy { ChannelLoader2(this) }

    private val _searchQueryDao: Lazy<SearchQueryDao> = lazy { SearchQueryDao(this) }

    private val _historyDao: Lazy<unnamed.HistoryDao> = lazy { unnamed.HistoryDao(this) }

    private val _myProgramDao: Lazy<unnamed.ScopeHolder> = lazy { unnamed.ScopeHolder(this) }

    private val _channelManualPositionsDao: Lazy<unnamed.ChannelManualPositionsDaoImpl> =
        lazy { unnamed.ChannelManualPositionsDaoImpl(this) }

    private val _playbackLoader: Lazy<unnamed.PlaybackLoader> = lazy { unnamed.PlaybackLoader(this) }

    private val _episodePositionDao: Lazy<unnamed.ConfigBundle> = lazy { unnamed.ConfigBundle(this) }

    /**
     * Because the value is lazy, repeated calls and every alias in TvPlayerDatabase (dao(),
     * favorites() and the rest) share one ChannelDao.
     */
    override fun channelDao(): ChannelDao = _channelDao.value

    override fun channelGroupOptionsDao(): ChannelGroupOptionsDao = _channelGroupOptionsDao.value

    override fun programDao(): ProgramDao = _programDao.value

    override fun reminderDao(): unnamed.ReminderDao = _reminderDao.value

    override fun cacheStateHolder(): CacheStateHolder = _cacheStateHolder.value

    override fun seriesCategoryDao(): SeriesCategoryDao = _seriesCategoryDao.value

    override fun flowCoordinator(): FlowCoordinator = _flowCoordinator.value

    override fun seriesDao(): ChannelLoader2 = _seriesDao.value

    override fun searchQueryDao(): SearchQueryDao = _searchQueryDao.value

    override fun historyDao(): unnamed.HistoryDao = _historyDao.value

    override fun myProgramDao(): unnamed.ScopeHolder = _myProgramDao.value

    override fun channelManualPositionsDao(): unnamed.ChannelManualPositionsDaoImpl = _channelManualPositionsDao.value

    override fun playbackLoader(): unnamed.PlaybackLoader = _playbackLoader.value

    override fun episodePositionDao(): unnamed.ConfigBundle = _episodePositionDao.value

    /**
     * Room calls this while opening the database; the delegate creates or migrates the schema
     * against the migrations registered in buildDatabase.
     */
    override fun createOpenDelegate(): RoomOpenDelegate = DatabaseSchemaDelegate(this).toRoomDelegate()

    override fun createInvalidationTracker(): InvalidationTracker {
        // Keyed by full-text table and valued by the table it indexes. An observer that names
        // channels_fts is registered on channels, where the content is written.
        val shadowTablesMap = hashMapOf(
            "channels_fts" to "channels",
            "movies_fts" to "movies",
            "series_fts" to "series",
        )
        // The empty map means there are no database views. Room rejects an observer of any table
        // that is not in TABLES.
        return InvalidationTracker(this, shadowTablesMap, hashMapOf(), *TABLES)
    }

    override fun clearAllTables() {
        // With true, Room defers foreign-key checks until the clear commits, so rows that refer to
        // each other can be deleted in any table order.
        performClear(true, *TABLES)
    }

    private companion object {
        /**
         * Shared by the tracker and clearAllTables, so a new table must be added here to be both
         * observable and cleared.
         */
        val TABLES = arrayOf(
            "playlists", "channels", "channel_groups", "channel_group_links", "channels_fts",
            "tvg_sources", "tvg_channels", "channel_group_options", "channel_manual_positions",
            "channel_tvg_bindings", "playlist_tvg_source_assignments", "last_played_positions",
            "recordings", "reminders", "history_programs", "my_programs", "movie_categories",
            "movies", "movies_fts", "series_categories", "series", "series_fts",
            "episode_last_played_positions", "search_queries", "dummy",
        )
    }
}
