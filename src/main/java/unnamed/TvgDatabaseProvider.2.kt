package unnamed

import android.graphics.Path
import ar.zalvilin.core.data.database.TvgProgramsDatabase
import java.io.File
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

/**
 * Shared helper for the TV guide database (builder, singleton access, FTS and index maintenance),
 * the scheduler priority configuration and a set of measurement flag lookups selected by [id].
 * These are the parts of TvgDatabaseProvider whose classes aren't in the tree yet; the part that
 * compiles (parseStalkerParams) is in TvgDatabaseProvider.kt.
 */
class TvgDatabaseProvider(@JvmField val id: Int) : ConfigSupplier, Releasable, FlagProvider, Callback2, FlagSource {
    /** Shared instances and static helpers. */
    companion object {
        @JvmField
        var instance: TvgDatabaseProvider? = null

        @JvmField
        val boolFlagConfig = TvgDatabaseProvider(18)

        @JvmField
        val stringFlagConfig = TvgDatabaseProvider(19)

        @JvmField
        val intFlagConfig = TvgDatabaseProvider(20)

        @JvmField
        val longFlagConfig = TvgDatabaseProvider(21)

        @JvmField
        val batchRetrievalLimitConfig = TvgDatabaseProvider(22)

        @JvmField
        val uploadBackoffConfig = TvgDatabaseProvider(23)

        @JvmField
        val alarmIntervalConfig = TvgDatabaseProvider(24)

        @JvmField
        val uploadRetryCountConfig = TvgDatabaseProvider(25)

        @JvmField
        val reconnectDelayConfig = TvgDatabaseProvider(26)

        @JvmField
        val testIntFlagConfig = TvgDatabaseProvider(27)

        @JvmField
        val maxBundlesConfig = TvgDatabaseProvider(28)

        @JvmField
        val uriSchemeConfig = TvgDatabaseProvider(29)

        /**
         * Builds the room database.
         */
        fun buildDatabase(): TvgProgramsDatabase? {
            val builder = DatabaseBuilders.databaseBuilder(
                AppContextHolder.getContext(),
                TvgProgramsDatabase::class.java,
                "TvgPrograms.db",
            )
            builder.queryCallback = QueryCallbackAdapter(SelectorAction(4), SelectorCallback(17))
            builder.journalMode = 3
            val defaultDispatcher = DispatcherHolder.defaultDispatcher
            // At most 4 queries run in parallel on the IO dispatcher.
            val queryContext = IoDispatchers.io.limitedParallelism(4)
            // The query coroutine context has to carry a dispatcher.
            if (queryContext.get(ContinuationInterceptorKeys.key) != null) {
                builder.queryCoroutineContext = queryContext
                // When no migration path exists, including on downgrade, the tables are dropped
                // and recreated, so guide data is lost rather than migrated.
                builder.destructiveMigration = true
                builder.destructiveMigrationOnDowngrade = true
                builder.dropAllTables = true
                builder.addMigrations(DisplayUtils.MIGRATION_1_2)
                builder.callbacks.add(DatabaseCallback(1))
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
        fun fromPathString(path: String): FilePath {
            val slash = PathParser.slash
            val buffer = TextBuffer()
            buffer.writeUtf8(path)
            // Passing false leaves the path unnormalized, so segments such as ".." are kept as
            // written.
            return PathParser.toPath(buffer, false)
        }

        /** Creates a path from the string form of the given file without normalizing it. */
        fun fromFile(file: File): FilePath {
            val separator = FilePath.directorySeparator
            val path = file.toString()
            val slash = PathParser.slash
            val buffer = TextBuffer()
            buffer.writeUtf8(path)
            return PathParser.toPath(buffer, false)
        }
    }

    /**
     * Creates the channel/time index on the programs table and drops
     * `index_tvg_programs_tvg_channel_id`.
     *
     * @param db The open write database.
     */
    suspend fun createIndexes(db: WritableDatabase) {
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
    suspend fun createFtsTriggers(db: WritableDatabase) {
        val triggerNames = buildList {
            val collectNames: (SqlStatement) -> Unit = { statement ->
                while (statement.step()) {
                    add(statement.getText(0))
                }
            }
            when (db.kind) {
                // Kind 13 is read through the suspending connection. Any other kind is cast to a
                // blocking connection, and a mismatch throws ClassCastException.
                13 -> (db.connection as SuspendingConnection).usePrepared(
                    "SELECT name FROM sqlite_master WHERE type = 'trigger'",
                ) { collectNames(it) }
                else -> (db.connection as BlockingConnection)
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
    suspend fun recreateFtsTable(db: WritableDatabase, rebuildIndex: Boolean) {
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

    /** Returns the supplied scheduler configuration. */
    override fun get(): SchedulerConfig? {
        val defaultFlags = CodecFlag(15)
        val priorityConfigs = HashMap<Priority, PriorityConfig>()

        val allNetwork: Set<Constraint>? = Collections.emptySet()
        if (allNetwork == null) {
            NullChecks.failNull("Null flags")
            return null
        }
        // DEFAULT uses 30 000 ms and 86 400 000 ms (one day), with no constraints.
        priorityConfigs[Priority.DEFAULT] = PriorityConfig(
            30 * 1000L,
            24 * 60 * 60 * 1000L,
            allNetwork,
        )
        priorityConfigs[Priority.HIGHEST] = PriorityConfig(
            1 * 1000L,
            24 * 60 * 60 * 1000L,
            allNetwork,
        )
        val idleOnly: Set<Constraint>? =
            Collections.unmodifiableSet(HashSet(Arrays.asList(Constraint.DEVICE_IDLE)))
        if (idleOnly == null) {
            NullChecks.failNull("Null flags")
            return null
        }
        // VERY_LOW uses one day for both values and is limited to the DEVICE_IDLE constraint.
        priorityConfigs[Priority.VERY_LOW] = PriorityConfig(
            24 * 60 * 60 * 1000L,
            24 * 60 * 60 * 1000L,
            idleOnly,
        )

        // Validate all priorities are configured
        if (priorityConfigs.keys.size < Priority.values().size) {
            Checks.failState("Not all priorities have been configured")
            return null
        }

        return SchedulerConfig(defaultFlags, priorityConfigs)
    }

    override fun isValidFlag(value: Long): Boolean = when (id) {
        7 -> value == 0L || value == (1L shl 31) + 6 || value == (3L shl 30) + 15
        else -> value == 2147483693L || value == 0L
    }

    /** Returns the flag value selected by [id]. */
    override fun getFlagValue(): Any = when (id) {
        // Ids 18 to 28 match the companion instances. The else branch serves 29 and any other id.
        18 -> {
            val settingFlags = BooleanSettingFeature.instance.holder.value as BooleanSettingFlags
            BooleanSettingFlags.valueFlag.get() as Boolean
        }
        19 -> {
            val registeredFlags = FlagRegistry.registeredFlags
            val settingFlags = StringSettingFeature.instance.holder.value as StringSettingFlags
            StringSettingFlags.valueFlag.get() as String
        }
        20 -> {
            val registeredFlags = FlagRegistry.registeredFlags
            MeasurementFlagsSupplier.instance.get()
            (MeasurementFlags.factory.longFlag(100000L, 20, "measurement.store.max_stored_events_per_app")
                .get() as Long).toInt()
        }
        21 -> {
            val registeredFlags = FlagRegistry.registeredFlags
            MeasurementFlagsSupplier.instance.get()
            // 86 400 000 ms is one day.
            MeasurementFlags.factory.longFlag(86400000L, 29, "measurement.monitoring.sample_period_millis")
                .get() as Long
        }
        22 -> {
            val registeredFlags = FlagRegistry.registeredFlags
            MeasurementFlagsSupplier.instance.get()
            (MeasurementFlags.factory.longFlag(5L, 46, "measurement.sgtm.upload.batches_retrieval_limit")
                .get() as Long).toInt()
        }
        23 -> {
            val registeredFlags = FlagRegistry.registeredFlags
            MeasurementFlagsSupplier.instance.get()
            // 43 200 000 ms is 12 hours.
            MeasurementFlags.factory.longFlag(43200000L, 63, "measurement.upload.backoff_period")
                .get() as Long
        }
        24 -> {
            val registeredFlags = FlagRegistry.registeredFlags
            MeasurementFlagsSupplier.instance.get()
            // 60 000 ms is one minute.
            MeasurementFlags.factory.longFlag(60000L, 27, "measurement.alarm_manager.minimum_interval")
                .get() as Long
        }
        25 -> {
            val registeredFlags = FlagRegistry.registeredFlags
            MeasurementFlagsSupplier.instance.get()
            (MeasurementFlags.factory.longFlag(6L, 76, "measurement.upload.retry_count")
                .get() as Long).toInt()
        }
        26 -> {
            val registeredFlags = FlagRegistry.registeredFlags
            MeasurementFlagsSupplier.instance.get()
            MeasurementFlags.factory.longFlag(1000L, 38, "measurement.service_client.reconnect_millis")
                .get() as Long
        }
        27 -> {
            val registeredFlags = FlagRegistry.registeredFlags
            TestFlagsSupplier.instance.get()
            (TestFlags.factory.longFlag(-2L, 3, "measurement.test.int_flag")
                .get() as Long).toInt()
        }
        28 -> {
            val registeredFlags = FlagRegistry.registeredFlags
            MeasurementFlagsSupplier.instance.get()
            (MeasurementFlags.factory.longFlag(100L, 3, "measurement.max_bundles_per_iteration")
                .get() as Long).toInt()
        }
        else -> {
            val registeredFlags = FlagRegistry.registeredFlags
            MeasurementFlagsSupplier.instance.get()
            MeasurementFlags.factory.stringFlag(60, "measurement.rb.attribution.uri_scheme", "https")
                .get() as String
        }
    }

    override fun cancel() {}

    override fun release() {}

    override fun flush() {}

    /** Discards the data and reports all of it as consumed. */
    override fun write(b: ByteArray, off: Int, len: Int): Int {
        // Returning len makes callers treat every byte as written, although nothing is stored.
        return len
    }

    override fun handle(message: Message2?) {
    }
}
