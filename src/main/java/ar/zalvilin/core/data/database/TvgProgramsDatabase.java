package ar.zalvilin.core.data.database;

import androidx.room.RoomDatabase;

/**
 * The guide database "TvgPrograms.db" (schema version 2): the programmes read from the XMLTV
 * sources and their full-text index. DatabaseHolder.getDatabase builds the one the app uses and
 * keeps it in INSTANCE.
 */
public abstract class TvgProgramsDatabase extends RoomDatabase {
    public static volatile TvgProgramsDatabase INSTANCE;

    /** The static side; callers reach it under each of these names. */
    public static final DatabaseHolder instance = new DatabaseHolder();
    public static final DatabaseHolder provider = instance;

    public static TvgProgramsDatabase getDatabase() {
        return instance.getDatabase();
    }

    public static TvgProgramsDatabase getInstance() {
        return instance.getDatabase();
    }

    /** Builds the database once and hands out the same one after. */
    public static final class DatabaseHolder {

        DatabaseHolder() {
        }

        /**
         * Until the app context and the open callback (DatabaseMaintenance) are in the build, the
         * database can't be built here; a caller that has built one sets INSTANCE.
         */
        public static TvgProgramsDatabase buildDatabase() {
            throw new IllegalStateException("TvgPrograms.db can't be built yet: no app context and no open callback");
        }

        /** Returns the existing or newly-created TV guide database singleton (thread-safe). */
        public TvgProgramsDatabase getDatabase() {
            // The second null check inside the lock stops a caller that waited on the lock from
            // building another database.
            if (TvgProgramsDatabase.INSTANCE == null) {
                synchronized (this) {
                    if (TvgProgramsDatabase.INSTANCE == null) {
                        TvgProgramsDatabase.INSTANCE = buildDatabase();
                    }
                }
            }
            return TvgProgramsDatabase.INSTANCE;
        }

        public TvgProgramsDatabase instance() {
            return getDatabase();
        }
    }
}
