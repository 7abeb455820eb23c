package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase_Impl
import ar.zalvilin.core.data.database.TvgProgramsDatabase_Impl
import java.util.LinkedHashMap
import java.util.LinkedHashSet

/**
 * Open delegate shared by two databases: kind 0 is TvPlayerDatabase, any other kind is TvgProgramsDatabase.
 */
class DatabaseSchemaDelegate(
    val databaseKind: Int,
    val database: CacheOwner
) : SchemaOpenDelegate() {

    /**
     * Kind 0 and every other kind create disjoint trigger sets, and each references only its own
     * database's tables.
     */
    override fun PendingChanges(db: AppDatabase) {
        when (databaseKind) {
            0 -> {
                // These triggers keep the external-content FTS table in step with `channels`,
                // whose rows are indexed under docid = rowid. The BEFORE triggers drop the old
                // entry while OLD values are still readable, and the AFTER triggers index the new
                // row, so an update becomes a delete followed by a re-insert. IF NOT EXISTS lets
                // this run again on a database that already has them.
                IntRanges.execSql(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_channels_fts_BEFORE_UPDATE BEFORE UPDATE ON `channels` BEGIN DELETE FROM `channels_fts` WHERE `docid`=OLD.`rowid`; END")
                IntRanges.execSql(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_channels_fts_BEFORE_DELETE BEFORE DELETE ON `channels` BEGIN DELETE FROM `channels_fts` WHERE `docid`=OLD.`rowid`; END")
                IntRanges.execSql(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_channels_fts_AFTER_UPDATE AFTER UPDATE ON `channels` BEGIN INSERT INTO `channels_fts`(`docid`, `name`, `custom_name`) VALUES (NEW.`rowid`, NEW.`name`, NEW.`custom_name`); END")
                IntRanges.execSql(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_channels_fts_AFTER_INSERT AFTER INSERT ON `channels` BEGIN INSERT INTO `channels_fts`(`docid`, `name`, `custom_name`) VALUES (NEW.`rowid`, NEW.`name`, NEW.`custom_name`); END")
                IntRanges.execSql(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_movies_fts_BEFORE_UPDATE BEFORE UPDATE ON `movies` BEGIN DELETE FROM `movies_fts` WHERE `docid`=OLD.`rowid`; END")
                IntRanges.execSql(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_movies_fts_BEFORE_DELETE BEFORE DELETE ON `movies` BEGIN DELETE FROM `movies_fts` WHERE `docid`=OLD.`rowid`; END")
                IntRanges.execSql(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_movies_fts_AFTER_UPDATE AFTER UPDATE ON `movies` BEGIN INSERT INTO `movies_fts`(`docid`, `name`) VALUES (NEW.`rowid`, NEW.`name`); END")
                IntRanges.execSql(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_movies_fts_AFTER_INSERT AFTER INSERT ON `movies` BEGIN INSERT INTO `movies_fts`(`docid`, `name`) VALUES (NEW.`rowid`, NEW.`name`); END")
                IntRanges.execSql(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_series_fts_BEFORE_UPDATE BEFORE UPDATE ON `series` BEGIN DELETE FROM `series_fts` WHERE `docid`=OLD.`rowid`; END")
                IntRanges.execSql(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_series_fts_BEFORE_DELETE BEFORE DELETE ON `series` BEGIN DELETE FROM `series_fts` WHERE `docid`=OLD.`rowid`; END")
                IntRanges.execSql(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_series_fts_AFTER_UPDATE AFTER UPDATE ON `series` BEGIN INSERT INTO `series_fts`(`docid`, `name`) VALUES (NEW.`rowid`, NEW.`name`); END")
                IntRanges.execSql(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_series_fts_AFTER_INSERT AFTER INSERT ON `series` BEGIN INSERT INTO `series_fts`(`docid`, `name`) VALUES (NEW.`rowid`, NEW.`name`); END")
            }
            else -> {
                // `tvg_programs_fts` is declared with content=`tvg_programs`, so SQLite stores no
                // copy of the text and only these triggers update its index. Any write that skips
                // them leaves search results stale.
                IntRanges.execSql(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_tvg_programs_fts_BEFORE_UPDATE BEFORE UPDATE ON `tvg_programs` BEGIN DELETE FROM `tvg_programs_fts` WHERE `docid`=OLD.`rowid`; END")
                IntRanges.execSql(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_tvg_programs_fts_BEFORE_DELETE BEFORE DELETE ON `tvg_programs` BEGIN DELETE FROM `tvg_programs_fts` WHERE `docid`=OLD.`rowid`; END")
                IntRanges.execSql(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_tvg_programs_fts_AFTER_UPDATE AFTER UPDATE ON `tvg_programs` BEGIN INSERT INTO `tvg_programs_fts`(`docid`, `title`, `desc`) VALUES (NEW.`rowid`, NEW.`title`, NEW.`desc`); END")
                IntRanges.execSql(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_tvg_programs_fts_AFTER_INSERT AFTER INSERT ON `tvg_programs` BEGIN INSERT INTO `tvg_programs_fts`(`docid`, `title`, `desc`) VALUES (NEW.`rowid`, NEW.`title`, NEW.`desc`); END")
            }
        }
    }

    /**
     * Returns on the first table that differs, so at most one mismatch is reported per call. The
     * message carries both the expected and found schema.
     */
    override suspend fun onValidateSchema(db: AppDatabase): ValidationResult {
        when (databaseKind) {
            // Kind 0 checks its tables in `validateSchema2`; only the programs database is checked
            // inline below.
            0 -> return validateSchema2(db)
            else -> {
                val _columnsTvg_programs: LinkedHashMap<String, TableColumn> = LinkedHashMap()
                _columnsTvg_programs.put(
                    "id",
                    TableColumn(1, 1, "id", "INTEGER", null, true)
                )
                _columnsTvg_programs.put(
                    "tvg_channel_id",
                    TableColumn(
                        0,
                        1,
                        "tvg_channel_id",
                        "INTEGER",
                        null,
                        true
                    )
                )
                _columnsTvg_programs.put(
                    "start_epoch_seconds",
                    TableColumn(
                        0,
                        1,
                        "start_epoch_seconds",
                        "INTEGER",
                        null,
                        true
                    )
                )
                _columnsTvg_programs.put(
                    "stop_epoch_seconds",
                    TableColumn(
                        0,
                        1,
                        "stop_epoch_seconds",
                        "INTEGER",
                        null,
                        true
                    )
                )
                _columnsTvg_programs.put(
                    "title",
                    TableColumn(
                        0,
                        1,
                        "title",
                        "TEXT",
                        null,
                        true
                    )
                )
                _columnsTvg_programs.put(
                    "desc",
                    TableColumn(
                        0,
                        1,
                        "desc",
                        "TEXT",
                        null,
                        true
                    )
                )
                _columnsTvg_programs.put(
                    "title_length",
                    TableColumn(
                        0,
                        1,
                        "title_length",
                        "INTEGER",
                        null,
                        false
                    )
                )
                _columnsTvg_programs.put(
                    "desc_length",
                    TableColumn(
                        0,
                        1,
                        "desc_length",
                        "INTEGER",
                        null,
                        false
                    )
                )
                // The expected programs table has no foreign keys, so any key found on disk counts
                // as a mismatch.
                val _foreignKeysTvg_programs: LinkedHashSet<TableForeignKey> = LinkedHashSet()
                val _indicesTvg_programs: LinkedHashSet<TableIndex> = LinkedHashSet()
                _indicesTvg_programs.add(
                    TableIndex(
                        "index_tvg_programs_tvg_channel_id",
                        false,
                        listOf("tvg_channel_id"),
                        listOf("ASC")
                    )
                )
                val _infoTvg_programs: TableSchema = TableSchema(
                    "tvg_programs",
                    _columnsTvg_programs,
                    _foreignKeysTvg_programs,
                    _indicesTvg_programs
                )
                val _existingTvg_programs: TableSchema =
                    read(db, "tvg_programs")
                // Any difference in columns, foreign keys or indices fails validation, including
                // an extra column.
                if (_infoTvg_programs != _existingTvg_programs) {
                    return ValidationResult(
                        """
     |tvg_programs(ar.zalvilin.core.data.database.entities.TvgProgram).
     | Expected:
     |""".trimMargin() + _infoTvg_programs + """
     |
     | Found:
     |""".trimMargin() + _existingTvg_programs, false
                    )
                }
                // FTS column names must match columns in `tvg_programs`, because an
                // external-content table reads its text from there by name.
                val _columnsTvg_programs_fts: LinkedHashSet<String> = LinkedHashSet()
                _columnsTvg_programs_fts.add("title")
                _columnsTvg_programs_fts.add("desc")
                // The expected create statement is part of the FTS comparison, so changing the
                // tokenizer or content table here also fails validation.
                val _infoTvg_programs_fts: FtsTableSchema = FtsTableSchema(
                    "tvg_programs_fts", _columnsTvg_programs_fts,
                    "CREATE VIRTUAL TABLE IF NOT EXISTS `tvg_programs_fts` USING FTS4(`title` TEXT NOT NULL, `desc` TEXT NOT NULL, tokenize=unicode61, content=`tvg_programs`)"
                )
                val _existingTvg_programs_fts: FtsTableSchema =
                    FtsTableSchema.read(db, "tvg_programs_fts")
                if (_infoTvg_programs_fts != _existingTvg_programs_fts) {
                    return ValidationResult(
                        """
     |tvg_programs_fts(ar.zalvilin.core.data.database.entities.TvgProgramFts).
     | Expected:
     |""".trimMargin() + _infoTvg_programs_fts + """
     |
     | Found:
     |""".trimMargin() + _existingTvg_programs_fts, false
                    )
                }
                // Success is reported only after both the content table and its FTS table match.
                return ValidationResult(null, true)
            }
        }
    }

    /**
     * `database` must be the `_Impl` matching `databaseKind`, or the cast throws
     * ClassCastException.
     */
    override suspend fun onOpen(db: AppDatabase) {
        when (databaseKind) {
            0 -> {
                // SQLite leaves foreign keys off per connection, so this runs on every open. Only
                // the kind 0 database turns them on.
                IntRanges.execSql(db, "PRAGMA foreign_keys = ON")
                (database as TvPlayerDatabase_Impl).changeTracker.syncTables(db)
            }
            else -> (database as TvgProgramsDatabase_Impl).changeTracker.syncTables(db)
        }
    }
}
