package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase_Impl
import ar.zalvilin.core.data.database.TvgProgramsDatabase_Impl

/**
 * Each instance serves one of two database classes, chosen by the constructor that built it.
 * validateSchema2 compares the live tables of db with fixed expected descriptions and stops at the
 * first difference.
 */
class DatabaseSchemaDelegate : SchemaOpenDelegate {
    /**
     * This is 0 when built from TvPlayerDatabase_Impl and 1 when built from
     * TvgProgramsDatabase_Impl. No other value is ever assigned.
     */
    val databaseKind: Int
    /**
     * This holds the instance given to the constructor, typed as CacheOwner. It is a val and is
     * never reassigned.
     */
    val database: CacheOwner

    /**
     * This constructor passes 60 and its own pair of strings to the superclass. The other
     * constructor passes 2 and a different pair.
     */
    constructor(impl: TvPlayerDatabase_Impl) : super(60, "a965950a9bc5f03804c2bb1802ba2c4a", "7fe6fcdca76d66e4429731ce2767e46a") {
        databaseKind = 0
        database = impl
    }

    /**
     * This constructor is for TvgProgramsDatabase_Impl and sets databaseKind to 1.
     */
    constructor(impl: TvgProgramsDatabase_Impl) : super(2,"97b8ae61511d34ae189da8a3a7bd75a1", "b0eae6a72c39d66ffd63da632dd33b2c") {
        databaseKind = 1
        database = impl
    }

    // Checks the tables, indices and the full-text table of the schema one by one,
    // then runs the remaining schema check.
    private suspend fun validateSchema2(db: AppDatabase): ValidationResult {
                        // playlists
                        val _columnsplaylists: MutableMap<String, ColumnInfo> = LinkedHashMap<String, ColumnInfo>()
                        // In this table and in every table below, id takes 1 as the first argument
                        // and every other column takes 0. Every entry uses the same string as its
                        // map key and as its third argument, and a new column must follow both
                        // rules.
                        _columnsplaylists.put("id", ColumnInfo(1, 1, "id", "INTEGER",
                        null, true))
                        _columnsplaylists.put("name", ColumnInfo(0, 1, "name", "TEXT",
                        null, true))
                        _columnsplaylists.put("url", ColumnInfo(0, 1, "url", "TEXT",
                        null, true))
                        // SQLite has no separate boolean storage class, so flag columns such as
                        // is_vod are declared INTEGER.
                        _columnsplaylists.put("is_vod", ColumnInfo(0, 1, "is_vod", "INTEGER",
                        null, true))
                        _columnsplaylists.put("is_enabled", ColumnInfo(0, 1, "is_enabled", "INTEGER",
                        null, true))
                        _columnsplaylists.put("auto_update", ColumnInfo(0, 1, "auto_update", "INTEGER",
                        null, true))
                        _columnsplaylists.put("update_interval_hours",
                        ColumnInfo(0, 1, "update_interval_hours", "INTEGER", null,
                        true))
                        _columnsplaylists.put("last_update_time",
                        ColumnInfo(0, 1, "last_update_time", "INTEGER", null,
                        true))
                        _columnsplaylists.put("include_tv_channels",
                        ColumnInfo(0, 1, "include_tv_channels", "INTEGER", null,
                        true))
                        _columnsplaylists.put("include_vod", ColumnInfo(0, 1, "include_vod", "INTEGER",
                        null, true))
                        _columnsplaylists.put("is_expanded", ColumnInfo(0, 1, "is_expanded", "INTEGER",
                        null, true))
                        _columnsplaylists.put("is_expanded_in_movies",
                        ColumnInfo(0, 1, "is_expanded_in_movies", "INTEGER", null,
                        true))
                        _columnsplaylists.put("is_expanded_in_series",
                        ColumnInfo(0, 1, "is_expanded_in_series", "INTEGER", null,
                        true))
                        _columnsplaylists.put("tvg_urls", ColumnInfo(0, 1, "tvg_urls", "TEXT",
                        null, true))
                        _columnsplaylists.put("tvg_shift", ColumnInfo(0, 1, "tvg_shift", "INTEGER",
                        null, true))
                        _columnsplaylists.put("server_timezone",
                        ColumnInfo(0, 1, "server_timezone", "TEXT", null,
                        false))
                        _columnsplaylists.put("expiration_date",
                        ColumnInfo(0, 1, "expiration_date", "INTEGER", null,
                        false))
                        _columnsplaylists.put("max_connections",
                        ColumnInfo(0, 1, "max_connections", "INTEGER", null,
                        false))
                        _columnsplaylists.put("channel_count", ColumnInfo(0, 1, "channel_count", "INTEGER",
                        null, true))
                        _columnsplaylists.put("movie_count", ColumnInfo(0, 1, "movie_count", "INTEGER",
                        null, true))
                        _columnsplaylists.put("series_count", ColumnInfo(0, 1, "series_count", "INTEGER",
                        null, true))
                        _columnsplaylists.put("catchup_type", ColumnInfo(0, 1, "catchup_type", "INTEGER",
                        null, false))
                        _columnsplaylists.put("catchup_hours", ColumnInfo(0, 1, "catchup_hours",
                        "INTEGER", null, false))
                        _columnsplaylists.put("catchup_source", ColumnInfo(0, 1, "catchup_source",
                        "TEXT", null, false))
                        _columnsplaylists.put("user_catchup_type",
                        ColumnInfo(0, 1, "user_catchup_type", "INTEGER", null,
                        false))
                        _columnsplaylists.put("user_catchup_hours",
                        ColumnInfo(0, 1, "user_catchup_hours", "INTEGER", null,
                        false))
                        _columnsplaylists.put("user_catchup_time_offset",
                        ColumnInfo(0, 1, "user_catchup_time_offset", "INTEGER", null,
                        false))
                        _columnsplaylists.put("is_visible_in_all_channels",
                        ColumnInfo(0, 1, "is_visible_in_all_channels", "INTEGER", null,
                        true))
                        _columnsplaylists.put("is_visible_in_all_favorites",
                        ColumnInfo(0, 1, "is_visible_in_all_favorites", "INTEGER", null,
                        true))
                        _columnsplaylists.put("logos_priority", ColumnInfo(0, 1, "logos_priority",
                        "INTEGER", null, true))
                        _columnsplaylists.put("groups_sorting", ColumnInfo(0, 1, "groups_sorting",
                        "INTEGER", null, true))
                        _columnsplaylists.put("prev_groups_sorting",
                        ColumnInfo(0, 1, "prev_groups_sorting", "INTEGER", null,
                        true))
                        _columnsplaylists.put("movie_groups_sorting",
                        ColumnInfo(0, 1, "movie_groups_sorting", "INTEGER", null,
                        true))
                        _columnsplaylists.put("prev_movie_groups_sorting",
                        ColumnInfo(0, 1, "prev_movie_groups_sorting", "INTEGER", null,
                        true))
                        _columnsplaylists.put("series_groups_sorting",
                        ColumnInfo(0, 1, "series_groups_sorting", "INTEGER", null,
                        true))
                        _columnsplaylists.put("prev_series_groups_sorting",
                        ColumnInfo(0, 1, "prev_series_groups_sorting", "INTEGER", null,
                        true))
                        _columnsplaylists.put("position", ColumnInfo(0, 1, "position", "INTEGER",
                        null, false))
                        _columnsplaylists.put("stalker_token", ColumnInfo(0, 1, "stalker_token", "TEXT",
                        null, false))
                        _columnsplaylists.put("user_agent", ColumnInfo(0, 1, "user_agent", "TEXT",
                        null, false))
                        _columnsplaylists.put("are_new_groups_visible",
                        ColumnInfo(0, 1, "are_new_groups_visible", "INTEGER", null,
                        true))
                        _columnsplaylists.put("are_new_movie_groups_visible",
                        ColumnInfo(0, 1, "are_new_movie_groups_visible", "INTEGER", null,
                        true))
                        _columnsplaylists.put("are_new_series_groups_visible",
                        ColumnInfo(0, 1, "are_new_series_groups_visible", "INTEGER", null,
                        true))
                        // playlists has no foreign keys and no indices, so both of these sets stay
                        // empty. Any key or index added to this table in the database makes it
                        // differ from the expected description.
                        val _foreignKeysplaylists: MutableSet<ForeignKeyInfo> =
                        LinkedHashSet<ForeignKeyInfo>()
                        val _indicesplaylists: MutableSet<IndexInfo> = LinkedHashSet<IndexInfo>()
                        val _infoplaylists: TableInfo = TableInfo("playlists", _columnsplaylists,
                        _foreignKeysplaylists, _indicesplaylists)
                        // read describes the table as it now exists in db, so the comparison is
                        // against the database file and not against the expected maps built above.
                        val _existingplaylists: TableInfo = read(db, "playlists")
                        // Each table is compared as a whole, so a difference in any column,
                        // foreign key or index fails the check. The method returns at the first
                        // mismatch, so tables after it are not read at all. The message names only
                        // that first table, as the table name, then the entity class in
                        // parentheses, then an " Expected:" block and a " Found:" block. The false
                        // passed with it marks the result invalid. Every table below follows the
                        // same pattern.
                        if (!_infoplaylists.equals(_existingplaylists)) {
                            return ValidationResult(
                                    "playlists(ar.zalvilin.core.data.database.entities.Playlist).\n"
                                            + " Expected:\n" + _infoplaylists + "\n"
                                            + " Found:\n" + _existingplaylists, false)
                        }
                        // channels
                        val _columnschannels: MutableMap<String, ColumnInfo> = LinkedHashMap<String,
                                ColumnInfo>()
                        _columnschannels.put("id", ColumnInfo(1, 1, "id", "INTEGER", null,
                                true))
                        _columnschannels.put("playlist_id", ColumnInfo(0, 1, "playlist_id", "INTEGER",
                                null, true))
                        _columnschannels.put("xc_id", ColumnInfo(0, 1, "xc_id", "INTEGER", null,
                                false))
                        _columnschannels.put("stalker_id", ColumnInfo(0, 1, "stalker_id", "INTEGER",
                                null, false))
                        _columnschannels.put("name", ColumnInfo(0, 1, "name", "TEXT", null,
                                true))
                        _columnschannels.put("custom_name", ColumnInfo(0, 1, "custom_name", "TEXT",
                                null, false))
                        _columnschannels.put("url", ColumnInfo(0, 1, "url", "TEXT", null,
                                true))
                        _columnschannels.put("logo", ColumnInfo(0, 1, "logo", "TEXT", null,
                                true))
                        _columnschannels.put("original_group_id",
                                ColumnInfo(0, 1, "original_group_id", "INTEGER", null,
                                        false))
                        _columnschannels.put("tvg_id", ColumnInfo(0, 1, "tvg_id", "TEXT", null,
                                true))
                        _columnschannels.put("tvg_name", ColumnInfo(0, 1, "tvg_name", "TEXT", null,
                                true))
                        _columnschannels.put("tvg_shift", ColumnInfo(0, 1, "tvg_shift", "INTEGER",
                                null, true))
                        _columnschannels.put("tvg_ch_no", ColumnInfo(0, 1, "tvg_ch_no", "INTEGER",
                                null, true))
                        _columnschannels.put("drm_scheme", ColumnInfo(0, 1, "drm_scheme", "TEXT",
                                null, true))
                        _columnschannels.put("drm_license_url",
                                ColumnInfo(0, 1, "drm_license_url", "TEXT", null,
                                        true))
                        _columnschannels.put("server_timezone",
                                ColumnInfo(0, 1, "server_timezone", "TEXT", null,
                                        false))
                        _columnschannels.put("catchup_type", ColumnInfo(0, 1, "catchup_type", "INTEGER",
                                null, false))
                        _columnschannels.put("catchup_hours", ColumnInfo(0, 1, "catchup_hours", "INTEGER",
                                null, false))
                        _columnschannels.put("catchup_source", ColumnInfo(0, 1, "catchup_source", "TEXT",
                                null, false))
                        _columnschannels.put("position_in_playlist",
                                ColumnInfo(0, 1, "position_in_playlist", "INTEGER", null,
                                        false))
                        _columnschannels.put("position_in_group", ColumnInfo(0, 1, "position_in_group",
                                "INTEGER", null, true))
                        _columnschannels.put("is_visible", ColumnInfo(0, 1, "is_visible", "INTEGER",
                                null, true))
                        _columnschannels.put("is_blocked", ColumnInfo(0, 1, "is_blocked", "INTEGER",
                                null, true))
                        _columnschannels.put("is_favorite", ColumnInfo(0, 1, "is_favorite", "INTEGER",
                                null, true))
                        _columnschannels.put("last_turn_on_time",
                                ColumnInfo(0, 1, "last_turn_on_time", "INTEGER", null,
                                        true))
                        _columnschannels.put("last_group_id", ColumnInfo(0, 1, "last_group_id", "INTEGER",
                                null, false))
                        _columnschannels.put("last_group_type_id",
                                ColumnInfo(0, 1, "last_group_type_id", "INTEGER", null,
                                        true))
                        _columnschannels.put("last_group_playlist_id",
                                ColumnInfo(0, 1, "last_group_playlist_id", "INTEGER", null,
                                        true))
                        _columnschannels.put("watch_time", ColumnInfo(0, 1, "watch_time", "INTEGER",
                                null, true))
                        _columnschannels.put("audio_track_selection",
                                ColumnInfo(0, 1, "audio_track_selection", "TEXT", null,
                                        false))
                        _columnschannels.put("video_track_selection",
                                ColumnInfo(0, 1, "video_track_selection", "TEXT", null,
                                        false))
                        _columnschannels.put("closed_captions_selection",
                                ColumnInfo(0, 1, "closed_captions_selection", "TEXT", null,
                                        false))
                        _columnschannels.put("display_mode", ColumnInfo(0, 1, "display_mode", "INTEGER",
                                null, true))
                        _columnschannels.put("audio_offset", ColumnInfo(0, 1, "audio_offset", "INTEGER",
                                null, false))
                        _columnschannels.put("user_tvg_id", ColumnInfo(0, 1, "user_tvg_id", "TEXT",
                                null, true))
                        _columnschannels.put("user_tvg_source_id",
                                ColumnInfo(0, 1, "user_tvg_source_id", "INTEGER", null,
                                        false))
                        _columnschannels.put("user_tvg_time_offset",
                                ColumnInfo(0, 1, "user_tvg_time_offset", "INTEGER", null,
                                        false))
                        _columnschannels.put("blocked_tvg_ids", ColumnInfo(0, 1, "blocked_tvg_ids", "TEXT",
                                null, true))
                        _columnschannels.put("audio_decoder_priority",
                                ColumnInfo(0, 1, "audio_decoder_priority", "INTEGER", null,
                                        false))
                        _columnschannels.put("video_decoder_priority",
                                ColumnInfo(0, 1, "video_decoder_priority", "INTEGER", null,
                                        false))
                        _columnschannels.put("use_external_player",
                                ColumnInfo(0, 1, "use_external_player", "INTEGER", null,
                                        false))
                        _columnschannels.put("deleted_time", ColumnInfo(0, 1, "deleted_time", "INTEGER",
                                null, false))
                        val _foreignKeyschannels: MutableSet<ForeignKeyInfo> =
                                LinkedHashSet<ForeignKeyInfo>()
                        // Deleting a playlist deletes its channels through this CASCADE. Each
                        // deleted channel in turn removes its rows in channel_group_links,
                        // channel_manual_positions, channel_tvg_bindings, last_played_positions,
                        // reminders, history_programs and my_programs. Recordings are kept,
                        // because their channel_id key is SET NULL. None of these actions run
                        // unless SQLite foreign key enforcement is switched on for the connection.
                        _foreignKeyschannels.add(
                                ForeignKeyInfo("playlists", "CASCADE", "NO ACTION", listOf("playlist_id"),
                                        listOf("id")))
                        // SET NULL only works when the column accepts NULL. In this schema, every
                        // column that a SET NULL key starts from has false as its last ColumnInfo
                        // argument, while required keys such as playlist_id have true. Deleting a
                        // channel group leaves the channel in place, with original_group_id or
                        // last_group_id cleared.
                        _foreignKeyschannels.add(
                                ForeignKeyInfo("channel_groups", "SET NULL", "NO ACTION",
                                        listOf("original_group_id"), listOf("id")))
                        _foreignKeyschannels.add(
                                ForeignKeyInfo("channel_groups", "SET NULL", "NO ACTION",
                                        listOf("last_group_id"), listOf("id")))
                        // Deleting a tvg source clears a channel's user_tvg_source_id and leaves
                        // the channel itself in place.
                        _foreignKeyschannels.add(
                                ForeignKeyInfo("tvg_sources", "SET NULL", "NO ACTION",
                                        listOf("user_tvg_source_id"), listOf("id")))
                        val _indicesChannels: MutableSet<IndexInfo> = LinkedHashSet<IndexInfo>()
                        // Each foreign key column of channels has its own index. When a parent row
                        // is deleted or its key changes, SQLite finds the child rows through such
                        // an index. Without one, it scans the whole channels table for every
                        // playlist, group or tvg source that is removed.
                        _indicesChannels.add(
                                IndexInfo("index_channels_playlist_id", false, listOf("playlist_id"),
                                        listOf("ASC")))
                        _indicesChannels.add(
                                IndexInfo("index_channels_original_group_id", false,
                                        listOf("original_group_id"), listOf("ASC")))
                        _indicesChannels.add(
                                IndexInfo("index_channels_last_group_id", false,
                                        listOf("last_group_id"), listOf("ASC")))
                        _indicesChannels.add(
                                IndexInfo("index_channels_user_tvg_source_id", false,
                                        listOf("user_tvg_source_id"), listOf("ASC")))
                        // These two indices have no foreign key behind them. They are still part
                        // of the expected schema, so a database without either one fails this
                        // check.
                        _indicesChannels.add(
                                IndexInfo("index_channels_is_favorite", false,
                                        listOf("is_favorite"), listOf("ASC")))
                        _indicesChannels.add(
                                IndexInfo("index_channels_last_turn_on_time", false,
                                        listOf("last_turn_on_time"), listOf("ASC")))
                        val _infoChannels: TableInfo = TableInfo("channels", _columnschannels,
                                _foreignKeyschannels, _indicesChannels)
                        val _existingChannels: TableInfo = read(db, "channels")
                        if (!_infoChannels.equals(_existingChannels)) {
                            return ValidationResult(
                                    "channels(ar.zalvilin.core.data.database.entities.Channel).\n"
                                            + " Expected:\n" + _infoChannels + "\n"
                                            + " Found:\n" + _existingChannels, false)
                        }
                        // channel_groups
                        val _columnschannelGroups: MutableMap<String, ColumnInfo> = LinkedHashMap<String,
                                ColumnInfo>()
                        _columnschannelGroups.put("id", ColumnInfo(1, 1, "id", "INTEGER", null,
                                true))
                        _columnschannelGroups.put("playlist_id", ColumnInfo(0, 1, "playlist_id", "INTEGER",
                                null, false))
                        _columnschannelGroups.put("xc_id", ColumnInfo(0, 1, "xc_id", "INTEGER",
                                null, false))
                        _columnschannelGroups.put("stalker_id", ColumnInfo(0, 1, "stalker_id", "INTEGER",
                                null, false))
                        _columnschannelGroups.put("name", ColumnInfo(0, 1, "name", "TEXT", null,
                                true))
                        _columnschannelGroups.put("is_custom", ColumnInfo(0, 1, "is_custom", "INTEGER",
                                null, true))
                        _columnschannelGroups.put("position_in_playlist",
                                ColumnInfo(0, 1, "position_in_playlist", "INTEGER", null,
                                        false))
                        _columnschannelGroups.put("deleted_time", ColumnInfo(0, 1, "deleted_time",
                                "INTEGER", null, false))
                        val _foreignKeyschannelGroups: MutableSet<ForeignKeyInfo> =
                                LinkedHashSet<ForeignKeyInfo>()
                        // Groups are deleted together with their playlist. playlist_id here has
                        // false as its last argument, and SQLite does not check a NULL key against
                        // playlists, so such a group is not removed by this cascade.
                        _foreignKeyschannelGroups.add(
                                ForeignKeyInfo("playlists", "CASCADE", "NO ACTION", listOf("playlist_id"),
                                        listOf("id")))
                        val _indicesChannelGroups: MutableSet<IndexInfo> = LinkedHashSet<IndexInfo>()
                        _indicesChannelGroups.add(
                                IndexInfo("index_channel_groups_playlist_id", false,
                                        listOf("playlist_id"), listOf("ASC")))
                        val _infoChannelGroups: TableInfo = TableInfo("channel_groups",
                                _columnschannelGroups, _foreignKeyschannelGroups,
                                _indicesChannelGroups)
                        val _existingChannelGroups: TableInfo = read(db, "channel_groups")
                        if (!_infoChannelGroups.equals(_existingChannelGroups)) {
                            return ValidationResult(
                                    "channel_groups(ar.zalvilin.core.data.database.entities.ChannelGroup).\n"
                                            + " Expected:\n" + _infoChannelGroups + "\n"
                                            + " Found:\n" + _existingChannelGroups, false)
                        }
                        // channel_group_links
                        val _columnschannelGroupLinks: MutableMap<String, ColumnInfo> =
                                LinkedHashMap<String, ColumnInfo>()
                        _columnschannelGroupLinks.put("id", ColumnInfo(1, 1, "id", "INTEGER", null,
                                true))
                        _columnschannelGroupLinks.put("channel_id",
                                ColumnInfo(0, 1, "channel_id", "INTEGER", null,
                                        true))
                        _columnschannelGroupLinks.put("group_id", ColumnInfo(0, 1, "group_id", "INTEGER",
                                null, true))
                        val _foreignKeyschannelGroupLinks: MutableSet<ForeignKeyInfo> =
                                LinkedHashSet<ForeignKeyInfo>()
                        // A link row is deleted when either its channel or its group is deleted,
                        // so a link never points at a missing row on either side.
                        _foreignKeyschannelGroupLinks.add(
                                ForeignKeyInfo("channels", "CASCADE", "NO ACTION", listOf("channel_id"),
                                        listOf("id")))
                        _foreignKeyschannelGroupLinks.add(
                                ForeignKeyInfo("channel_groups", "CASCADE", "NO ACTION",
                                        listOf("group_id"), listOf("id")))
                        val _indicesChannelGroupLinks: MutableSet<IndexInfo> = LinkedHashSet<IndexInfo>()
                        _indicesChannelGroupLinks.add(
                                IndexInfo("index_channel_group_links_group_id", false,
                                        listOf("group_id"), listOf("ASC")))
                        // This index is unique on (channel_id, group_id), so a channel can be
                        // linked to a given group at most once. Inserting the same pair twice
                        // fails with a constraint error unless the insert names a conflict
                        // strategy. The separate index on group_id above is still needed for
                        // lookups by group alone, because this composite index starts with
                        // channel_id and SQLite can only use it through that leading column.
                        _indicesChannelGroupLinks.add(
                                IndexInfo("index_channel_group_links_channel_id_group_id", true,
                                        listOf("channel_id", "group_id"), listOf("ASC", "ASC")))
                        val _infoChannelGroupLinks: TableInfo = TableInfo("channel_group_links",
                                _columnschannelGroupLinks, _foreignKeyschannelGroupLinks,
                                _indicesChannelGroupLinks)
                        val _existingChannelGroupLinks: TableInfo = read(db, "channel_group_links")
                        if (!_infoChannelGroupLinks.equals(_existingChannelGroupLinks)) {
                            return ValidationResult(
                                    "channel_group_links(ar.zalvilin.core.data.database.entities.ChannelGroupLink).\n"
                                            + " Expected:\n" + _infoChannelGroupLinks + "\n"
                                            + " Found:\n" + _existingChannelGroupLinks, false)
                        }
                        // channels_fts
                        val _columnschannelsFts: MutableSet<String> = LinkedHashSet<String>()
                        // Only the two column names are listed, with no types, unlike the
                        // ColumnInfo maps of the ordinary tables. The set has to name the same
                        // columns as the CREATE statement below, in step with it.
                        _columnschannelsFts.add("name")
                        _columnschannelsFts.add("custom_name")
                        // channels_fts is an external-content FTS4 table over channels. It stores
                        // only its index and reads name and custom_name back from channels by
                        // column name. If either column in channels is renamed or dropped,
                        // searches through this table stop returning the right text. SQLite does
                        // not update an external-content table by itself, so every insert, update
                        // or delete on channels has to reach channels_fts as well, or search
                        // results drift from the rows they point to. The expected CREATE statement
                        // is part of the expected description, so a change here to the tokenizer,
                        // the content table or a column changes what the database must contain.
                        val _infoChannelsFts: FtsTableInfo = FtsTableInfo("channels_fts",
                                _columnschannelsFts,
                                "CREATE VIRTUAL TABLE IF NOT EXISTS `channels_fts` USING FTS4(`name` TEXT NOT NULL, `custom_name` TEXT, tokenize=unicode61, content=`channels`)")
                        // A virtual table is described by its column set and its creation SQL, so
                        // it is read with FtsTableInfo.read rather than read. The two descriptions
                        // are compared in the same way as the ordinary tables, and a mismatch
                        // returns straight away.
                        val _existingChannelsFts: FtsTableInfo = FtsTableInfo.read(db, "channels_fts")
                        if (!_infoChannelsFts.equals(_existingChannelsFts)) {
                            return ValidationResult(
                                    "channels_fts(ar.zalvilin.core.data.database.entities.ChannelFts).\n"
                                            + " Expected:\n" + _infoChannelsFts + "\n"
                                            + " Found:\n" + _existingChannelsFts, false)
                        }
                        // tvg_sources
                        val _columnstvgSources: MutableMap<String, ColumnInfo> = LinkedHashMap<String,
                                ColumnInfo>()
                        _columnstvgSources.put("id", ColumnInfo(1, 1, "id", "INTEGER", null,
                                true))
                        _columnstvgSources.put("playlist_id", ColumnInfo(0, 1, "playlist_id", "INTEGER",
                                null, false))
                        _columnstvgSources.put("type", ColumnInfo(0, 1, "type", "INTEGER", null,
                                true))
                        _columnstvgSources.put("name", ColumnInfo(0, 1, "name", "TEXT", null,
                                true))
                        _columnstvgSources.put("url", ColumnInfo(0, 1, "url", "TEXT", null,
                                true))
                        _columnstvgSources.put("time_offset", ColumnInfo(0, 1, "time_offset", "INTEGER",
                                null, true))
                        _columnstvgSources.put("etag", ColumnInfo(0, 1, "etag", "TEXT", null,
                                false))
                        _columnstvgSources.put("last_modified",
                                ColumnInfo(0, 1, "last_modified", "TEXT", null,
                                        false))
                        _columnstvgSources.put("last_file_size", ColumnInfo(0, 1, "last_file_size",
                                "INTEGER", null, false))
                        _columnstvgSources.put("last_update_time",
                                ColumnInfo(0, 1, "last_update_time", "INTEGER", null,
                                        true))
                        val _foreignKeystvgSources: MutableSet<ForeignKeyInfo> =
                                LinkedHashSet<ForeignKeyInfo>()
                        // Sources are deleted together with their playlist. A source whose
                        // playlist_id is NULL is not checked against playlists and is not reached
                        // by this cascade.
                        _foreignKeystvgSources.add(
                                ForeignKeyInfo("playlists", "CASCADE", "NO ACTION", listOf("playlist_id"),
                                        listOf("id")))
                        val _indicesTvgSources: MutableSet<IndexInfo> = LinkedHashSet<IndexInfo>()
                        _indicesTvgSources.add(
                                IndexInfo("index_tvg_sources_playlist_id", false, listOf("playlist_id"),
                                        listOf("ASC")))
                        // This index is unique on url alone, so no two tvg sources can share a
                        // URL. playlist_id is not part of the index, so this holds even across
                        // different playlists.
                        _indicesTvgSources.add(
                                IndexInfo("index_tvg_sources_url", true, listOf("url"), listOf("ASC")))
                        val _infoTvgSources: TableInfo = TableInfo("tvg_sources", _columnstvgSources,
                                _foreignKeystvgSources, _indicesTvgSources)
                        val _existingTvgSources: TableInfo = read(db, "tvg_sources")
                        if (!_infoTvgSources.equals(_existingTvgSources)) {
                            return ValidationResult(
                                    "tvg_sources(ar.zalvilin.core.data.database.entities.TvgSource).\n"
                                            + " Expected:\n" + _infoTvgSources + "\n"
                                            + " Found:\n" + _existingTvgSources, false)
                        }
                        // tvg_channels
                        val _columnstvgChannels: MutableMap<String, ColumnInfo> = LinkedHashMap<String,
                                ColumnInfo>()
                        _columnstvgChannels.put("id", ColumnInfo(1, 1, "id", "INTEGER", null,
                                true))
                        _columnstvgChannels.put("xmltv_channel_id",
                                ColumnInfo(0, 1, "xmltv_channel_id", "TEXT", null,
                                        true))
                        _columnstvgChannels.put("icon_url", ColumnInfo(0, 1, "icon_url", "TEXT", null,
                                true))
                        _columnstvgChannels.put("tvg_source_id",
                                ColumnInfo(0, 1, "tvg_source_id", "INTEGER", null,
                                        false))
                        val _foreignKeystvgChannels: MutableSet<ForeignKeyInfo> =
                                LinkedHashSet<ForeignKeyInfo>()
                        // Deleting a tvg source keeps its tvg_channels rows and clears their
                        // tvg_source_id. Compare playlist_tvg_source_assignments, whose rows are
                        // deleted together with the source.
                        _foreignKeystvgChannels.add(
                                ForeignKeyInfo("tvg_sources", "SET NULL", "NO ACTION",
                                        listOf("tvg_source_id"), listOf("id")))
                        val _indicesTvgChannels: MutableSet<IndexInfo> = LinkedHashSet<IndexInfo>()
                        _indicesTvgChannels.add(
                                IndexInfo("index_tvg_channels_tvg_source_id", false,
                                        listOf("tvg_source_id"), listOf("ASC")))
                        val _infoTvgChannels: TableInfo = TableInfo("tvg_channels",
                                _columnstvgChannels, _foreignKeystvgChannels, _indicesTvgChannels)
                        val _existingTvgChannels: TableInfo = read(db, "tvg_channels")
                        if (!_infoTvgChannels.equals(_existingTvgChannels)) {
                            return ValidationResult(
                                    "tvg_channels(ar.zalvilin.core.data.database.entities.TvgChannel).\n"
                                            + " Expected:\n" + _infoTvgChannels + "\n"
                                            + " Found:\n" + _existingTvgChannels, false)
                        }
                        // channel_group_options
                        val _columnschannelGroupOptions: MutableMap<String, ColumnInfo> =
                                LinkedHashMap<String, ColumnInfo>()
                        _columnschannelGroupOptions.put("id", ColumnInfo(1, 1, "id", "INTEGER", null,
                                true))
                        _columnschannelGroupOptions.put("type", ColumnInfo(0, 1, "type", "INTEGER",
                                null, true))
                        _columnschannelGroupOptions.put("playlist_id",
                                ColumnInfo(0, 1, "playlist_id", "INTEGER", null,
                                        true))
                        _columnschannelGroupOptions.put("group_id", ColumnInfo(0, 1, "group_id", "INTEGER",
                                null, false))
                        _columnschannelGroupOptions.put("custom_group_name",
                                ColumnInfo(0, 1, "custom_group_name", "TEXT", null,
                                        false))
                        _columnschannelGroupOptions.put("sorting", ColumnInfo(0, 1, "sorting", "INTEGER",
                                null, true))
                        _columnschannelGroupOptions.put("prev_sorting",
                                ColumnInfo(0, 1, "prev_sorting", "INTEGER", null,
                                        true))
                        _columnschannelGroupOptions.put("is_visible",
                                ColumnInfo(0, 1, "is_visible", "INTEGER", null,
                                        true))
                        _columnschannelGroupOptions.put("is_blocked",
                                ColumnInfo(0, 1, "is_blocked", "INTEGER", null,
                                        false))
                        _columnschannelGroupOptions.put("are_favorites_only",
                                ColumnInfo(0, 1, "are_favorites_only", "INTEGER", null,
                                        true))
                        _columnschannelGroupOptions.put("use_external_player",
                                ColumnInfo(0, 1, "use_external_player", "INTEGER", null,
                                        false))
                        _columnschannelGroupOptions.put("manual_position",
                                ColumnInfo(0, 1, "manual_position", "INTEGER", null,
                                        false))
                        _columnschannelGroupOptions.put("tvg_time_offset",
                                ColumnInfo(0, 1, "tvg_time_offset", "INTEGER", null,
                                        false))
                        val _foreignKeyschannelGroupOptions: MutableSet<ForeignKeyInfo> =
                                LinkedHashSet<ForeignKeyInfo>()
                        // Options rows are deleted together with their channel group. playlist_id
                        // has no foreign key in this table, so deleting a playlist does not remove
                        // options rows through this table's own keys.
                        _foreignKeyschannelGroupOptions.add(
                                ForeignKeyInfo("channel_groups", "CASCADE", "NO ACTION",
                                        listOf("group_id"), listOf("id")))
                        val _indicesChannelGroupOptions: MutableSet<IndexInfo> = LinkedHashSet<IndexInfo>()
                        _indicesChannelGroupOptions.add(
                                IndexInfo("index_channel_group_options_playlist_id", false,
                                        listOf("playlist_id"), listOf("ASC")))
                        _indicesChannelGroupOptions.add(
                                IndexInfo("index_channel_group_options_group_id", false,
                                        listOf("group_id"), listOf("ASC")))
                        // This index is unique on (type, playlist_id, group_id), so there is at
                        // most one options row per group for a given type and playlist. In SQLite,
                        // NULL values in a unique index are not equal to each other, so rows whose
                        // group_id is NULL are not kept unique by this index.
                        _indicesChannelGroupOptions.add(
                                IndexInfo("index_channel_group_options_type_playlist_id_group_id", true,
                                        listOf("type", "playlist_id", "group_id"),
                                        listOf("ASC", "ASC", "ASC")))
                        val _infoChannelGroupOptions: TableInfo =
                                TableInfo("channel_group_options", _columnschannelGroupOptions,
                                        _foreignKeyschannelGroupOptions, _indicesChannelGroupOptions)
                        val _existingChannelGroupOptions: TableInfo =
                                read(db, "channel_group_options")
                        if (!_infoChannelGroupOptions.equals(_existingChannelGroupOptions)) {
                            return ValidationResult(
                                    "channel_group_options(ar.zalvilin.core.data.database.entities.ChannelGroupOptions).\n"
                                            + " Expected:\n" + _infoChannelGroupOptions + "\n"
                                            + " Found:\n" + _existingChannelGroupOptions, false)
                        }
                        // channel_manual_positions
                        val _columnschannelManualPositions: MutableMap<String, ColumnInfo> =
                                LinkedHashMap<String, ColumnInfo>()
                        _columnschannelManualPositions.put("id", ColumnInfo(1, 1, "id", "INTEGER", null,
                                true))
                        _columnschannelManualPositions.put("channel_id",
                                ColumnInfo(0, 1, "channel_id", "INTEGER", null,
                                        true))
                        _columnschannelManualPositions.put("type", ColumnInfo(0, 1, "type", "INTEGER",
                                null, true))
                        _columnschannelManualPositions.put("playlist_id",
                                ColumnInfo(0, 1, "playlist_id", "INTEGER", null,
                                        true))
                        _columnschannelManualPositions.put("group_id", ColumnInfo(0, 1, "group_id", "INTEGER",
                                null, false))
                        _columnschannelManualPositions.put("position",
                                ColumnInfo(0, 1, "position", "INTEGER", null,
                                        true))
                        val _foreignKeyschannelManualPositions: MutableSet<ForeignKeyInfo> =
                                LinkedHashSet<ForeignKeyInfo>()
                        // Manual positions are deleted when either their channel or their group is
                        // deleted. As with the options table, playlist_id has no foreign key here.
                        _foreignKeyschannelManualPositions.add(
                                ForeignKeyInfo("channels", "CASCADE", "NO ACTION", listOf("channel_id"),
                                        listOf("id")))
                        _foreignKeyschannelManualPositions.add(
                                ForeignKeyInfo("channel_groups", "CASCADE", "NO ACTION",
                                        listOf("group_id"), listOf("id")))
                        val _indicesChannelManualPositions: MutableSet<IndexInfo> = LinkedHashSet<IndexInfo>()
                        _indicesChannelManualPositions.add(
                                IndexInfo("index_channel_manual_positions_channel_id", false,
                                        listOf("channel_id"), listOf("ASC")))
                        _indicesChannelManualPositions.add(
                                IndexInfo("index_channel_manual_positions_group_id", false,
                                        listOf("group_id"), listOf("ASC")))
                        // Unlike the options index, this index is not unique. The same (type,
                        // playlist_id, channel_id) combination may appear in more than one row.
                        _indicesChannelManualPositions.add(
                                IndexInfo("index_channel_manual_positions_type_playlist_id_channel_id",
                                        false, listOf("type", "playlist_id", "channel_id"),
                                        listOf("ASC", "ASC", "ASC")))
                        val _infoChannelManualPositions: TableInfo =
                                TableInfo("channel_manual_positions", _columnschannelManualPositions,
                                        _foreignKeyschannelManualPositions,
                                        _indicesChannelManualPositions)
                        val _existingChannelManualPositions: TableInfo =
                                read(db, "channel_manual_positions")
                        if (!_infoChannelManualPositions.equals(_existingChannelManualPositions)) {
                            return ValidationResult(
                                    "channel_manual_positions(ar.zalvilin.core.data.database.entities.ChannelManualPosition).\n"
                                            + " Expected:\n" + _infoChannelManualPositions + "\n"
                                            + " Found:\n" + _existingChannelManualPositions, false)
                        }
                        // channel_tvg_bindings
                        val _columnschannelTvgBindings: MutableMap<String, ColumnInfo> =
                                LinkedHashMap<String, ColumnInfo>()
                        _columnschannelTvgBindings.put("id", ColumnInfo(1, 1, "id", "INTEGER", null,
                                true))
                        _columnschannelTvgBindings.put("channel_id",
                                ColumnInfo(0, 1, "channel_id", "INTEGER", null,
                                        true))
                        _columnschannelTvgBindings.put("tvg_channel_id",
                                ColumnInfo(0, 1, "tvg_channel_id", "INTEGER", null,
                                        true))
                        _columnschannelTvgBindings.put("is_tvg_updated",
                                ColumnInfo(0, 1, "is_tvg_updated", "INTEGER", null,
                                        true))
                        val _foreignKeyschannelTvgBindings: MutableSet<ForeignKeyInfo> =
                                LinkedHashSet<ForeignKeyInfo>()
                        _foreignKeyschannelTvgBindings.add(
                                ForeignKeyInfo("channels", "CASCADE", "NO ACTION", listOf("channel_id"),
                                        listOf("id")))
                        // A binding is deleted when either its channel or its tvg channel is
                        // deleted, so a binding never outlives either side.
                        _foreignKeyschannelTvgBindings.add(
                                ForeignKeyInfo("tvg_channels", "CASCADE", "NO ACTION",
                                        listOf("tvg_channel_id"), listOf("id")))
                        val _indicesChannelTvgBindings: MutableSet<IndexInfo> = LinkedHashSet<IndexInfo>()
                        // This index is unique on channel_id alone, so each channel has at most
                        // one row in this table and so at most one bound tvg channel at a time. A
                        // new binding for a channel has to replace or update the existing row; a
                        // second insert for the same channel fails.
                        _indicesChannelTvgBindings.add(
                                IndexInfo("index_channel_tvg_bindings_channel_id", true,
                                        listOf("channel_id"), listOf("ASC")))
                        // This index is not unique, so one tvg channel may be bound to any number
                        // of channels.
                        _indicesChannelTvgBindings.add(
                                IndexInfo("index_channel_tvg_bindings_tvg_channel_id", false,
                                        listOf("tvg_channel_id"), listOf("ASC")))
                        val _infoChannelTvgBindings: TableInfo =
                                TableInfo("channel_tvg_bindings", _columnschannelTvgBindings,
                                        _foreignKeyschannelTvgBindings, _indicesChannelTvgBindings)
                        val _existingChannelTvgBindings: TableInfo =
                                read(db, "channel_tvg_bindings")
                        if (!_infoChannelTvgBindings.equals(_existingChannelTvgBindings)) {
                            return ValidationResult(
                                    "channel_tvg_bindings(ar.zalvilin.core.data.database.entities.ChannelTvgBinding).\n"
                                            + " Expected:\n" + _infoChannelTvgBindings + "\n"
                                            + " Found:\n" + _existingChannelTvgBindings, false)
                        }
                        // playlist_tvg_source_assignments
                        val _columnsplaylistTvgSourceAssignments: MutableMap<String, ColumnInfo> =
                                LinkedHashMap<String, ColumnInfo>()
                        _columnsplaylistTvgSourceAssignments.put("id",
                                ColumnInfo(1, 1, "id", "INTEGER", null,
                                        true))
                        _columnsplaylistTvgSourceAssignments.put("playlist_id",
                                ColumnInfo(0, 1, "playlist_id", "INTEGER", null,
                                        true))
                        _columnsplaylistTvgSourceAssignments.put("tvg_source_id",
                                ColumnInfo(0, 1, "tvg_source_id", "INTEGER", null,
                                        false))
                        _columnsplaylistTvgSourceAssignments.put("priority",
                                ColumnInfo(0, 1, "priority", "INTEGER", null,
                                        true))
                        val _foreignKeysplaylistTvgSourceAssignments: MutableSet<ForeignKeyInfo> =
                                LinkedHashSet<ForeignKeyInfo>()
                        _foreignKeysplaylistTvgSourceAssignments.add(
                                ForeignKeyInfo("playlists", "CASCADE", "NO ACTION", listOf("playlist_id"),
                                        listOf("id")))
                        // An assignment is deleted when either its playlist or its tvg source is
                        // deleted.
                        _foreignKeysplaylistTvgSourceAssignments.add(
                                ForeignKeyInfo("tvg_sources", "CASCADE", "NO ACTION",
                                        listOf("tvg_source_id"), listOf("id")))
                        val _indicesPlaylistTvgSourceAssignments: MutableSet<IndexInfo> =
                                LinkedHashSet<IndexInfo>()
                        _indicesPlaylistTvgSourceAssignments.add(
                                IndexInfo("index_playlist_tvg_source_assignments_playlist_id", false,
                                        listOf("playlist_id"), listOf("ASC")))
                        // No index covers (playlist_id, tvg_source_id) together as unique, so the
                        // schema alone does not stop the same source from being assigned to the
                        // same playlist twice.
                        _indicesPlaylistTvgSourceAssignments.add(
                                IndexInfo("index_playlist_tvg_source_assignments_tvg_source_id",
                                        false, listOf("tvg_source_id"), listOf("ASC")))
                        val _infoPlaylistTvgSourceAssignments: TableInfo =
                                TableInfo("playlist_tvg_source_assignments",
                                        _columnsplaylistTvgSourceAssignments,
                                        _foreignKeysplaylistTvgSourceAssignments,
                                        _indicesPlaylistTvgSourceAssignments)
                        val _existingPlaylistTvgSourceAssignments: TableInfo =
                                read(db, "playlist_tvg_source_assignments")
                        if (!_infoPlaylistTvgSourceAssignments.equals(_existingPlaylistTvgSourceAssignments)) {
                            return ValidationResult(
                                    "playlist_tvg_source_assignments(ar.zalvilin.core.data.database.entities.PlaylistTvgSourceAssignment).\n"
                                            + " Expected:\n" + _infoPlaylistTvgSourceAssignments + "\n"
                                            + " Found:\n" + _existingPlaylistTvgSourceAssignments, false)
                        }
                        // last_played_positions
                        val _columnslastPlayedPositions: MutableMap<String, ColumnInfo> =
                                LinkedHashMap<String, ColumnInfo>()
                        _columnslastPlayedPositions.put("id", ColumnInfo(1, 1, "id", "INTEGER", null,
                                true))
                        _columnslastPlayedPositions.put("channel_id",
                                ColumnInfo(0, 1, "channel_id", "INTEGER", null,
                                        true))
                        _columnslastPlayedPositions.put("program_start_seconds",
                                ColumnInfo(0, 1, "program_start_seconds", "INTEGER", null,
                                        true))
                        _columnslastPlayedPositions.put("position_ms",
                                ColumnInfo(0, 1, "position_ms", "INTEGER", null,
                                        true))
                        _columnslastPlayedPositions.put("last_update_time",
                                ColumnInfo(0, 1, "last_update_time", "INTEGER", null,
                                        true))
                        val _foreignKeyslastPlayedPositions: MutableSet<ForeignKeyInfo> =
                                LinkedHashSet<ForeignKeyInfo>()
                        // Saved positions are deleted together with their channel.
                        _foreignKeyslastPlayedPositions.add(
                                ForeignKeyInfo("channels", "CASCADE", "NO ACTION", listOf("channel_id"),
                                        listOf("id")))
                        val _indicesLastPlayedPositions: MutableSet<IndexInfo> = LinkedHashSet<IndexInfo>()
                        // This index is unique on (channel_id, program_start_seconds), so there is
                        // one saved position per program start on each channel. Saving again for
                        // the same pair has to update the existing row; a plain second insert
                        // fails.
                        _indicesLastPlayedPositions.add(
                                IndexInfo("index_last_played_positions_channel_id_program_start_seconds",
                                        true, listOf("channel_id", "program_start_seconds"),
                                        listOf("ASC", "ASC")))
                        val _infoLastPlayedPositions: TableInfo =
                                TableInfo("last_played_positions", _columnslastPlayedPositions,
                                        _foreignKeyslastPlayedPositions, _indicesLastPlayedPositions)
                        val _existingLastPlayedPositions: TableInfo =
                                read(db, "last_played_positions")
                        if (!_infoLastPlayedPositions.equals(_existingLastPlayedPositions)) {
                            return ValidationResult(
                                    "last_played_positions(ar.zalvilin.core.data.database.entities.LastPlayedPosition).\n"
                                            + " Expected:\n" + _infoLastPlayedPositions + "\n"
                                            + " Found:\n" + _existingLastPlayedPositions, false)
                        }
                        // recordings
                        val _columnsrecordings: MutableMap<String, ColumnInfo> = LinkedHashMap<String,
                                ColumnInfo>()
                        _columnsrecordings.put("id", ColumnInfo(1, 1, "id", "INTEGER", null,
                                true))
                        _columnsrecordings.put("parent_id", ColumnInfo(0, 1, "parent_id", "INTEGER",
                                null, false))
                        _columnsrecordings.put("start_seconds", ColumnInfo(0, 1, "start_seconds", "INTEGER",
                                null, true))
                        _columnsrecordings.put("stop_seconds", ColumnInfo(0, 1, "stop_seconds", "INTEGER",
                                null, true))
                        _columnsrecordings.put("file_path", ColumnInfo(0, 1, "file_path", "TEXT",
                                null, true))
                        _columnsrecordings.put("channel_id", ColumnInfo(0, 1, "channel_id", "INTEGER",
                                null, false))
                        _columnsrecordings.put("original_channel_name",
                                ColumnInfo(0, 1, "original_channel_name", "TEXT", null,
                                        true))
                        _columnsrecordings.put("program_start_seconds",
                                ColumnInfo(0, 1, "program_start_seconds", "INTEGER", null,
                                        false))
                        _columnsrecordings.put("program_stop_seconds",
                                ColumnInfo(0, 1, "program_stop_seconds", "INTEGER", null,
                                        false))
                        _columnsrecordings.put("program_title", ColumnInfo(0, 1, "program_title", "TEXT",
                                null, false))
                        _columnsrecordings.put("program_desc", ColumnInfo(0, 1, "program_desc", "TEXT",
                                null, false))
                        _columnsrecordings.put("custom_recording_name",
                                ColumnInfo(0, 1, "custom_recording_name", "TEXT", null,
                                        false))
                        _columnsrecordings.put("repeat_rules", ColumnInfo(0, 1, "repeat_rules", "TEXT",
                                null, false))
                        _columnsrecordings.put("last_played_position_ms",
                                ColumnInfo(0, 1, "last_played_position_ms", "INTEGER", null,
                                        true))
                        _columnsrecordings.put("status", ColumnInfo(0, 1, "status", "INTEGER", null,
                                true))
                        _columnsrecordings.put("audio_track_selection",
                                ColumnInfo(0, 1, "audio_track_selection", "TEXT", null,
                                        false))
                        _columnsrecordings.put("video_track_selection",
                                ColumnInfo(0, 1, "video_track_selection", "TEXT", null,
                                        false))
                        _columnsrecordings.put("closed_captions_selection",
                                ColumnInfo(0, 1, "closed_captions_selection", "TEXT", null,
                                        false))
                        _columnsrecordings.put("display_mode", ColumnInfo(0, 1, "display_mode", "INTEGER",
                                null, true))
                        _columnsrecordings.put("audio_offset", ColumnInfo(0, 1, "audio_offset", "INTEGER",
                                null, false))
                        val _foreignKeysrecordings: MutableSet<ForeignKeyInfo> =
                                LinkedHashSet<ForeignKeyInfo>()
                        // recordings refers to itself. Deleting a parent recording keeps its child
                        // rows and sets their parent_id to NULL, so children are never deleted
                        // together with their parent.
                        _foreignKeysrecordings.add(
                                ForeignKeyInfo("recordings", "SET NULL", "NO ACTION", listOf("parent_id"),
                                        listOf("id")))
                        // This key is SET NULL, unlike the CASCADE keys of reminders,
                        // history_programs and my_programs. A recording survives the deletion of
                        // its channel, and original_channel_name is left as it was.
                        _foreignKeysrecordings.add(
                                ForeignKeyInfo("channels", "SET NULL", "NO ACTION", listOf("channel_id"),
                                        listOf("id")))
                        val _indicesRecordings: MutableSet<IndexInfo> = LinkedHashSet<IndexInfo>()
                        _indicesRecordings.add(
                                IndexInfo("index_recordings_parent_id", false, listOf("parent_id"),
                                        listOf("ASC")))
                        _indicesRecordings.add(
                                IndexInfo("index_recordings_channel_id", false, listOf("channel_id"),
                                        listOf("ASC")))
                        val _infoRecordings: TableInfo = TableInfo("recordings", _columnsrecordings,
                                _foreignKeysrecordings, _indicesRecordings)
                        val _existingRecordings: TableInfo = read(db, "recordings")
                        if (!_infoRecordings.equals(_existingRecordings)) {
                            return ValidationResult(
                                    "recordings(ar.zalvilin.core.data.database.entities.Recording).\n"
                                            + " Expected:\n" + _infoRecordings + "\n"
                                            + " Found:\n" + _existingRecordings, false)
                        }
                        // reminders
                        val _columnsreminders: MutableMap<String, ColumnInfo> = LinkedHashMap<String,
                                ColumnInfo>()
                        _columnsreminders.put("id", ColumnInfo(1, 1, "id", "INTEGER", null,
                                true))
                        _columnsreminders.put("channel_id", ColumnInfo(0, 1, "channel_id", "INTEGER",
                                null, true))
                        _columnsreminders.put("program_start_seconds",
                                ColumnInfo(0, 1, "program_start_seconds", "INTEGER", null,
                                        true))
                        _columnsreminders.put("program_stop_seconds",
                                ColumnInfo(0, 1, "program_stop_seconds", "INTEGER", null,
                                        true))
                        _columnsreminders.put("program_title", ColumnInfo(0, 1, "program_title", "TEXT",
                                null, true))
                        _columnsreminders.put("program_desc", ColumnInfo(0, 1, "program_desc", "TEXT",
                                null, true))
                        val _foreignKeysreminders: MutableSet<ForeignKeyInfo> =
                                LinkedHashSet<ForeignKeyInfo>()
                        // Reminders, like history_programs and my_programs below, are deleted
                        // together with their channel.
                        _foreignKeysreminders.add(
                                ForeignKeyInfo("channels", "CASCADE", "NO ACTION", listOf("channel_id"),
                                        listOf("id")))
                        val _indicesReminders: MutableSet<IndexInfo> = LinkedHashSet<IndexInfo>()
                        _indicesReminders.add(
                                IndexInfo("index_reminders_channel_id", false, listOf("channel_id"),
                                        listOf("ASC")))
                        val _infoReminders: TableInfo = TableInfo("reminders", _columnsreminders,
                                _foreignKeysreminders, _indicesReminders)
                        val _existingReminders: TableInfo = read(db, "reminders")
                        if (!_infoReminders.equals(_existingReminders)) {
                            return ValidationResult(
                                    "reminders(ar.zalvilin.core.data.database.entities.Reminder).\n"
                                            + " Expected:\n" + _infoReminders + "\n"
                                            + " Found:\n" + _existingReminders, false)
                        }
                        // history_programs
                        val _columnshistoryPrograms: MutableMap<String, ColumnInfo> = LinkedHashMap<String,
                                ColumnInfo>()
                        _columnshistoryPrograms.put("id", ColumnInfo(1, 1, "id", "INTEGER", null,
                                true))
                        _columnshistoryPrograms.put("channel_id", ColumnInfo(0, 1, "channel_id", "INTEGER",
                                null, true))
                        _columnshistoryPrograms.put("program_start_seconds",
                                ColumnInfo(0, 1, "program_start_seconds", "INTEGER", null,
                                        true))
                        _columnshistoryPrograms.put("program_stop_seconds",
                                ColumnInfo(0, 1, "program_stop_seconds", "INTEGER", null,
                                        true))
                        _columnshistoryPrograms.put("program_title",
                                ColumnInfo(0, 1, "program_title", "TEXT", null,
                                        true))
                        _columnshistoryPrograms.put("program_desc", ColumnInfo(0, 1, "program_desc", "TEXT",
                                null, true))
                        _columnshistoryPrograms.put("last_turn_on_time",
                                ColumnInfo(0, 1, "last_turn_on_time", "INTEGER", null,
                                        true))
                        val _foreignKeyshistoryPrograms: MutableSet<ForeignKeyInfo> =
                                LinkedHashSet<ForeignKeyInfo>()
                        _foreignKeyshistoryPrograms.add(
                                ForeignKeyInfo("channels", "CASCADE", "NO ACTION", listOf("channel_id"),
                                        listOf("id")))
                        val _indicesHistoryPrograms: MutableSet<IndexInfo> = LinkedHashSet<IndexInfo>()
                        _indicesHistoryPrograms.add(
                                IndexInfo("index_history_programs_channel_id", false,
                                        listOf("channel_id"), listOf("ASC")))
                        val _infoHistoryPrograms: TableInfo =
                                TableInfo("history_programs", _columnshistoryPrograms,
                                        _foreignKeyshistoryPrograms, _indicesHistoryPrograms)
                        val _existingHistoryPrograms: TableInfo = read(db, "history_programs")
                        if (!_infoHistoryPrograms.equals(_existingHistoryPrograms)) {
                            return ValidationResult(
                                    "history_programs(ar.zalvilin.core.data.database.entities.HistoryProgram).\n"
                                            + " Expected:\n" + _infoHistoryPrograms + "\n"
                                            + " Found:\n" + _existingHistoryPrograms, false)
                        }
                        // my_programs
                        val _columnsmyPrograms: MutableMap<String, ColumnInfo> = LinkedHashMap<String,
                                ColumnInfo>()
                        _columnsmyPrograms.put("id", ColumnInfo(1, 1, "id", "INTEGER", null,
                                true))
                        _columnsmyPrograms.put("channel_id", ColumnInfo(0, 1, "channel_id", "INTEGER",
                                null, true))
                        _columnsmyPrograms.put("program_start_seconds",
                                ColumnInfo(0, 1, "program_start_seconds", "INTEGER", null,
                                        true))
                        _columnsmyPrograms.put("program_stop_seconds",
                                ColumnInfo(0, 1, "program_stop_seconds", "INTEGER", null,
                                        true))
                        _columnsmyPrograms.put("program_title", ColumnInfo(0, 1, "program_title", "TEXT",
                                null, true))
                        _columnsmyPrograms.put("program_desc", ColumnInfo(0, 1, "program_desc", "TEXT",
                                null, true))
                        val _foreignKeysmyPrograms: MutableSet<ForeignKeyInfo> =
                                LinkedHashSet<ForeignKeyInfo>()
                        _foreignKeysmyPrograms.add(
                                ForeignKeyInfo("channels", "CASCADE", "NO ACTION", listOf("channel_id"),
                                        listOf("id")))
                        val _indicesMyPrograms: MutableSet<IndexInfo> = LinkedHashSet<IndexInfo>()
                        _indicesMyPrograms.add(
                                IndexInfo("index_my_programs_channel_id", false, listOf("channel_id"),
                                        listOf("ASC")))
                        val _infoMyPrograms: TableInfo = TableInfo("my_programs", _columnsmyPrograms,
                                _foreignKeysmyPrograms, _indicesMyPrograms)
                        val _existingMyPrograms: TableInfo = read(db, "my_programs")
                        if (!_infoMyPrograms.equals(_existingMyPrograms)) {
                            return ValidationResult(
                                    "my_programs(ar.zalvilin.core.data.database.entities.MyProgram).\n"
                                            + " Expected:\n" + _infoMyPrograms + "\n"
                                            + " Found:\n" + _existingMyPrograms, false)
                        }
                        // movie_categories
                        val _columnsmovieCategories: MutableMap<String, ColumnInfo> = LinkedHashMap<String,
                                ColumnInfo>()
                        _columnsmovieCategories.put("id", ColumnInfo(1, 1, "id", "INTEGER", null,
                                true))
                        _columnsmovieCategories.put("playlist_id", ColumnInfo(0, 1, "playlist_id", "INTEGER",
                                null, true))
                        _columnsmovieCategories.put("xc_id", ColumnInfo(0, 1, "xc_id", "INTEGER",
                                null, false))
                        _columnsmovieCategories.put("stalker_id", ColumnInfo(0, 1, "stalker_id", "INTEGER",
                                null, false))
                        _columnsmovieCategories.put("stalker_genre_id",
                                ColumnInfo(0, 1, "stalker_genre_id", "INTEGER", null,
                                        false))
                        _columnsmovieCategories.put("stalker_type", ColumnInfo(0, 1, "stalker_type", "TEXT",
                                null, false))
                        _columnsmovieCategories.put("item_count", ColumnInfo(0, 1, "item_count", "INTEGER",
                                null, false))
                        _columnsmovieCategories.put("name", ColumnInfo(0, 1, "name", "TEXT", null,
                                true))
                        _columnsmovieCategories.put("is_visible", ColumnInfo(0, 1, "is_visible", "INTEGER",
                                null, true))
                        _columnsmovieCategories.put("manual_position",
                                ColumnInfo(0, 1, "manual_position", "INTEGER", null,
                                        false))
                        _columnsmovieCategories.put("position_in_playlist",
                                ColumnInfo(0, 1, "position_in_playlist", "INTEGER", null,
                                        false))
                        _columnsmovieCategories.put("max_movie_added_time",
                                ColumnInfo(0, 1, "max_movie_added_time", "INTEGER", null,
                                        false))
                        _columnsmovieCategories.put("deleted_time", ColumnInfo(0, 1, "deleted_time",
                                "INTEGER", null, false))
                        val _foreignKeysmovieCategories: MutableSet<ForeignKeyInfo> =
                                LinkedHashSet<ForeignKeyInfo>()
                        _foreignKeysmovieCategories.add(
                                ForeignKeyInfo("playlists", "CASCADE", "NO ACTION", listOf("playlist_id"),
                                        listOf("id")))
                        val _indicesMovieCategories: MutableSet<IndexInfo> = LinkedHashSet<IndexInfo>()
                        _indicesMovieCategories.add(
                                IndexInfo("index_movie_categories_playlist_id", false,
                                        listOf("playlist_id"), listOf("ASC")))
                        val _infoMovieCategories: TableInfo = TableInfo("movie_categories",
                                _columnsmovieCategories, _foreignKeysmovieCategories,
                                _indicesMovieCategories)
                        val _existingMovieCategories: TableInfo = read(db, "movie_categories")
                        if (!_infoMovieCategories.equals(_existingMovieCategories)) {
                            return ValidationResult(
                                    "movie_categories(ar.zalvilin.core.data.database.entities.MovieCategory).\n"
                                            + " Expected:\n" + _infoMovieCategories + "\n"
                                            + " Found:\n" + _existingMovieCategories, false)
                        }
                        // movies
                        val _columnsmovies: MutableMap<String, ColumnInfo> = LinkedHashMap<String,
                                ColumnInfo>()
                        _columnsmovies.put("id", ColumnInfo(1, 1, "id", "INTEGER", null,
                                true))
                        _columnsmovies.put("playlist_id", ColumnInfo(0, 1, "playlist_id", "INTEGER",
                                null, true))
                        _columnsmovies.put("category_id", ColumnInfo(0, 1, "category_id", "INTEGER",
                                null, false))
                        _columnsmovies.put("xc_id", ColumnInfo(0, 1, "xc_id", "INTEGER", null,
                                false))
                        _columnsmovies.put("stalker_id", ColumnInfo(0, 1, "stalker_id", "INTEGER",
                                null, false))
                        _columnsmovies.put("stalker_json", ColumnInfo(0, 1, "stalker_json", "TEXT",
                                null, false))
                        _columnsmovies.put("name", ColumnInfo(0, 1, "name", "TEXT", null,
                                true))
                        _columnsmovies.put("url", ColumnInfo(0, 1, "url", "TEXT", null,
                                false))
                        _columnsmovies.put("image", ColumnInfo(0, 1, "image", "TEXT", null,
                                false))
                        // rating is the only REAL column in this schema. Every other column is
                        // declared INTEGER or TEXT.
                        _columnsmovies.put("rating", ColumnInfo(0, 1, "rating", "REAL", null,
                                false))
                        _columnsmovies.put("added_time", ColumnInfo(0, 1, "added_time", "INTEGER",
                                null, false))
                        _columnsmovies.put("drm_scheme", ColumnInfo(0, 1, "drm_scheme", "TEXT",
                                null, false))
                        _columnsmovies.put("drm_license_url", ColumnInfo(0, 1, "drm_license_url", "TEXT",
                                null, false))
                        _columnsmovies.put("position_in_category",
                                ColumnInfo(0, 1, "position_in_category", "INTEGER", null,
                                        false))
                        _columnsmovies.put("audio_track_selection",
                                ColumnInfo(0, 1, "audio_track_selection", "TEXT", null,
                                        false))
                        _columnsmovies.put("video_track_selection",
                                ColumnInfo(0, 1, "video_track_selection", "TEXT", null,
                                        false))
                        _columnsmovies.put("closed_captions_selection",
                                ColumnInfo(0, 1, "closed_captions_selection", "TEXT", null,
                                        false))
                        _columnsmovies.put("display_mode", ColumnInfo(0, 1, "display_mode", "INTEGER",
                                null, true))
                        _columnsmovies.put("audio_offset", ColumnInfo(0, 1, "audio_offset", "INTEGER",
                                null, false))
                        _columnsmovies.put("is_favorite", ColumnInfo(0, 1, "is_favorite", "INTEGER",
                                null, false))
                        _columnsmovies.put("last_turn_on_time",
                                ColumnInfo(0, 1, "last_turn_on_time", "INTEGER", null,
                                        false))
                        _columnsmovies.put("last_played_position_ms",
                                ColumnInfo(0, 1, "last_played_position_ms", "INTEGER", null,
                                        false))
                        _columnsmovies.put("duration_ms", ColumnInfo(0, 1, "duration_ms", "INTEGER",
                                null, false))
                        _columnsmovies.put("deleted_time", ColumnInfo(0, 1, "deleted_time", "INTEGER",
                                null, false))
                        val _foreignKeysmovies: MutableSet<ForeignKeyInfo> = LinkedHashSet<ForeignKeyInfo>()
                        _foreignKeysmovies.add(
                                ForeignKeyInfo("playlists", "CASCADE", "NO ACTION", listOf("playlist_id"),
                                        listOf("id")))
                        // Deleting a movie category keeps its movies and clears their category_id.
                        // Deleting the playlist deletes the movies through the CASCADE key above.
                        _foreignKeysmovies.add(
                                ForeignKeyInfo("movie_categories", "SET NULL", "NO ACTION",
                                        listOf("category_id"), listOf("id")))
                        val _indicesMovies: MutableSet<IndexInfo> = LinkedHashSet<IndexInfo>()
                        _indicesMovies.add(
                                IndexInfo("index_movies_playlist_id", false, listOf("playlist_id"),
                                        listOf("ASC")))
                        _indicesMovies.add(
                                IndexInfo("index_movies_category_id", false, listOf("category_id"),
                                        listOf("ASC")))
                        _indicesMovies.add(
                                IndexInfo("index_movies_stalker_id", false, listOf("stalker_id"),
                                        listOf("ASC")))
                        _indicesMovies.add(
                                IndexInfo("index_movies_is_favorite", false, listOf("is_favorite"),
                                        listOf("ASC")))
                        _indicesMovies.add(
                                IndexInfo("index_movies_last_turn_on_time", false,
                                        listOf("last_turn_on_time"), listOf("ASC")))
                        val _infoMovies: TableInfo = TableInfo("movies", _columnsmovies,
                                _foreignKeysmovies, _indicesMovies)
                        val _existingMovies: TableInfo = read(db, "movies")
                        if (!_infoMovies.equals(_existingMovies)) {
                            return ValidationResult(
                                    "movies(ar.zalvilin.core.data.database.entities.Movie).\n"
                                            + " Expected:\n" + _infoMovies + "\n"
                                            + " Found:\n" + _existingMovies, false)
                        }
                        // validateSchema runs only after every table above has matched. An invalid
                        // result from it is returned unchanged, with its own message. A valid
                        // result is not passed on; the method then builds its own valid result
                        // below.
                        val _result: ValidationResult = validateSchema(db)
                        if (!_result.isValid) {
                            return _result
                        }

            // This is reached only when every comparison above matched and validateSchema also
            // returned a valid result. The message is null because there is nothing to report.
            return ValidationResult(null, true)
    }



}
