package unnamed

import android.graphics.Path
import androidx.room.PooledConnection
import androidx.sqlite.SQLiteStatement
import ar.zalvilin.core.data.database.TvgProgramsDatabase
import ar.zalvilin.core.data.network.stalker.Stalker
import java.io.File
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.Dispatchers
import okio.Path.Companion.toPath

/**
 * Shared helper for the TV guide database (TvgProgramsDatabase's static side: the singleton, FTS
 * and index maintenance) and the playlists' stored parameters. The parts whose classes aren't in the tree yet (the
 * scheduler priority configuration and the measurement flag lookups selected by [id]) wait in
 * TvgDatabaseProvider.2.kt.
 */
class TvgDatabaseProvider(@JvmField val id: Int) {
    /** Shared instances and static helpers. */
    companion object {
        @JvmField
        var instance: TvgDatabaseProvider? = null

        /** Parses Stalker parameters from their stored JSON form (an optional "s:" prefix is skipped). */
        @JvmStatic
        fun parseStalkerParams(json: String): Stalker.Params? {
            return try {
                // If "s:" is absent, the whole string is kept. For example, "s:{...}" becomes
                // "{...}". Only the first "s:" is stripped.
                val b64 = json.substringAfter("s:", json)
                TelemetryUpdateInstall.moshi()
                    .adapter(Stalker.Params::class.java)
                    .fromJson(b64)?.copy(last_itv_id = 0L)
            } catch (e: Exception) {
                null
            }
        }

        /** Builds the room database. */
        fun buildDatabase(): TvgProgramsDatabase? {
            val builder = DatabaseBuilders.databaseBuilder(
                AppContextHolder.getContext(),
                TvgProgramsDatabase::class.java,
                "TvgPrograms.db",
            )
            // The query callback (17) and the executor it runs on (4), in DatabaseBuilder's form.
            builder.setQueryCallback(StartupFlagSupplier(17), StartupFlagSupplier(4))
            builder.journalMode = 3
            val defaultDispatcher = Dispatchers.Default
            // At most 4 queries run in parallel on the IO dispatcher.
            val queryContext = Dispatchers.IO.limitedParallelism(4)
            // The query coroutine context has to carry a dispatcher.
            if (queryContext.get(ContinuationInterceptor.Key) != null) {
                builder.queryCoroutineContext = queryContext
                // When no migration path exists, including on downgrade, the tables are dropped
                // and recreated, so guide data is lost rather than migrated.
                builder.destructiveMigration = true
                builder.destructiveMigrationOnDowngrade = true
                builder.dropAllTables = true
                builder.addMigrations(DisplayUtils.MIGRATION_1_2)
                builder.callbacks.add(DatabaseMaintenance(1))
                return builder.build() as TvgProgramsDatabase
            }
            // Reached only when the context has no dispatcher. Null is returned only if
            // failArgument returns.
            Checks.failArgument("It is required that the coroutine context contain a dispatcher.")
            return null
        }

        /** Creates a line Path between two points. */
        fun createLinePath(x: Float, y: Float, endX: Float, endY: Float): Path {
            val path = Path().apply {
                moveTo(x, y)
                lineTo(endX, endY)
            }
            return path
        }

        /** Parses a path from its string form without normalizing it. */
        fun fromPathString(path: String): okio.Path {
            // Passing false leaves the path unnormalized, so segments such as ".." are kept as
            // written.
            return path.toPath(false)
        }

        /** Creates a path from the string form of the given file without normalizing it. */
        fun fromFile(file: File): okio.Path {
            val path = file.toString()
            return path.toPath(false)
        }
    }

    /** Returns the existing or newly-created TV guide database singleton (thread-safe). */
    fun getDatabase(): TvgProgramsDatabase {
        // The second null check inside the lock stops a caller that waited on the lock from
        // building another database.
        if (TvgProgramsDatabase.INSTANCE == null) {
            synchronized(TvgProgramsDatabase::class.java) {
                if (TvgProgramsDatabase.INSTANCE == null) {
                    TvgProgramsDatabase.INSTANCE = buildDatabase()
                }
            }
        }
        return TvgProgramsDatabase.INSTANCE!!
    }

    fun instance(): TvgProgramsDatabase = getDatabase()

    /**
     * The first open after migration 1 to 2 (DisplayUtils.awaitingResult): the migration's
     * full-text table starts empty, so it is made again with its index filled.
     */
    suspend fun flush(db: ConnectionWrapper) {
        recreateFtsTable(db, true)
    }

    /**
     * Creates the channel/time index on the programs table and drops
     * `index_tvg_programs_tvg_channel_id`.
     *
     * @param db The open write database.
     */
    suspend fun createIndexes(db: ConnectionWrapper) {
        // The composite index leads with `tvg_channel_id`, so it also serves lookups by channel
        // alone. It is created before the single-column index is dropped, so channel lookups
        // always have an index.
        db.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_tvg_programs_channel_time` " +
                "ON `tvg_programs` (`tvg_channel_id`, `start_epoch_seconds`, `stop_epoch_seconds`, `title_length`, `desc_length`)"
        )
        db.execSQL(
            "DROP INDEX IF EXISTS `index_tvg_programs_tvg_channel_id`"
        )
    }

    /**
     * Creates FTS4 sync triggers that keep `tvg_programs_fts` in sync with
     * `tvg_programs` on INSERT/UPDATE/DELETE.
     *
     * @param db The open write database.
     */
    suspend fun createFtsTriggers(db: ConnectionWrapper) {
        val triggerNames = buildList {
            val collectNames: (SQLiteStatement) -> Unit = { statement ->
                while (statement.step()) {
                    add(statement.getText(0))
                }
            }
            when (db.kind) {
                // Kind 13 is read through the suspending connection. Any other kind is cast to a
                // blocking connection, and a mismatch throws ClassCastException.
                13 -> (db.connection as PooledConnection).usePrepared(
                    "SELECT name FROM sqlite_master WHERE type = 'trigger'",
                ) { collectNames(it) }
                else -> (db.connection as AppDatabase)
                    .prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'")
                    .use { collectNames(it) }
            }
        }
        // Drop all existing FTS content-sync triggers.
        for (name in triggerNames) {
            // Only triggers with this prefix are dropped. Dropping first matters because the
            // CREATE ... IF NOT EXISTS statements below would otherwise keep any older trigger
            // body under the same name.
            if (name.startsWith("room_fts_content_sync_")) {
                db.execSQL("DROP TRIGGER IF EXISTS $name")
            }
        }
        // With an external-content FTS4 table, old index entries have to be removed BEFORE an
        // update or delete, while OLD still matches the stored row. The new entry is added only
        // AFTER. Swapping these phases would leave stale or missing terms.
        db.execSQL(
            "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_tvg_programs_fts_BEFORE_UPDATE " +
                "BEFORE UPDATE ON `tvg_programs` BEGIN " +
                "DELETE FROM `tvg_programs_fts` WHERE `docid`=OLD.`rowid`; " +
                "END"
        )
        db.execSQL(
            "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_tvg_programs_fts_BEFORE_DELETE " +
                "BEFORE DELETE ON `tvg_programs` BEGIN " +
                "DELETE FROM `tvg_programs_fts` WHERE `docid`=OLD.`rowid`; " +
                "END"
        )
        db.execSQL(
            "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_tvg_programs_fts_AFTER_UPDATE " +
                "AFTER UPDATE ON `tvg_programs` BEGIN " +
                "INSERT INTO `tvg_programs_fts`(`docid`, `title`) VALUES (NEW.`rowid`, NEW.`title`); " +
                "END"
        )
        db.execSQL(
            "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_tvg_programs_fts_AFTER_INSERT " +
                "AFTER INSERT ON `tvg_programs` BEGIN " +
                "INSERT INTO `tvg_programs_fts`(`docid`, `title`) VALUES (NEW.`rowid`, NEW.`title`); " +
                "END"
        )
    }

    /**
     * Drops and recreates the `tvg_programs_fts` table with its sync triggers.
     *
     * @param db The open write database.
     * @param rebuildIndex Whether to rebuild the FTS index, with WAL checkpoints before and after.
     */
    suspend fun recreateFtsTable(db: ConnectionWrapper, rebuildIndex: Boolean) {
        // The table is dropped first, so the IF NOT EXISTS create below always makes a fresh,
        // empty index.
        db.execSQL("DROP TABLE IF EXISTS `tvg_programs_fts`")
        db.execSQL(
            "CREATE VIRTUAL TABLE IF NOT EXISTS `tvg_programs_fts` " +
                "USING FTS4(`title` TEXT NOT NULL, tokenize=unicode61, content=`tvg_programs`)"
        )
        // Triggers are created after the table because their bodies write to `tvg_programs_fts`.
        createFtsTriggers(db)
        // Without a rebuild, the new FTS table holds no entries for rows already in
        // `tvg_programs`.
        if (!rebuildIndex) {
            return
        }
        // A TRUNCATE checkpoint copies the WAL into the main file and cuts the log to zero bytes.
        // Doing it before and after keeps the rebuild's writes from piling onto an existing log.
        db.execSQL("PRAGMA wal_checkpoint(TRUNCATE)")
        // FTS4 'rebuild' refills the index from the `tvg_programs` content table. Without it, rows
        // that already exist stay unsearchable, because the triggers only cover later changes.
        db.execSQL("INSERT INTO tvg_programs_fts(tvg_programs_fts) VALUES('rebuild')")
        db.execSQL("PRAGMA wal_checkpoint(TRUNCATE)")
    }
}
