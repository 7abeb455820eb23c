package ar.zalvilin.core.data.database;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConnectionWrapper;
import unnamed.SqlStatement;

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
         * The full builder is TvgDatabaseProvider.buildDatabase (TvgDatabaseProvider.2.kt), which
         * moves here once the app context, its query callback and DatabaseMaintenance compile;
         * until then a caller that has built the database sets INSTANCE.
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

        /**
         * The first open after migration 1 to 2 (DisplayUtils.awaitingResult): the migration's
         * full-text table starts empty, so it is made again with its index filled.
         */
        public void flush(ConnectionWrapper db) {
            initialize(db, true);
        }

        /**
         * Drops and makes again `tvg_programs_fts` with its sync triggers. The table is external
         * content, so without rebuildIndex the rows already in `tvg_programs` stay unsearchable;
         * the rebuild runs between two TRUNCATE checkpoints so its writes don't pile onto the log.
         */
        public void initialize(ConnectionWrapper db, boolean rebuildIndex) {
            db.execSQL("DROP TABLE IF EXISTS `tvg_programs_fts`");
            db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `tvg_programs_fts` "
                    + "USING FTS4(`title` TEXT NOT NULL, tokenize=unicode61, content=`tvg_programs`)");
            // The old content-sync triggers are dropped first: CREATE ... IF NOT EXISTS would keep
            // an older body under the same name.
            List<String> triggerNames = new ArrayList<>();
            try (SqlStatement statement = db.connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'")) {
                while (statement.step()) {
                    triggerNames.add(statement.getText(0));
                }
            }
            for (String name : triggerNames) {
                if (name.startsWith("room_fts_content_sync_")) {
                    db.execSQL("DROP TRIGGER IF EXISTS " + name);
                }
            }
            // Old index entries go BEFORE an update or delete, while OLD still matches the stored
            // row; new ones are added AFTER.
            db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_tvg_programs_fts_BEFORE_UPDATE "
                    + "BEFORE UPDATE ON `tvg_programs` BEGIN DELETE FROM `tvg_programs_fts` WHERE `docid`=OLD.`rowid`; END");
            db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_tvg_programs_fts_BEFORE_DELETE "
                    + "BEFORE DELETE ON `tvg_programs` BEGIN DELETE FROM `tvg_programs_fts` WHERE `docid`=OLD.`rowid`; END");
            db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_tvg_programs_fts_AFTER_UPDATE "
                    + "AFTER UPDATE ON `tvg_programs` BEGIN INSERT INTO `tvg_programs_fts`(`docid`, `title`) VALUES (NEW.`rowid`, NEW.`title`); END");
            db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_tvg_programs_fts_AFTER_INSERT "
                    + "AFTER INSERT ON `tvg_programs` BEGIN INSERT INTO `tvg_programs_fts`(`docid`, `title`) VALUES (NEW.`rowid`, NEW.`title`); END");
            if (!rebuildIndex) {
                return;
            }
            db.execSQL("PRAGMA wal_checkpoint(TRUNCATE)");
            db.execSQL("INSERT INTO tvg_programs_fts(tvg_programs_fts) VALUES('rebuild')");
            db.execSQL("PRAGMA wal_checkpoint(TRUNCATE)");
        }

        /**
         * The channel/time index; it leads with `tvg_channel_id`, so the single-column index is
         * dropped only after it exists.
         */
        public void finishInitialization(ConnectionWrapper db) {
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_tvg_programs_channel_time` ON `tvg_programs` "
                    + "(`tvg_channel_id`, `start_epoch_seconds`, `stop_epoch_seconds`, `title_length`, `desc_length`)");
            db.execSQL("DROP INDEX IF EXISTS `index_tvg_programs_tvg_channel_id`");
        }
    }
}
