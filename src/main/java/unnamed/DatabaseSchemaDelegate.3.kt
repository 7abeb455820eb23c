package unnamed

/**
 * Schema check run against an opened database. Each table's expected layout is compared in turn,
 * and the first mismatch ends the check.
 */
class DatabaseSchemaDelegate : SchemaOpenDelegate() {
    // Compares the expected layout of each table with the one stored in the database.
    override suspend fun validateSchema(db: AppDatabase): ValidationResult {
        val TABLE_NAME = "movies_fts"
        // With content=`movies`, FTS4 reads column values from the `movies` table instead of
        // storing its own copy, so the text index has to be kept in step with that table's rows.
        val _rawQuery = """CREATE VIRTUAL TABLE IF NOT EXISTS `movies_fts` USING FTS4(`name` TEXT NOT NULL, tokenize=unicode61, content=`movies`)"""
        val _columnNames = mutableSetOf("name")
        val _expected = FtsTableInfo(TABLE_NAME, _columnNames, _rawQuery)
        val _found = FtsTableInfo.typedHandler.loadTableSchema(db, TABLE_NAME)
        // The comparison covers both the column set and the exact CREATE statement, so changing
        // the tokenizer, the column list or the content table is reported as a mismatch even when
        // the columns stay the same.
        if (!_expected.equals(_found)) {
          // The message holds both descriptions, expected first, so the two can be compared in a
          // log. Tables after this one are not checked once this returns.
          return ValidationResult("""
                      |movies_fts(ar.zalvilin.core.data.database.entities.MovieFts).
                      | Expected:
                      |""".trimMargin() + _expected + """
                      |
                      | Found:
                      |""".trimMargin() + _found, false)
        }
        val TABLE_NAME_1 = "series_categories"
        val _columnsSeries_categories = mutableMapOf<String, TableColumn>()
        _columnsSeries_categories.put("id", TableColumn(1, 1, "id", "INTEGER", null, true))
        _columnsSeries_categories.put("playlist_id", TableColumn(0, 1, "playlist_id", "INTEGER", null, true))
        _columnsSeries_categories.put("xc_id", TableColumn(0, 1, "xc_id", "INTEGER", null, false))
        _columnsSeries_categories.put("stalker_id", TableColumn(0, 1, "stalker_id", "INTEGER", null, false))
        _columnsSeries_categories.put("stalker_genre_id",
                TableColumn(0, 1, "stalker_genre_id", "INTEGER", null, false))
        _columnsSeries_categories.put("stalker_type", TableColumn(0, 1, "stalker_type", "TEXT", null, false))
        _columnsSeries_categories.put("item_count", TableColumn(0, 1, "item_count", "INTEGER", null, false))
        _columnsSeries_categories.put("name", TableColumn(0, 1, "name", "TEXT", null, true))
        _columnsSeries_categories.put("is_visible", TableColumn(0, 1, "is_visible", "INTEGER", null, true))
        _columnsSeries_categories.put("manual_position",
                TableColumn(0, 1, "manual_position", "INTEGER", null, false))
        _columnsSeries_categories.put("position_in_playlist",
                TableColumn(0, 1, "position_in_playlist", "INTEGER", null, false))
        _columnsSeries_categories.put("max_series_last_modified_time",
                TableColumn(0, 1, "max_series_last_modified_time", "INTEGER", null, false))
        _columnsSeries_categories.put("deleted_time", TableColumn(0, 1, "deleted_time", "INTEGER", null, false))
        // This set must equal the table's declared foreign keys exactly. An extra, missing or
        // altered constraint, including a different action string, fails the check.
        val _foreignKeys = mutableSetOf<ForeignKeyInfo>()
        _foreignKeys.add(ForeignKeyInfo(
          "playlists",
          "CASCADE",
          "NO ACTION",
          listOf("playlist_id"),
          listOf("id")
        ))
        // Index names are compared along with their columns, so renaming an index breaks
        // validation even if it covers the same column.
        val _indices = mutableSetOf<IndexInfo>()
        _indices.add(IndexInfo("index_series_categories_playlist_id", false, listOf("playlist_id"),
                listOf("ASC")))
        val _infoSeries_categories = TableInfo(TABLE_NAME_1, _columnsSeries_categories, _foreignKeys, _indices)
        val _existingSeries_categories = readTableInfo(db, TABLE_NAME_1)
        if (!_infoSeries_categories.equals(_existingSeries_categories)) {
          return ValidationResult("""
                      |series_categories(ar.zalvilin.core.data.database.entities.SeriesCategory).
                      | Expected:
                      |""".trimMargin() + _infoSeries_categories + """
                      |
                      | Found:
                      |""".trimMargin() + _existingSeries_categories, false)
        }
        val TABLE_NAME_2 = "series"
        val _columnsSeries = mutableMapOf<String, TableColumn>()
        _columnsSeries.put("id", TableColumn(1, 1, "id", "INTEGER", null, true))
        _columnsSeries.put("playlist_id", TableColumn(0, 1, "playlist_id", "INTEGER", null, true))
        _columnsSeries.put("category_id", TableColumn(0, 1, "category_id", "INTEGER", null, false))
        _columnsSeries.put("xc_id", TableColumn(0, 1, "xc_id", "INTEGER", null, false))
        _columnsSeries.put("stalker_id", TableColumn(0, 1, "stalker_id", "INTEGER", null, false))
        _columnsSeries.put("stalker_json", TableColumn(0, 1, "stalker_json", "TEXT", null, false))
        _columnsSeries.put("name", TableColumn(0, 1, "name", "TEXT", null, true))
        _columnsSeries.put("image", TableColumn(0, 1, "image", "TEXT", null, false))
        _columnsSeries.put("rating", TableColumn(0, 1, "rating", "REAL", null, false))
        _columnsSeries.put("last_modified_time",
                TableColumn(0, 1, "last_modified_time", "INTEGER", null, false))
        _columnsSeries.put("position_in_category",
                TableColumn(0, 1, "position_in_category", "INTEGER", null, false))
        _columnsSeries.put("audio_track_selection",
                TableColumn(0, 1, "audio_track_selection", "TEXT", null, false))
        _columnsSeries.put("video_track_selection",
                TableColumn(0, 1, "video_track_selection", "TEXT", null, false))
        _columnsSeries.put("closed_captions_selection",
                TableColumn(0, 1, "closed_captions_selection", "TEXT", null, false))
        _columnsSeries.put("display_mode", TableColumn(0, 1, "display_mode", "INTEGER", null, true))
        _columnsSeries.put("audio_offset", TableColumn(0, 1, "audio_offset", "INTEGER", null, false))
        _columnsSeries.put("is_favorite", TableColumn(0, 1, "is_favorite", "INTEGER", null, false))
        _columnsSeries.put("last_turn_on_time",
                TableColumn(0, 1, "last_turn_on_time", "INTEGER", null, false))
        _columnsSeries.put("last_episode_xc_id",
                TableColumn(0, 1, "last_episode_xc_id", "INTEGER", null, false))
        _columnsSeries.put("deleted_time", TableColumn(0, 1, "deleted_time", "INTEGER", null, false))
        val _foreignKeys_1 = mutableSetOf<ForeignKeyInfo>()
        _foreignKeys_1.add(ForeignKeyInfo(
          "playlists",
          "CASCADE",
          "NO ACTION",
          listOf("playlist_id"),
          listOf("id")
        ))
        // SQLite can only apply SET NULL to a column that accepts null, so category_id has to stay
        // nullable for this constraint to work.
        _foreignKeys_1.add(ForeignKeyInfo(
          "series_categories",
          "SET NULL",
          "NO ACTION",
          listOf("category_id"),
          listOf("id")
        ))
        val _indices_1 = mutableSetOf<IndexInfo>()
        _indices_1.add(IndexInfo("index_series_playlist_id", false, listOf("playlist_id"),
                listOf("ASC")))
        _indices_1.add(IndexInfo("index_series_category_id", false, listOf("category_id"),
                listOf("ASC")))
        // Column lists and order lists are paired by position: each index lists one "ASC" per
        // column.
        _indices_1.add(IndexInfo("index_series_stalker_id", false, listOf("stalker_id"), listOf("ASC")))
        _indices_1.add(IndexInfo("index_series_is_favorite", false, listOf("is_favorite"),
                listOf("ASC")))
        _indices_1.add(IndexInfo("index_series_last_turn_on_time", false, listOf("last_turn_on_time"),
                listOf("ASC")))
        val _infoSeries = TableInfo(TABLE_NAME_2, _columnsSeries, _foreignKeys_1, _indices_1)
        val _existingSeries = readTableInfo(db, TABLE_NAME_2)
        if (!_infoSeries.equals(_existingSeries)) {
          return ValidationResult("""
                      |series(ar.zalvilin.core.data.database.entities.Series).
                      | Expected:
                      |""".trimMargin() + _infoSeries + """
                      |
                      | Found:
                      |""".trimMargin() + _existingSeries, false)
        }
        val TABLE_NAME_3 = "series_fts"
        // The content table is `series`, which is validated above. This entry only checks the FTS
        // table's own definition.
        val _rawQuery_1 = """CREATE VIRTUAL TABLE IF NOT EXISTS `series_fts` USING FTS4(`name` TEXT NOT NULL, tokenize=unicode61, content=`series`)"""
        val _columnNames_1 = mutableSetOf("name")
        val _expected_1 = FtsTableInfo(TABLE_NAME_3, _columnNames_1, _rawQuery_1)
        val _found_1 = FtsTableInfo.typedHandler.loadTableSchema(db, TABLE_NAME_3)
        if (!_expected_1.equals(_found_1)) {
          return ValidationResult("""
                      |series_fts(ar.zalvilin.core.data.database.entities.SeriesFts).
                      | Expected:
                      |""".trimMargin() + _expected_1 + """
                      |
                      | Found:
                      |""".trimMargin() + _found_1, false)
        }
        val TABLE_NAME_4 = "episode_last_played_positions"
        val _columnsEpisode_last_played_positions = mutableMapOf<String, TableColumn>()
        _columnsEpisode_last_played_positions.put("id", TableColumn(1, 1, "id", "INTEGER", null, true))
        _columnsEpisode_last_played_positions.put("series_id", TableColumn(0, 1, "series_id", "INTEGER", null, true))
        _columnsEpisode_last_played_positions.put("episode_xc_id",
                TableColumn(0, 1, "episode_xc_id", "INTEGER", null, true))
        _columnsEpisode_last_played_positions.put("position_ms",
                TableColumn(0, 1, "position_ms", "INTEGER", null, true))
        _columnsEpisode_last_played_positions.put("duration_ms",
                TableColumn(0, 1, "duration_ms", "INTEGER", null, true))
        val _foreignKeys_2 = mutableSetOf<ForeignKeyInfo>()
        _foreignKeys_2.add(ForeignKeyInfo(
          "series",
          "CASCADE",
          "NO ACTION",
          listOf("series_id"),
          listOf("id")
        ))
        val _indices_2 = mutableSetOf<IndexInfo>()
        // This is a unique index on the pair, so at most one row can exist per series_id and
        // episode_xc_id. Inserting a duplicate pair conflicts instead of adding a second row. The
        // column order in the list is part of what is compared.
        _indices_2.add(IndexInfo(
            "index_episode_last_played_positions_series_id_episode_xc_id",
            true,
            listOf("series_id", "episode_xc_id"),
            listOf("ASC", "ASC")
          ))
        val _infoEpisode_last_played_positions = TableInfo(TABLE_NAME_4, _columnsEpisode_last_played_positions, _foreignKeys_2,
                _indices_2)
        val _existingEpisode_last_played_positions = readTableInfo(db, TABLE_NAME_4)
        if (!_infoEpisode_last_played_positions.equals(_existingEpisode_last_played_positions)) {
          return ValidationResult("""
                      |episode_last_played_positions(ar.zalvilin.core.data.database.entities.EpisodeLastPlayedPosition).
                      | Expected:
                      |""".trimMargin() + _infoEpisode_last_played_positions + """
                      |
                      | Found:
                      |""".trimMargin() + _existingEpisode_last_played_positions, false)
        }
        val TABLE_NAME_5 = "search_queries"
        val _columnsSearch_queries = mutableMapOf<String, TableColumn>()
        _columnsSearch_queries.put("id", TableColumn(1, 1, "id", "INTEGER", null, true))
        _columnsSearch_queries.put("query", TableColumn(0, 1, "query", "TEXT", null, true))
        _columnsSearch_queries.put("time", TableColumn(0, 1, "time", "INTEGER", null, true))
        // An empty set means the stored table must declare no foreign keys at all.
        val _foreignKeys_3 = mutableSetOf<ForeignKeyInfo>()
        val _indices_3 = mutableSetOf<IndexInfo>()
        // Because this index is unique, the same query text can be stored only once. Repeating a
        // search has to update the existing row, or the insert conflicts.
        _indices_3.add(IndexInfo("index_search_queries_query", true, listOf("query"),
                listOf("ASC")))
        val _infoSearch_queries = TableInfo(TABLE_NAME_5, _columnsSearch_queries, _foreignKeys_3, _indices_3)
        val _existingSearch_queries = readTableInfo(db, TABLE_NAME_5)
        if (!_infoSearch_queries.equals(_existingSearch_queries)) {
          return ValidationResult("""
                      |search_queries(ar.zalvilin.core.data.database.entities.SearchQuery).
                      | Expected:
                      |""".trimMargin() + _infoSearch_queries + """
                      |
                      | Found:
                      |""".trimMargin() + _existingSearch_queries, false)
        }
        val TABLE_NAME_6 = "dummy"
        val _columnsDummy = mutableMapOf<String, TableColumn>()
        _columnsDummy.put("id", TableColumn(1, 1, "id", "INTEGER", null, true))
        _columnsDummy.put("column1", TableColumn(0, 1, "column1", "INTEGER", null, true))
        _columnsDummy.put("column2", TableColumn(0, 1, "column2", "INTEGER", null, true))
        // Both sets are empty, so any foreign key or index on this table fails the check.
        val _foreignKeys_4 = mutableSetOf<ForeignKeyInfo>()
        val _indices_4 = mutableSetOf<IndexInfo>()
        val _infoDummy = TableInfo(TABLE_NAME_6, _columnsDummy, _foreignKeys_4, _indices_4)
        val _existingDummy = readTableInfo(db, TABLE_NAME_6)
        if (!_infoDummy.equals(_existingDummy)) {
          return ValidationResult("""
                      |dummy(ar.zalvilin.core.data.database.entities.DummyEntity).
                      | Expected:
                      |""".trimMargin() + _infoDummy + """
                      |
                      | Found:
                      |""".trimMargin() + _existingDummy, false)
        }
        // This is reached only when all seven tables matched. No message is attached on success.
        return ValidationResult(null, true)
    }
}
