package ar.zalvilin.core.data.database;

import androidx.room.RoomDatabase;

/**
 * The guide database "TvgPrograms.db" (schema version 2): the programmes read from the XMLTV
 * sources and their full-text index. TvgDatabaseProvider.buildDatabase builds the one the app
 * uses and keeps it in INSTANCE.
 */
public abstract class TvgProgramsDatabase extends RoomDatabase {
    public static volatile TvgProgramsDatabase INSTANCE;
}
