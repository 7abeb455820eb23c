package ar.zalvilin.core.data.database;

import androidx.room.RoomDatabase;

import unnamed.TvgDatabaseProvider;

/**
 * The guide database "TvgPrograms.db" (schema version 2): the programmes read from the XMLTV
 * sources and their full-text index. Its static side is TvgDatabaseProvider: getDatabase builds
 * the one the app uses and keeps it in INSTANCE, and the open callback (DatabaseMaintenance) makes
 * its full-text table and indexes through it.
 */
public abstract class TvgProgramsDatabase extends RoomDatabase {
    public static volatile TvgProgramsDatabase INSTANCE;

    /** The static side; callers reach it under each of these names. */
    public static final TvgDatabaseProvider instance = new TvgDatabaseProvider(0);
    public static final TvgDatabaseProvider provider = instance;

    public static TvgProgramsDatabase getDatabase() {
        return instance.getDatabase();
    }

    public static TvgProgramsDatabase getInstance() {
        return instance.getDatabase();
    }
}
