package ar.zalvilin.core.data.database;

import androidx.room.RoomDatabase;

import android.content.Context;

import kotlin.coroutines.ContinuationInterceptor;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import unnamed.AppContext;
import unnamed.CacheStateHolder;
import unnamed.ChannelDao;
import unnamed.ChannelLoader2;
import unnamed.ChannelGroupOptionsDao;
import unnamed.DatabaseBuilder;
import unnamed.DatabaseBuilders;
import unnamed.DatabaseMaintenance;
import unnamed.DelayUtils;
import unnamed.Failures;
import unnamed.FlowCoordinator;
import unnamed.ProgramDao;
import unnamed.SearchQueryDao;
import unnamed.SeriesCategoryDao;
import unnamed.StartupFlagSupplier;

/**
 * The app's database "TvPlayer.db" (schema version 60): playlists, channels, groups, guide
 * sources, movies, series, recordings, reminders, history and search queries. Room builds it as
 * TvPlayerDatabase_Impl; DatabaseHolder.buildDatabase builds the one the app uses and
 * DatabaseHolder.getDatabase keeps it in instance.
 */
public abstract class TvPlayerDatabase extends RoomDatabase {
    public static volatile TvPlayerDatabase instance;

    /** The static side; callers reach it under each of these names. */
    public static final DatabaseHolder Companion = new DatabaseHolder();
    public static final DatabaseHolder INSTANCE = Companion;
    public static final DatabaseHolder provider = Companion;
    public static final DatabaseHolder database = Companion;
    public static final DatabaseHolder holder = Companion;
    public static final DatabaseHolder instanceProvider = Companion;
    public static final DatabaseHolder access = Companion;

    /** The channel queries. */
    public abstract ChannelDao channelDao();

    /** The queries of the channel lists' options. */
    public abstract ChannelGroupOptionsDao channelGroupOptionsDao();

    /** The playlist queries. */
    public abstract ProgramDao programDao();

    /** The reminder queries. */
    public abstract unnamed.ReminderDao reminderDao();

    /** The queries of the movie categories. */
    public abstract CacheStateHolder cacheStateHolder();

    /** The queries of the series categories. */
    public abstract SeriesCategoryDao seriesCategoryDao();

    /** The movie queries. */
    public abstract FlowCoordinator flowCoordinator();

    /** {@link #flowCoordinator()} under the name the movie browser reads it by. */
    public final FlowCoordinator movieDao() {
        return flowCoordinator();
    }

    /** {@link #flowCoordinator()} under the name the movie position update reads it by (FetchBlock). */
    public final FlowCoordinator timesDao() {
        return flowCoordinator();
    }

    /** The series queries. */
    public abstract ChannelLoader2 seriesDao();

    /** {@link #seriesDao()} under the name the series' track-selection steps use (DatabaseRefreshCoroutine). */
    public final ChannelLoader2 settingsLoader() {
        return seriesDao();
    }

    /** The search history queries. */
    public abstract SearchQueryDao searchQueryDao();

    /** The queries of the programmes watched from the guide (history_programs). */
    public abstract unnamed.HistoryDao historyDao();

    /** The queries of the programmes kept in "My programs" (my_programs). */
    public abstract unnamed.ScopeHolder myProgramDao();

    /** The queries of the channels' hand-set positions (channel_manual_positions). */
    public abstract unnamed.ChannelManualPositionsDaoImpl channelManualPositionsDao();

    /** The recording queries (recordings). */
    public abstract unnamed.PlaybackLoader playbackLoader();

    /** The series episodes' last played positions (episode_last_played_positions). */
    public abstract unnamed.ConfigBundle episodePositionDao();

    /** The recording queries ({@link #playbackLoader}) under the name the recordings screens and tasks use. */
    public unnamed.PlaybackLoader recordingDao() {
        return playbackLoader();
    }

    /** The recording queries ({@link #playbackLoader}) under the name the player's recording check uses (SeekTask 9 and 10). */
    public unnamed.PlaybackLoader getRecordingRepository() {
        return playbackLoader();
    }

    /** The playlist queries ({@link #programDao}) under the name the channel lookups use. */
    public ProgramDao playlistDao() {
        return programDao();
    }

    /** The movie category queries ({@link #cacheStateHolder}) under the name the category view model uses. */
    public CacheStateHolder categoryDao() {
        return cacheStateHolder();
    }

    /** The channel queries, which hold the groups and group links ({@link #channelDao}), under the name the channel lookups use. */
    public ChannelDao channelGroupDao() {
        return channelDao();
    }

    /** The channel queries ({@link #channelDao}) under the names CacheRefreshCoroutine's last turn-on time steps use. */
    public ChannelDao channel2Dao() {
        return channelDao();
    }

    public ChannelDao playbackDao() {
        return channelDao();
    }

    /** The channel queries ({@link #channelDao}) under the name the channel turn-on write (DatabaseLookupContinuation) uses. */
    public ChannelDao dao() {
        return channelDao();
    }

    /** The channel queries, which hold the group links ({@link #channelDao}), under the name the group editor uses. */
    public ChannelDao channelGroupLinkDao() {
        return channelDao();
    }

    /** The channel queries ({@link #channelDao}; is_favorite is a channels column) under the name DatabaseRefreshTask's favorites steps use. */
    public ChannelDao favorites() {
        return channelDao();
    }

    /** {@link #historyDao} under the name DatabaseRefreshTask's history steps use. */
    public unnamed.HistoryDao history() {
        return historyDao();
    }

    /**
     * The guide sources' queries ({@link #sourceDao}) under the names DatabaseRefreshTask's guide
     * reload reads the database of (its steps empty tvg_channels and reset the tvg_sources).
     */
    public unnamed.Evaluator epgSources() {
        return sourceDao();
    }

    public unnamed.Evaluator recordings() {
        return sourceDao();
    }

    public unnamed.Evaluator settings() {
        return sourceDao();
    }

    /** The guide sources' queries (tvg_sources), made on first use. */
    private volatile unnamed.Evaluator sourceDao;

    public unnamed.Evaluator sourceDao() {
        if (sourceDao == null) {
            synchronized (this) {
                if (sourceDao == null) {
                    sourceDao = new unnamed.Evaluator(this);
                }
            }
        }
        return sourceDao;
    }

    /** {@link #sourceDao} under the names the guide source screens and sync tasks use. */
    public unnamed.Evaluator evaluator() {
        return sourceDao();
    }

    public unnamed.Evaluator getEvaluator() {
        return sourceDao();
    }

    public unnamed.Evaluator xmltvSourceDao() {
        return sourceDao();
    }

    /**
     * Binds a channel to the guide: its user tvg id and guide source (ChannelGroupQuery's channel
     * update), on the calling thread (the assign-EPG screen runs it on the IO dispatcher).
     */
    public static void updateTvgSources(long channelId, String userTvgId, long sourceId) {
        unnamed.QueryRunner.run(getInstance(), false, true,
                new unnamed.ChannelGroupQuery(sourceId, channelId, null, userTvgId));
    }

    /**
     * Binds a channel to a guide id alone (TvGuideUpdateCoroutine2's second kind): its user tvg id,
     * its user guide source left as it is; on the calling thread.
     */
    public static void updateChannelFavoriteStatus(long channelId, String userTvgId) {
        unnamed.QueryRunner.run(getInstance(), false, true, (kotlin.jvm.functions.Function2<Object, Object, Object>) (db, c) -> {
            try (unnamed.SqlStatement statement = ((unnamed.AppDatabase) db).prepare("UPDATE channels SET user_tvg_id = ? WHERE id == ?")) {
                statement.bindString(1, userTvgId);
                statement.bindLong(channelId, 2);
                statement.step();
            }
            return null;
        });
    }

    /**
     * Stores whether one channel plays in the external player (null: the general setting applies),
     * for PlayerPreferences, on the calling thread.
     */
    public static void setChannelExternalPlayer(long channelId, Boolean useExternalPlayer) {
        unnamed.QueryRunner.run(getInstance(), false, true, (kotlin.jvm.functions.Function2<Object, Object, Object>) (db, c) -> {
            try (unnamed.SqlStatement statement = ((unnamed.AppDatabase) db).prepare("UPDATE channels SET use_external_player = ? WHERE id == ?")) {
                if (useExternalPlayer == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(useExternalPlayer ? 1L : 0L, 1);
                }
                statement.bindLong(channelId, 2);
                statement.step();
            }
            return null;
        });
    }

    /**
     * Sets every channel's watch time back to zero (ResetWatchTimeFragment's Reset), on the calling
     * thread.
     */
    public static void resetWatchTimes() {
        unnamed.QueryRunner.run(getInstance(), false, true, (kotlin.jvm.functions.Function2<Object, Object, Object>) (db, c) -> {
            try (unnamed.SqlStatement statement = ((unnamed.AppDatabase) db).prepare("UPDATE channels SET watch_time = ?")) {
                statement.bindLong(0L, 1);
                statement.step();
            }
            return null;
        });
    }

    /**
     * Drops the channel's guide binding (DaoQueryContinuation 11), so that the next guide update
     * binds it by its new user tvg id (TvGuideUpdateCoroutine2's second kind); on the calling thread.
     */
    public static void updateAllChannels(long channelId) {
        unnamed.QueryRunner.run(getInstance(), false, true, new unnamed.DaoQueryContinuation(channelId, null, 11));
    }

    public static TvPlayerDatabase getInstance() {
        return Companion.getDatabase();
    }

    public static TvPlayerDatabase getDatabase() {
        return Companion.getDatabase();
    }

    public static TvPlayerDatabase database() {
        return Companion.getDatabase();
    }

    public static TvPlayerDatabase instance() {
        return Companion.getDatabase();
    }

    public static TvPlayerDatabase appDatabase() {
        return Companion.getDatabase();
    }

    /** Builds the database once and hands out the same one after. */
    public static final class DatabaseHolder {

        DatabaseHolder() {
        }

        /**
         * The opened database that DispatchingLambda's default case stores (a copy of Room's
         * internal open-helper reference holder, which has no public counterpart).
         */
        public androidx.sqlite.db.SupportSQLiteDatabase handle;

        /**
         * Registers migrations 1 through 59 in one call. Without a dispatcher in the query context
         * nothing is built, and null is returned unless Failures.raise throws.
         */
        public static TvPlayerDatabase buildDatabase() {

            TvPlayerDatabase output = null;

            Context context = AppContext.get();
            DatabaseBuilder builder = DatabaseBuilders.databaseBuilder(context,
                    TvPlayerDatabase.class, "TvPlayer.db");

            kotlin.Pair<StartupFlagSupplier, StartupFlagSupplier> connectionHolder = new kotlin.Pair<>(
                    new StartupFlagSupplier(28), new StartupFlagSupplier(29)
            );
            builder.setQueryCallback(connectionHolder.getFirst(), connectionHolder.getSecond());

            int up_down = 3;
            builder.journalMode = up_down;

            Dispatchers channelFactory = Dispatchers.INSTANCE;
            CoroutineDispatcher queryContext = Dispatchers.getIO().limitedParallelism(4, null);

            // The query context is only accepted when it carries a dispatcher
            if (queryContext.get(ContinuationInterceptor.Key) != null) {
                builder.queryCoroutineContext = queryContext;
                builder.requireMigration = true;
                builder.allowDestructiveMigrationOnDowngrade = true;
                builder.dropAllTables = true;
                builder.addMigrations(DelayUtils.MIGRATION_1, DelayUtils.MIGRATION_2, DelayUtils.MIGRATION_3,
                        DelayUtils.MIGRATION_4, DelayUtils.MIGRATION_5, DelayUtils.MIGRATION_6, DelayUtils.MIGRATION_7,
                        DelayUtils.MIGRATION_8, DelayUtils.MIGRATION_9, DelayUtils.MIGRATION_10, DelayUtils.MIGRATION_11,
                        DelayUtils.MIGRATION_12, DelayUtils.MIGRATION_13, DelayUtils.MIGRATION_14,
                        DelayUtils.MIGRATION_15, DelayUtils.MIGRATION_16, DelayUtils.MIGRATION_17,
                        DelayUtils.MIGRATION_18, DelayUtils.MIGRATION_19, DelayUtils.MIGRATION_20,
                        DelayUtils.MIGRATION_21, DelayUtils.MIGRATION_22, DelayUtils.MIGRATION_23,
                        DelayUtils.MIGRATION_24, DelayUtils.MIGRATION_25, DelayUtils.MIGRATION_26,
                        DelayUtils.MIGRATION_27, DelayUtils.MIGRATION_28, DelayUtils.MIGRATION_29,
                        DelayUtils.MIGRATION_30, DelayUtils.MIGRATION_31, DelayUtils.MIGRATION_32,
                        DelayUtils.MIGRATION_33, DelayUtils.MIGRATION_34, DelayUtils.MIGRATION_35,
                        DelayUtils.MIGRATION_36, DelayUtils.MIGRATION_37, DelayUtils.MIGRATION_38,
                        DelayUtils.MIGRATION_39, DelayUtils.MIGRATION_40, DelayUtils.MIGRATION_41,
                        DelayUtils.MIGRATION_42, DelayUtils.MIGRATION_43, DelayUtils.MIGRATION_44,
                        DelayUtils.MIGRATION_45, DelayUtils.MIGRATION_46, DelayUtils.MIGRATION_47,
                        DelayUtils.MIGRATION_48, DelayUtils.MIGRATION_49, DelayUtils.MIGRATION_50,
                        DelayUtils.MIGRATION_51, DelayUtils.MIGRATION_52, DelayUtils.MIGRATION_53,
                        DelayUtils.MIGRATION_54, DelayUtils.MIGRATION_55, DelayUtils.MIGRATION_56,
                        DelayUtils.MIGRATION_57, DelayUtils.MIGRATION_58, DelayUtils.MIGRATION_59);

                DatabaseMaintenance callback = new DatabaseMaintenance(0);
                builder.callbacks.add(callback);

                output = (TvPlayerDatabase) builder.build();
                return output;
            }

            Failures.raise("It is required that the" +
                        " coroutine context contain a dispatcher.");
            return output;
        }

        /**
         * Gives you the database if it's initialised or initialises & gives you the instance.
         * The instance is kept in a static field, so later calls return the cached instance.
         *
         * @return a new or previously cached database (singleton) instance
         */
        public TvPlayerDatabase getDatabase() {
            if (TvPlayerDatabase.instance == null) {
                synchronized(this){
                    // The second check stops a caller that waited for the lock from building a second
                    // database.
                    if (TvPlayerDatabase.instance == null) {
                        TvPlayerDatabase.instance = buildDatabase();
                    }
                }
            }
            return TvPlayerDatabase.instance;
        }

        public TvPlayerDatabase getInstance() {
            return getDatabase();
        }

        public TvPlayerDatabase database() {
            return getDatabase();
        }

        public TvPlayerDatabase instance() {
            return getDatabase();
        }

        public TvPlayerDatabase get() {
            return getDatabase();
        }

        /** The database's channel list options queries, for the callers that reach them through the holder. */
        public ChannelGroupOptionsDao channelGroupOptionsDao() {
            return getDatabase().channelGroupOptionsDao();
        }
    }
}
