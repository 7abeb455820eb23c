package ar.zalvilin.core.data.database;

import androidx.room.RoomDatabase;

import unnamed.ChannelDao;
import unnamed.ChannelGroupOptionsDao;
import unnamed.ProgramDao;

/**
 * The app's database "TvPlayer.db" (schema version 60): playlists, channels, groups, guide
 * sources, movies, series, recordings, reminders, history and search queries. Room builds it as
 * TvPlayerDatabase_Impl; FlagProvider.buildDatabase builds the one the app uses and keeps it in
 * instance.
 */
public abstract class TvPlayerDatabase extends RoomDatabase {
    public static volatile TvPlayerDatabase instance;

    /** The channel queries. */
    public abstract ChannelDao channelDao();

    /** The queries of the channel lists' options. */
    public abstract ChannelGroupOptionsDao channelGroupOptionsDao();

    /** The playlist queries. */
    public abstract ProgramDao programDao();
}
