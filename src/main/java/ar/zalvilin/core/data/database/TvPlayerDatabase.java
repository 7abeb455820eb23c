package ar.zalvilin.core.data.database;

import androidx.room.RoomDatabase;

import unnamed.CacheStateHolder;
import unnamed.ChannelDao;
import unnamed.ChannelLoader2;
import unnamed.ChannelGroupOptionsDao;
import unnamed.FlowCoordinator;
import unnamed.ProgramDao;
import unnamed.SearchQueryDao;
import unnamed.SeriesCategoryDao;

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

    /** The series queries. */
    public abstract ChannelLoader2 seriesDao();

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

    /** The channel queries, which hold the group links ({@link #channelDao}), under the name the group editor uses. */
    public ChannelDao channelGroupLinkDao() {
        return channelDao();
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
         * The full builder (name, migrations 1 to 59, write-ahead logging, four query threads, the
         * DatabaseMaintenance callback) is FlagProvider.buildDatabase, which moves here once the
         * app context, DelayUtils' migrations and DatabaseMaintenance compile; until then a
         * caller that has built the database sets instance.
         */
        public static TvPlayerDatabase buildDatabase() {
            throw new IllegalStateException("TvPlayer.db can't be built yet: no app context and no migrations");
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
    }
}
