package unnamed

// Drops the tables of the selected database kind and runs the open callback for it.
class DatabaseSchemaDelegate(
    val databaseKind: Int,
) : SchemaOpenDelegate() {

    /**
     * Every statement uses IF EXISTS, so a schema where some of these tables were never created
     * still drops without error; databaseKind picks which set is removed.
     */
    override fun dropAllTables(db: AppDatabase) {
        when (databaseKind) {
            // Kind 0 removes the main tables, including the _fts tables and `dummy`, but leaves
            // the program tables alone.
            0 -> {
                IntRanges.execSQL(db, "DROP TABLE IF EXISTS `playlists`")
                IntRanges.execSQL(db, "DROP TABLE IF EXISTS `channels`")
                IntRanges.execSQL(db, "DROP TABLE IF EXISTS `channel_groups`")
                IntRanges.execSQL(db, "DROP TABLE IF EXISTS `channel_group_links`")
                IntRanges.execSQL(db, "DROP TABLE IF EXISTS `channels_fts`")
                IntRanges.execSQL(db, "DROP TABLE IF EXISTS `tvg_sources`")
                IntRanges.execSQL(db, "DROP TABLE IF EXISTS `tvg_channels`")
                IntRanges.execSQL(db, "DROP TABLE IF EXISTS `channel_group_options`")
                IntRanges.execSQL(db, "DROP TABLE IF EXISTS `channel_manual_positions`")
                IntRanges.execSQL(db, "DROP TABLE IF EXISTS `channel_tvg_bindings`")
                IntRanges.execSQL(db, "DROP TABLE IF EXISTS `playlist_tvg_source_assignments`")
                IntRanges.execSQL(db, "DROP TABLE IF EXISTS `last_played_positions`")
                IntRanges.execSQL(db, "DROP TABLE IF EXISTS `recordings`")
                IntRanges.execSQL(db, "DROP TABLE IF EXISTS `reminders`")
                IntRanges.execSQL(db, "DROP TABLE IF EXISTS `history_programs`")
                IntRanges.execSQL(db, "DROP TABLE IF EXISTS `my_programs`")
                IntRanges.execSQL(db, "DROP TABLE IF EXISTS `movie_categories`")
                IntRanges.execSQL(db, "DROP TABLE IF EXISTS `movies`")
                IntRanges.execSQL(db, "DROP TABLE IF EXISTS `movies_fts`")
                IntRanges.execSQL(db, "DROP TABLE IF EXISTS `series_categories`")
                IntRanges.execSQL(db, "DROP TABLE IF EXISTS `series`")
                IntRanges.execSQL(db, "DROP TABLE IF EXISTS `series_fts`")
                IntRanges.execSQL(db, "DROP TABLE IF EXISTS `episode_last_played_positions`")
                IntRanges.execSQL(db, "DROP TABLE IF EXISTS `search_queries`")
                IntRanges.execSQL(db, "DROP TABLE IF EXISTS `dummy`")
            }
            else -> {
                // Any kind other than 0, negative values included, removes only these two program
                // tables.
                IntRanges.execSQL(db, "DROP TABLE IF EXISTS `tvg_programs`")
                IntRanges.execSQL(db, "DROP TABLE IF EXISTS `tvg_programs_fts`")
            }
        }
    }

    /**
     * Each kind passes the same database to DatabaseCallbacks.execute, so the call made does not
     * vary with databaseKind.
     */
    override suspend fun runCallback(db: AppDatabase) {
        when (databaseKind) {
            0 -> DatabaseCallbacks.execute(db)
            else -> DatabaseCallbacks.execute(db)
        }
    }
}
