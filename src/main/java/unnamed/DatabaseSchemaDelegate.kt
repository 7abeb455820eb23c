/*
 * Creates, drops, checks and opens the SQLite schema of one of two Room databases, with the
 * constructor's argument fixing which one an instance serves. Every override switches on
 * databaseKind: 0 selects the 25-table schema of TvPlayerDatabase_Impl, and any other value
 * selects the two-table schema of TvgProgramsDatabase_Impl. migrate builds tables, indexes, FTS4
 * sync triggers and the room_master_table row, while PendingChanges re-creates only the triggers.
 * onValidateSchema compares hand-built expected layouts with those read from the file and stops at
 * the first difference. onOpen turns on foreign keys for kind 0 and then calls syncTables on the
 * owning database's changeTracker.
 */
package unnamed

import androidx.room.RoomDatabase
import ar.zalvilin.core.data.database.TvPlayerDatabase_Impl
import ar.zalvilin.core.data.database.TvgProgramsDatabase_Impl
import java.util.LinkedHashMap
import java.util.LinkedHashSet

/**
 * One instance serves exactly one schema for its whole life. databaseKind and database are both
 * vals set only in the two constructors, so nothing can switch an instance from one database to
 * the other after construction.
 */
class DatabaseSchemaDelegate : SchemaOpenDelegate {
    /**
     * The TvPlayerDatabase_Impl constructor sets this to 0 and the TvgProgramsDatabase_Impl
     * constructor sets it to 1. Every when in the class tests only for 0 and sends any other value
     * to its second branch, so 1 is never compared directly. onOpen's casts rely on this value and
     * the runtime type of database staying paired as the constructors set them.
     */
    val databaseKind: Int
    /**
     * This holds the instance given to the constructor, typed as RoomDatabase. It is a val and is
     * never reassigned.
     */
    val database: RoomDatabase

    /**
     * Passes an integer and two fixed strings to the SchemaOpenDelegate constructor. The first
     * string is the same literal that migrate writes into room_master_table under kind 0, so
     * editing one without the other leaves the two out of step.
     */
    constructor(impl: TvPlayerDatabase_Impl) : super(60, "a965950a9bc5f03804c2bb1802ba2c4a", "7f3ed29fa9df20b6f4c6a2bc5be1e0f1") {
        databaseKind = 0
        database = impl
    }

    /**
     * Mirrors the first constructor for the second schema. The first string passed up is the
     * literal that the else branch of migrate writes into room_master_table, and the two must be
     * edited together.
     */
    constructor(impl: TvgProgramsDatabase_Impl) : super(2,"97b8ae61511d34ae189da8a3a7bd75a1", "b0ffd2dd401458aefae474c49f7eac55") {
        databaseKind = 1
        database = impl
    }

    // Checks the tables, indices and the full-text table of the schema one by one,
    // then runs the remaining schema check.
    private suspend fun validateSchema2(db: AppDatabase): ValidationResult {
                        // playlists
                        val _columnsplaylists: MutableMap<String, ColumnInfo> = LinkedHashMap<String, ColumnInfo>()
                        // Expected playlists columns, in an insertion-ordered map keyed by column
                        // name. Only id passes 1 as its first argument; every other column here
                        // passes 0, and id is the single PRIMARY KEY column in the playlists
                        // CREATE statement in migrate. The final true matches that column's NOT
                        // NULL.
                        _columnsplaylists.put("id", ColumnInfo(1, 1, "id", "INTEGER",
                        null, true))
                        _columnsplaylists.put("name", ColumnInfo(0, 1, "name", "TEXT",
                        null, true))
                        _columnsplaylists.put("url", ColumnInfo(0, 1, "url", "TEXT",
                        null, true))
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
                        // server_timezone is the first playlists column built with false as its
                        // last argument, and in migrate it is a plain `server_timezone` TEXT
                        // without NOT NULL. Every column before it passes true and is NOT NULL
                        // there. The check below compares this flag with what read finds in the
                        // file, so the flag and the CREATE statement have to change together.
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
                        // playlists is the parent in many keys elsewhere but references no table
                        // itself, so this set stays empty. The empty set is still part of the
                        // expected layout that is compared below.
                        val _foreignKeysplaylists: MutableSet<ForeignKeyInfo> =
                        LinkedHashSet<ForeignKeyInfo>()
                        // migrate creates no index on playlists, so the expected index set is
                        // empty as well. Adding an index in migrate without adding an IndexInfo
                        // here would make the comparison below fail.
                        val _indicesplaylists: MutableSet<IndexInfo> = LinkedHashSet<IndexInfo>()
                        // The table name given here and the one passed to read on the next line
                        // are the same literal. If they differ, the comparison sets an expected
                        // layout against another table's layout.
                        val _infoplaylists: TableInfo = TableInfo("playlists", _columnsplaylists,
                        _foreignKeysplaylists, _indicesplaylists)
                        // read takes the open AppDatabase and a table name and returns the layout
                        // actually present, which is the right-hand side of the comparison below.
                        val _existingplaylists: TableInfo = read(db, "playlists")
                        // A mismatch returns at once, so later tables are never checked and only
                        // the first failing table is reported. For example, if both playlists and
                        // movies differ, the result names only playlists, and fixing it may then
                        // reveal the movies difference on the next open.
                        if (!_infoplaylists.equals(_existingplaylists)) {
                            // The failure text is the table name with its entity class path in
                            // parentheses, then "Expected:" followed by the built layout and
                            // "Found:" followed by the read layout, each on its own line. The
                            // false second argument marks the result invalid.
                            return ValidationResult(
                                    "playlists(ar.zalvilin.core.data.database.entities.Playlist).\n"
                                            + " Expected:\n" + _infoplaylists + "\n"
                                            + " Found:\n" + _existingplaylists, false)
                        }
                        // channels
                        val _columnschannels: MutableMap<String, ColumnInfo> = LinkedHashMap<String,
                                ColumnInfo>()
                        // channels repeats several playlist-level settings as its own columns,
                        // each checked with its own nullability. tvg_shift is true here and true
                        // in playlists, while catchup_type, catchup_hours and catchup_source are
                        // false in both tables.
                        _columnschannels.put("id", ColumnInfo(1, 1, "id", "INTEGER", null,
                                true))
                        // playlist_id is NOT NULL and, through the first key below, deleting a
                        // playlist deletes its channels. Once foreign keys are on, a channel row
                        // cannot point at a missing playlist.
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
                        // original_group_id is nullable, and the SET NULL key on it below depends
                        // on that. When the referenced channel_groups row is deleted, SQLite
                        // writes NULL here, and a NOT NULL column would make that delete fail with
                        // a constraint error.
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
                        // last_group_id is nullable and cleared by its own SET NULL key.
                        // last_group_type_id and last_group_playlist_id are NOT NULL and have no
                        // key, so they keep their old values after a group deletion clears
                        // last_group_id.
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
                        // user_tvg_source_id is nullable and tied to tvg_sources with SET NULL, so
                        // removing a source clears it. user_tvg_id is NOT NULL text with no key,
                        // and it is left as is when that happens.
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
                        // Four keys, in the order migrate declares them. The arguments read off
                        // the FOREIGN KEY clauses in migrate: parent table, then the ON DELETE
                        // action, then the ON UPDATE action, then child columns and parent
                        // columns. "CASCADE", "NO ACTION" matches ON UPDATE NO ACTION ON DELETE
                        // CASCADE.
                        _foreignKeyschannels.add(
                                ForeignKeyInfo("playlists", "CASCADE", "NO ACTION", listOf("playlist_id"),
                                        listOf("id")))
                        // original_group_id and last_group_id both reference channel_groups.id
                        // with SET NULL. Each gets its own entry, since one key object covers one
                        // column pair.
                        _foreignKeyschannels.add(
                                ForeignKeyInfo("channel_groups", "SET NULL", "NO ACTION",
                                        listOf("original_group_id"), listOf("id")))
                        _foreignKeyschannels.add(
                                ForeignKeyInfo("channel_groups", "SET NULL", "NO ACTION",
                                        listOf("last_group_id"), listOf("id")))
                        _foreignKeyschannels.add(
                                ForeignKeyInfo("tvg_sources", "SET NULL", "NO ACTION",
                                        listOf("user_tvg_source_id"), listOf("id")))
                        // One non-unique index per foreign-key column (playlist_id,
                        // original_group_id, last_group_id, user_tvg_source_id), plus is_favorite
                        // and last_turn_on_time. The false argument matches plain CREATE INDEX in
                        // migrate; unique indexes elsewhere pass true and use CREATE UNIQUE INDEX.
                        val _indicesChannels: MutableSet<IndexInfo> = LinkedHashSet<IndexInfo>()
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
                        // Unlike in channels, playlist_id here is nullable (false) yet still
                        // carries an ON DELETE CASCADE key. A group with NULL playlist_id
                        // references nothing, so deleting playlists never removes it, while a
                        // group with a value goes with its playlist.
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
                        // channel_group_links pairs channels with channel_groups many-to-many.
                        // Both ids are NOT NULL and both keys cascade, so a link row disappears
                        // when either its channel or its group is deleted.
                        _columnschannelGroupLinks.put("id", ColumnInfo(1, 1, "id", "INTEGER", null,
                                true))
                        _columnschannelGroupLinks.put("channel_id",
                                ColumnInfo(0, 1, "channel_id", "INTEGER", null,
                                        true))
                        _columnschannelGroupLinks.put("group_id", ColumnInfo(0, 1, "group_id", "INTEGER",
                                null, true))
                        val _foreignKeyschannelGroupLinks: MutableSet<ForeignKeyInfo> =
                                LinkedHashSet<ForeignKeyInfo>()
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
                        // Unique over the pair, so a channel sits in a given group at most once.
                        // Inserting (5, 9) twice fails on the second insert, while (5, 9) and (5,
                        // 10) can both exist. The separate group_id index serves lookups by group
                        // alone, because this pair index leads with channel_id.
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
                        _columnschannelsFts.add("name")
                        _columnschannelsFts.add("custom_name")
                        // The SQL text is the same statement migrate runs for channels_fts: FTS4
                        // over name and custom_name with tokenize=unicode61 and
                        // content=`channels`. Any change to one of the two must be copied to the
                        // other.
                        val _infoChannelsFts: FtsTableInfo = FtsTableInfo("channels_fts",
                                _columnschannelsFts,
                                "CREATE VIRTUAL TABLE IF NOT EXISTS `channels_fts` USING FTS4(`name` TEXT NOT NULL, `custom_name` TEXT, tokenize=unicode61, content=`channels`)")
                        // The found side for a virtual table comes from FtsTableInfo.read rather
                        // than the plain read used for ordinary tables.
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
                        // tvg_sources.playlist_id follows the channel_groups pattern: it is
                        // nullable and cascades on playlist deletion. Sources with NULL
                        // playlist_id survive any playlist delete.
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
                        // etag, last_modified and last_file_size are the only nullable columns
                        // after playlist_id, so a source row can exist before any of them are
                        // known. The other columns, including last_update_time, are NOT NULL.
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
                        _foreignKeystvgSources.add(
                                ForeignKeyInfo("playlists", "CASCADE", "NO ACTION", listOf("playlist_id"),
                                        listOf("id")))
                        val _indicesTvgSources: MutableSet<IndexInfo> = LinkedHashSet<IndexInfo>()
                        _indicesTvgSources.add(
                                IndexInfo("index_tvg_sources_playlist_id", false, listOf("playlist_id"),
                                        listOf("ASC")))
                        // url is unique across all sources, whatever their playlist_id. Two
                        // playlists cannot each hold a separate source row with the same url, and
                        // a plain INSERT of a duplicate url fails.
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
                        // tvg_channels has no playlist column and depends only on tvg_sources,
                        // through a nullable tvg_source_id with SET NULL. Deleting a playlist
                        // cascades to its tvg_sources rows, which sets this column to NULL on
                        // their guide channels rather than deleting them.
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
                        // SET NULL here contrasts with the CASCADE used by channel_tvg_bindings,
                        // so guide channels outlive their source while bindings die with their
                        // guide channel.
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
                        // channel_group_options stores per-group settings keyed by type, playlist
                        // and an optional group. Several setting columns (is_blocked,
                        // use_external_player, manual_position, tvg_time_offset) are nullable,
                        // while sorting, prev_sorting, is_visible and are_favorites_only are not.
                        _columnschannelGroupOptions.put("id", ColumnInfo(1, 1, "id", "INTEGER", null,
                                true))
                        _columnschannelGroupOptions.put("type", ColumnInfo(0, 1, "type", "INTEGER",
                                null, true))
                        // playlist_id is NOT NULL but has no key of its own; only group_id
                        // references another table. Deleting a playlist removes option rows only
                        // when their group_id points at a channel_groups row removed by that
                        // cascade, and rows with NULL group_id stay.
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
                        // Unique over (type, playlist_id, group_id). Because group_id may be NULL
                        // and SQLite treats NULLs as distinct in a unique index, (1, 3, NULL) can
                        // be inserted twice, while (1, 3, 7) can exist only once.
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
                        // Each row places one channel at a position under a type, a playlist and
                        // an optional group. Both keys cascade, so a row goes when its channel or
                        // its group goes, and a row with NULL group_id depends only on its
                        // channel.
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
                        // This three-column index is not unique (false and plain CREATE INDEX in
                        // migrate), so two positions for the same channel, type and playlist are
                        // allowed by the schema. Compare channel_group_options, whose three-column
                        // index is unique.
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
                        // channel_tvg_bindings links a playlist channel to a guide channel, with
                        // is_tvg_updated as a NOT NULL flag. All four columns are NOT NULL.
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
                        _foreignKeyschannelTvgBindings.add(
                                ForeignKeyInfo("tvg_channels", "CASCADE", "NO ACTION",
                                        listOf("tvg_channel_id"), listOf("id")))
                        val _indicesChannelTvgBindings: MutableSet<IndexInfo> = LinkedHashSet<IndexInfo>()
                        // Unique on channel_id alone, so each channel binds to at most one
                        // tvg_channels row, while the non-unique tvg_channel_id index lets one
                        // guide channel serve many channels. Deleting either side removes the
                        // binding through the cascading keys above.
                        _indicesChannelTvgBindings.add(
                                IndexInfo("index_channel_tvg_bindings_channel_id", true,
                                        listOf("channel_id"), listOf("ASC")))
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
                        // Each row attaches a guide source to a playlist with a NOT NULL priority.
                        // tvg_source_id is nullable (false) while its key cascades. A row with
                        // NULL tvg_source_id is therefore removed only when its playlist is
                        // deleted.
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
                        _foreignKeysplaylistTvgSourceAssignments.add(
                                ForeignKeyInfo("tvg_sources", "CASCADE", "NO ACTION",
                                        listOf("tvg_source_id"), listOf("id")))
                        val _indicesPlaylistTvgSourceAssignments: MutableSet<IndexInfo> =
                                LinkedHashSet<IndexInfo>()
                        _indicesPlaylistTvgSourceAssignments.add(
                                IndexInfo("index_playlist_tvg_source_assignments_playlist_id", false,
                                        listOf("playlist_id"), listOf("ASC")))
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
                        // Stores a playback position in milliseconds per channel and programme
                        // start, along with a NOT NULL last_update_time. All five columns are NOT
                        // NULL.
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
                        _foreignKeyslastPlayedPositions.add(
                                ForeignKeyInfo("channels", "CASCADE", "NO ACTION", listOf("channel_id"),
                                        listOf("id")))
                        val _indicesLastPlayedPositions: MutableSet<IndexInfo> = LinkedHashSet<IndexInfo>()
                        // One stored position per channel and programme start. For channel 12, the
                        // rows (12, 1000) and (12, 2000) coexist, but a second (12, 1000) is
                        // rejected. No separate channel_id index is declared, since this one leads
                        // with channel_id.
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
                        // recordings is the largest table with nullable programme data.
                        // start_seconds, stop_seconds, file_path and original_channel_name are NOT
                        // NULL, while the programme_* fields, custom_recording_name and
                        // repeat_rules may be absent.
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
                        // Self reference: parent_id points at another recordings row. With SET
                        // NULL, deleting a parent keeps its children and clears their link; for
                        // example, deleting id 4 turns every row with parent_id 4 into parent_id
                        // NULL.
                        _foreignKeysrecordings.add(
                                ForeignKeyInfo("recordings", "SET NULL", "NO ACTION", listOf("parent_id"),
                                        listOf("id")))
                        // channel_id is nullable with SET NULL, so a recording outlives its
                        // channel. original_channel_name is NOT NULL and stored in the row itself,
                        // so the recording keeps a channel name after the link is cleared.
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
                        // reminders stores a programme's start, stop, title and description per
                        // channel, all NOT NULL. Deleting the channel deletes its reminders
                        // through the cascading key below.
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
                        // history_programs has the reminders columns plus a NOT NULL
                        // last_turn_on_time. It uses the same cascading key on channel_id and a
                        // single non-unique channel_id index.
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
                        // my_programs has exactly the reminders columns, key and index shape. Only
                        // the table name, index name and entity class differ, so a column change
                        // meant for all three programme tables has to be made three times, plus in
                        // migrate.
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
                        // movie_categories is the category table for movies, with a cascading key
                        // to playlists. Apart from the name, it matches series_categories checked
                        // in validateSchema, except that it has max_movie_added_time where that
                        // table has max_series_last_modified_time.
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
                        // Most movies columns are nullable; only id, playlist_id, name and
                        // display_mode pass true. The same names can differ between tables:
                        // is_favorite and last_turn_on_time are false here but true in channels.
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
                        // rating is the only REAL column in this method; series.rating in
                        // validateSchema has the same type and nullability.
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
                        // Deleting a category clears category_id on its movies (SET NULL) instead
                        // of deleting them, while deleting the playlist deletes them through the
                        // CASCADE key above.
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
                        // movies also indexes stalker_id, is_favorite and last_turn_on_time, which
                        // are not keys. These three and the two key indexes make five, matching
                        // the five CREATE INDEX statements for movies in migrate.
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
                        // The rest of the kind-0 schema, movies_fts through dummy, is checked by
                        // validateSchema. Its result is returned only when invalid, so its failure
                        // message reaches the caller unchanged.
                        val _result: ValidationResult = validateSchema(db)
                        if (!_result.isValid) {
                            return _result
                        }

            // Reached only when all 18 tables checked here and all 7 in validateSchema match. The
            // null message together with true marks success.
            return ValidationResult(null, true)
    }

    // Drops the tables of the selected database kind and runs the open callback for it.
    override fun dropAllTables(db: AppDatabase) {
        // Drops the 25 kind-0 tables in the same order migrate creates them, or the 2 programme
        // tables for any other kind. IF EXISTS turns each statement into a no-op for a missing
        // table, so a partly built file does not stop the sequence. room_master_table is in
        // neither list.
        when (databaseKind) {
            0 -> {
                // Dropping a table in SQLite also drops its indexes and the triggers defined on
                // it. The content-sync triggers on channels, movies and series therefore go with
                // those tables and need no DROP TRIGGER.
                db.execSql("DROP TABLE IF EXISTS `playlists`")
                db.execSql("DROP TABLE IF EXISTS `channels`")
                db.execSql("DROP TABLE IF EXISTS `channel_groups`")
                db.execSql("DROP TABLE IF EXISTS `channel_group_links`")
                // channels_fts is a virtual table; DROP TABLE removes it together with the shadow
                // tables FTS4 keeps its index in.
                db.execSql("DROP TABLE IF EXISTS `channels_fts`")
                db.execSql("DROP TABLE IF EXISTS `tvg_sources`")
                db.execSql("DROP TABLE IF EXISTS `tvg_channels`")
                db.execSql("DROP TABLE IF EXISTS `channel_group_options`")
                db.execSql("DROP TABLE IF EXISTS `channel_manual_positions`")
                db.execSql("DROP TABLE IF EXISTS `channel_tvg_bindings`")
                db.execSql("DROP TABLE IF EXISTS `playlist_tvg_source_assignments`")
                db.execSql("DROP TABLE IF EXISTS `last_played_positions`")
                db.execSql("DROP TABLE IF EXISTS `recordings`")
                db.execSql("DROP TABLE IF EXISTS `reminders`")
                db.execSql("DROP TABLE IF EXISTS `history_programs`")
                db.execSql("DROP TABLE IF EXISTS `my_programs`")
                db.execSql("DROP TABLE IF EXISTS `movie_categories`")
                db.execSql("DROP TABLE IF EXISTS `movies`")
                db.execSql("DROP TABLE IF EXISTS `movies_fts`")
                db.execSql("DROP TABLE IF EXISTS `series_categories`")
                db.execSql("DROP TABLE IF EXISTS `series`")
                db.execSql("DROP TABLE IF EXISTS `series_fts`")
                db.execSql("DROP TABLE IF EXISTS `episode_last_played_positions`")
                db.execSql("DROP TABLE IF EXISTS `search_queries`")
                db.execSql("DROP TABLE IF EXISTS `dummy`")
            }
            else -> {
                // Under the second kind, dropping tvg_programs also removes its index and its four
                // sync triggers before the FTS table goes.
                db.execSql("DROP TABLE IF EXISTS `tvg_programs`")
                db.execSql("DROP TABLE IF EXISTS `tvg_programs_fts`")
            }
        }
    }

    /**
     * Both branches make the same call with the same argument, so databaseKind does not change
     * what runs here.
     */
    override suspend fun runCallback(db: AppDatabase) {
        when (databaseKind) {
            0 -> DatabaseCallbacks.execute(db)
            else -> DatabaseCallbacks.execute(db)
        }
    }

    // Creates the tables of one of the two databases, chosen by databaseKind:
    // 0 is the main database, any other value the programme guide database.

    override fun migrate(db: AppDatabase) {

        // Every statement uses IF NOT EXISTS except the final INSERT OR REPLACE. Running a branch
        // again over a complete schema changes nothing but the room_master_table row. The branches
        // share no tables, so each kind gets only its own schema.
        when(databaseKind) {
            0 -> {
                // playlists comes first and references no other table. Its column list must stay
                // in step with the ColumnInfo entries in validateSchema2, including every NOT
                // NULL.
                db.execSql("CREATE TABLE IF NOT EXISTS `playlists` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `is_vod` INTEGER NOT NULL, `is_enabled` INTEGER NOT NULL, `auto_update` INTEGER NOT NULL, `update_interval_hours` INTEGER NOT NULL, `last_update_time` INTEGER NOT NULL, `include_tv_channels` INTEGER NOT NULL, `include_vod` INTEGER NOT NULL, `is_expanded` INTEGER NOT NULL, `is_expanded_in_movies` INTEGER NOT NULL, `is_expanded_in_series` INTEGER NOT NULL, `tvg_urls` TEXT NOT NULL, `tvg_shift` INTEGER NOT NULL, `server_timezone` TEXT, `expiration_date` INTEGER, `max_connections` INTEGER, `channel_count` INTEGER NOT NULL, `movie_count` INTEGER NOT NULL, `series_count` INTEGER NOT NULL, `catchup_type` INTEGER, `catchup_hours` INTEGER, `catchup_source` TEXT, `user_catchup_type` INTEGER, `user_catchup_hours` INTEGER, `user_catchup_time_offset` INTEGER, `is_visible_in_all_channels` INTEGER NOT NULL, `is_visible_in_all_favorites` INTEGER NOT NULL, `logos_priority` INTEGER NOT NULL, `groups_sorting` INTEGER NOT NULL, `prev_groups_sorting` INTEGER NOT NULL, `movie_groups_sorting` INTEGER NOT NULL, `prev_movie_groups_sorting` INTEGER NOT NULL, `series_groups_sorting` INTEGER NOT NULL, `prev_series_groups_sorting` INTEGER NOT NULL, `position` INTEGER, `stalker_token` TEXT, `user_agent` TEXT, `are_new_groups_visible` INTEGER NOT NULL, `are_new_movie_groups_visible` INTEGER NOT NULL, `are_new_series_groups_visible` INTEGER NOT NULL)")
                // channels references channel_groups and tvg_sources, which are created further
                // down. SQLite does not require a parent table to exist when a child table is
                // created, only when rows are written with foreign keys enforced, so this order
                // works.
                db.execSql("CREATE TABLE IF NOT EXISTS `channels` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_id` INTEGER NOT NULL, `xc_id` INTEGER, `stalker_id` INTEGER, `name` TEXT NOT NULL, `custom_name` TEXT, `url` TEXT NOT NULL, `logo` TEXT NOT NULL, `original_group_id` INTEGER, `tvg_id` TEXT NOT NULL, `tvg_name` TEXT NOT NULL, `tvg_shift` INTEGER NOT NULL, `tvg_ch_no` INTEGER NOT NULL, `drm_scheme` TEXT NOT NULL, `drm_license_url` TEXT NOT NULL, `server_timezone` TEXT, `catchup_type` INTEGER, `catchup_hours` INTEGER, `catchup_source` TEXT, `position_in_playlist` INTEGER, `position_in_group` INTEGER NOT NULL, `is_visible` INTEGER NOT NULL, `is_blocked` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, `last_turn_on_time` INTEGER NOT NULL, `last_group_id` INTEGER, `last_group_type_id` INTEGER NOT NULL, `last_group_playlist_id` INTEGER NOT NULL, `watch_time` INTEGER NOT NULL, `audio_track_selection` TEXT, `video_track_selection` TEXT, `closed_captions_selection` TEXT, `display_mode` INTEGER NOT NULL, `audio_offset` INTEGER, `user_tvg_id` TEXT NOT NULL, `user_tvg_source_id` INTEGER, `user_tvg_time_offset` INTEGER, `blocked_tvg_ids` TEXT NOT NULL, `audio_decoder_priority` INTEGER, `video_decoder_priority` INTEGER, `use_external_player` INTEGER, `deleted_time` INTEGER, FOREIGN KEY(`playlist_id`) REFERENCES `playlists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`original_group_id`) REFERENCES `channel_groups`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL , FOREIGN KEY(`last_group_id`) REFERENCES `channel_groups`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL , FOREIGN KEY(`user_tvg_source_id`) REFERENCES `tvg_sources`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )")
                // Each table's indexes are created right after it, under the same names that the
                // IndexInfo entries expect.
                db.execSql("CREATE INDEX IF NOT EXISTS `index_channels_playlist_id` ON `channels` (`playlist_id`)")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_channels_original_group_id` ON `channels` (`original_group_id`)")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_channels_last_group_id` ON `channels` (`last_group_id`)")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_channels_user_tvg_source_id` ON `channels` (`user_tvg_source_id`)")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_channels_is_favorite` ON `channels` (`is_favorite`)")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_channels_last_turn_on_time` ON `channels` (`last_turn_on_time`)")
                // channel_groups.playlist_id has no NOT NULL, unlike channels.playlist_id, yet its
                // key still cascades.
                db.execSql("CREATE TABLE IF NOT EXISTS `channel_groups` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_id` INTEGER, `xc_id` INTEGER, `stalker_id` INTEGER, `name` TEXT NOT NULL, `is_custom` INTEGER NOT NULL, `position_in_playlist` INTEGER, `deleted_time` INTEGER, FOREIGN KEY(`playlist_id`) REFERENCES `playlists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_channel_groups_playlist_id` ON `channel_groups` (`playlist_id`)")
                db.execSql("CREATE TABLE IF NOT EXISTS `channel_group_links` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channel_id` INTEGER NOT NULL, `group_id` INTEGER NOT NULL, FOREIGN KEY(`channel_id`) REFERENCES `channels`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`group_id`) REFERENCES `channel_groups`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_channel_group_links_group_id` ON `channel_group_links` (`group_id`)")
                // The UNIQUE form here corresponds to the true flag on the matching IndexInfo in
                // validateSchema2.
                db.execSql("CREATE UNIQUE INDEX IF NOT EXISTS `index_channel_group_links_channel_id_group_id` ON `channel_group_links` (`channel_id`, `group_id`)")
                // content=`channels` makes channels_fts an external-content FTS4 table. It holds
                // only the search index and reads name and custom_name from channels by rowid, so
                // it stays correct only while the four triggers below fire on every change.
                // channels.id is INTEGER PRIMARY KEY and so is the rowid.
                db.execSql("CREATE VIRTUAL TABLE IF NOT EXISTS `channels_fts` USING FTS4(`name` TEXT NOT NULL, `custom_name` TEXT, tokenize=unicode61, content=`channels`)")
                // Before an update or delete, the old docid is removed from the index. This has to
                // happen BEFORE the row changes, because an external-content FTS4 table reads the
                // content row to learn which terms to remove, and afterwards it would see the new
                // values or no row at all.
                db.execSql("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_channels_fts_BEFORE_UPDATE BEFORE UPDATE ON `channels` BEGIN DELETE FROM `channels_fts` WHERE `docid`=OLD.`rowid`; END")
                db.execSql("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_channels_fts_BEFORE_DELETE BEFORE DELETE ON `channels` BEGIN DELETE FROM `channels_fts` WHERE `docid`=OLD.`rowid`; END")
                // After an update or insert, the new values are indexed under the row's rowid.
                // Paired with the BEFORE_UPDATE trigger, an update becomes a delete then an
                // insert; for example, renaming channel 7 from A to B removes A's terms and adds
                // B's under docid 7.
                db.execSql("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_channels_fts_AFTER_UPDATE AFTER UPDATE ON `channels` BEGIN INSERT INTO `channels_fts`(`docid`, `name`, `custom_name`) VALUES (NEW.`rowid`, NEW.`name`, NEW.`custom_name`); END")
                db.execSql("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_channels_fts_AFTER_INSERT AFTER INSERT ON `channels` BEGIN INSERT INTO `channels_fts`(`docid`, `name`, `custom_name`) VALUES (NEW.`rowid`, NEW.`name`, NEW.`custom_name`); END")
                // tvg_sources is created after channels, which already references it, and before
                // tvg_channels and playlist_tvg_source_assignments, which reference it too.
                db.execSql("CREATE TABLE IF NOT EXISTS `tvg_sources` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_id` INTEGER, `type` INTEGER NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `time_offset` INTEGER NOT NULL, `etag` TEXT, `last_modified` TEXT, `last_file_size` INTEGER, `last_update_time` INTEGER NOT NULL, FOREIGN KEY(`playlist_id`) REFERENCES `playlists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_tvg_sources_playlist_id` ON `tvg_sources` (`playlist_id`)")
                // Unique url over the whole table: a plain INSERT of a second source with an
                // existing url fails, even when the two rows carry different playlist_id values.
                db.execSql("CREATE UNIQUE INDEX IF NOT EXISTS `index_tvg_sources_url` ON `tvg_sources` (`url`)")
                db.execSql("CREATE TABLE IF NOT EXISTS `tvg_channels` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `xmltv_channel_id` TEXT NOT NULL, `icon_url` TEXT NOT NULL, `tvg_source_id` INTEGER, FOREIGN KEY(`tvg_source_id`) REFERENCES `tvg_sources`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_tvg_channels_tvg_source_id` ON `tvg_channels` (`tvg_source_id`)")
                // channel_group_options declares a key only on group_id, even though playlist_id
                // is NOT NULL.
                db.execSql("CREATE TABLE IF NOT EXISTS `channel_group_options` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `playlist_id` INTEGER NOT NULL, `group_id` INTEGER, `custom_group_name` TEXT, `sorting` INTEGER NOT NULL, `prev_sorting` INTEGER NOT NULL, `is_visible` INTEGER NOT NULL, `is_blocked` INTEGER, `are_favorites_only` INTEGER NOT NULL, `use_external_player` INTEGER, `manual_position` INTEGER, `tvg_time_offset` INTEGER, FOREIGN KEY(`group_id`) REFERENCES `channel_groups`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_channel_group_options_playlist_id` ON `channel_group_options` (`playlist_id`)")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_channel_group_options_group_id` ON `channel_group_options` (`group_id`)")
                // The unique triple includes the nullable group_id, so rows whose group_id is NULL
                // are not held unique by this index.
                db.execSql("CREATE UNIQUE INDEX IF NOT EXISTS `index_channel_group_options_type_playlist_id_group_id` ON `channel_group_options` (`type`, `playlist_id`, `group_id`)")
                db.execSql("CREATE TABLE IF NOT EXISTS `channel_manual_positions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channel_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `playlist_id` INTEGER NOT NULL, `group_id` INTEGER, `position` INTEGER NOT NULL, FOREIGN KEY(`channel_id`) REFERENCES `channels`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`group_id`) REFERENCES `channel_groups`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_channel_manual_positions_channel_id` ON `channel_manual_positions` (`channel_id`)")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_channel_manual_positions_group_id` ON `channel_manual_positions` (`group_id`)")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_channel_manual_positions_type_playlist_id_channel_id` ON `channel_manual_positions` (`type`, `playlist_id`, `channel_id`)")
                // Both keys of channel_tvg_bindings cascade, so a binding disappears when either
                // its channel or its guide channel is deleted.
                db.execSql("CREATE TABLE IF NOT EXISTS `channel_tvg_bindings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channel_id` INTEGER NOT NULL, `tvg_channel_id` INTEGER NOT NULL, `is_tvg_updated` INTEGER NOT NULL, FOREIGN KEY(`channel_id`) REFERENCES `channels`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`tvg_channel_id`) REFERENCES `tvg_channels`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // Unique on channel_id alone: at most one binding per channel.
                db.execSql("CREATE UNIQUE INDEX IF NOT EXISTS `index_channel_tvg_bindings_channel_id` ON `channel_tvg_bindings` (`channel_id`)")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_channel_tvg_bindings_tvg_channel_id` ON `channel_tvg_bindings` (`tvg_channel_id`)")
                db.execSql("CREATE TABLE IF NOT EXISTS `playlist_tvg_source_assignments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_id` INTEGER NOT NULL, `tvg_source_id` INTEGER, `priority` INTEGER NOT NULL, FOREIGN KEY(`playlist_id`) REFERENCES `playlists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`tvg_source_id`) REFERENCES `tvg_sources`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_playlist_tvg_source_assignments_playlist_id` ON `playlist_tvg_source_assignments` (`playlist_id`)")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_playlist_tvg_source_assignments_tvg_source_id` ON `playlist_tvg_source_assignments` (`tvg_source_id`)")
                db.execSql("CREATE TABLE IF NOT EXISTS `last_played_positions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channel_id` INTEGER NOT NULL, `program_start_seconds` INTEGER NOT NULL, `position_ms` INTEGER NOT NULL, `last_update_time` INTEGER NOT NULL, FOREIGN KEY(`channel_id`) REFERENCES `channels`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // The unique pair means a second position for the same channel and programme start
                // has to replace or update the row rather than insert a new one.
                db.execSql("CREATE UNIQUE INDEX IF NOT EXISTS `index_last_played_positions_channel_id_program_start_seconds` ON `last_played_positions` (`channel_id`, `program_start_seconds`)")
                // recordings references itself through parent_id. SQLite accepts a self reference
                // in the same CREATE statement, and SET NULL keeps child rows when their parent is
                // deleted.
                db.execSql("CREATE TABLE IF NOT EXISTS `recordings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parent_id` INTEGER, `start_seconds` INTEGER NOT NULL, `stop_seconds` INTEGER NOT NULL, `file_path` TEXT NOT NULL, `channel_id` INTEGER, `original_channel_name` TEXT NOT NULL, `program_start_seconds` INTEGER, `program_stop_seconds` INTEGER, `program_title` TEXT, `program_desc` TEXT, `custom_recording_name` TEXT, `repeat_rules` TEXT, `last_played_position_ms` INTEGER NOT NULL, `status` INTEGER NOT NULL, `audio_track_selection` TEXT, `video_track_selection` TEXT, `closed_captions_selection` TEXT, `display_mode` INTEGER NOT NULL, `audio_offset` INTEGER, FOREIGN KEY(`parent_id`) REFERENCES `recordings`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL , FOREIGN KEY(`channel_id`) REFERENCES `channels`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_recordings_parent_id` ON `recordings` (`parent_id`)")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_recordings_channel_id` ON `recordings` (`channel_id`)")
                db.execSql("CREATE TABLE IF NOT EXISTS `reminders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channel_id` INTEGER NOT NULL, `program_start_seconds` INTEGER NOT NULL, `program_stop_seconds` INTEGER NOT NULL, `program_title` TEXT NOT NULL, `program_desc` TEXT NOT NULL, FOREIGN KEY(`channel_id`) REFERENCES `channels`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_reminders_channel_id` ON `reminders` (`channel_id`)")
                db.execSql("CREATE TABLE IF NOT EXISTS `history_programs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channel_id` INTEGER NOT NULL, `program_start_seconds` INTEGER NOT NULL, `program_stop_seconds` INTEGER NOT NULL, `program_title` TEXT NOT NULL, `program_desc` TEXT NOT NULL, `last_turn_on_time` INTEGER NOT NULL, FOREIGN KEY(`channel_id`) REFERENCES `channels`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_history_programs_channel_id` ON `history_programs` (`channel_id`)")
                db.execSql("CREATE TABLE IF NOT EXISTS `my_programs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channel_id` INTEGER NOT NULL, `program_start_seconds` INTEGER NOT NULL, `program_stop_seconds` INTEGER NOT NULL, `program_title` TEXT NOT NULL, `program_desc` TEXT NOT NULL, FOREIGN KEY(`channel_id`) REFERENCES `channels`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_my_programs_channel_id` ON `my_programs` (`channel_id`)")
                db.execSql("CREATE TABLE IF NOT EXISTS `movie_categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_id` INTEGER NOT NULL, `xc_id` INTEGER, `stalker_id` INTEGER, `stalker_genre_id` INTEGER, `stalker_type` TEXT, `item_count` INTEGER, `name` TEXT NOT NULL, `is_visible` INTEGER NOT NULL, `manual_position` INTEGER, `position_in_playlist` INTEGER, `max_movie_added_time` INTEGER, `deleted_time` INTEGER, FOREIGN KEY(`playlist_id`) REFERENCES `playlists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_movie_categories_playlist_id` ON `movie_categories` (`playlist_id`)")
                // movies is created after movie_categories, which it references with SET NULL, and
                // after playlists, which it references with CASCADE.
                db.execSql("CREATE TABLE IF NOT EXISTS `movies` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_id` INTEGER NOT NULL, `category_id` INTEGER, `xc_id` INTEGER, `stalker_id` INTEGER, `stalker_json` TEXT, `name` TEXT NOT NULL, `url` TEXT, `image` TEXT, `rating` REAL, `added_time` INTEGER, `drm_scheme` TEXT, `drm_license_url` TEXT, `position_in_category` INTEGER, `audio_track_selection` TEXT, `video_track_selection` TEXT, `closed_captions_selection` TEXT, `display_mode` INTEGER NOT NULL, `audio_offset` INTEGER, `is_favorite` INTEGER, `last_turn_on_time` INTEGER, `last_played_position_ms` INTEGER, `duration_ms` INTEGER, `deleted_time` INTEGER, FOREIGN KEY(`playlist_id`) REFERENCES `playlists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`category_id`) REFERENCES `movie_categories`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_movies_playlist_id` ON `movies` (`playlist_id`)")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_movies_category_id` ON `movies` (`category_id`)")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_movies_stalker_id` ON `movies` (`stalker_id`)")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_movies_is_favorite` ON `movies` (`is_favorite`)")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_movies_last_turn_on_time` ON `movies` (`last_turn_on_time`)")
                // movies_fts indexes only name, so the movies triggers below copy only name into
                // it.
                db.execSql("CREATE VIRTUAL TABLE IF NOT EXISTS `movies_fts` USING FTS4(`name` TEXT NOT NULL, tokenize=unicode61, content=`movies`)")
                db.execSql("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_movies_fts_BEFORE_UPDATE BEFORE UPDATE ON `movies` BEGIN DELETE FROM `movies_fts` WHERE `docid`=OLD.`rowid`; END")
                db.execSql("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_movies_fts_BEFORE_DELETE BEFORE DELETE ON `movies` BEGIN DELETE FROM `movies_fts` WHERE `docid`=OLD.`rowid`; END")
                db.execSql("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_movies_fts_AFTER_UPDATE AFTER UPDATE ON `movies` BEGIN INSERT INTO `movies_fts`(`docid`, `name`) VALUES (NEW.`rowid`, NEW.`name`); END")
                db.execSql("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_movies_fts_AFTER_INSERT AFTER INSERT ON `movies` BEGIN INSERT INTO `movies_fts`(`docid`, `name`) VALUES (NEW.`rowid`, NEW.`name`); END")
                // series_categories mirrors movie_categories column for column, except that
                // max_series_last_modified_time replaces max_movie_added_time.
                db.execSql("CREATE TABLE IF NOT EXISTS `series_categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_id` INTEGER NOT NULL, `xc_id` INTEGER, `stalker_id` INTEGER, `stalker_genre_id` INTEGER, `stalker_type` TEXT, `item_count` INTEGER, `name` TEXT NOT NULL, `is_visible` INTEGER NOT NULL, `manual_position` INTEGER, `position_in_playlist` INTEGER, `max_series_last_modified_time` INTEGER, `deleted_time` INTEGER, FOREIGN KEY(`playlist_id`) REFERENCES `playlists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_series_categories_playlist_id` ON `series_categories` (`playlist_id`)")
                // series has no url, drm or duration columns, unlike movies. last_episode_xc_id is
                // a nullable integer with no key.
                db.execSql("CREATE TABLE IF NOT EXISTS `series` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_id` INTEGER NOT NULL, `category_id` INTEGER, `xc_id` INTEGER, `stalker_id` INTEGER, `stalker_json` TEXT, `name` TEXT NOT NULL, `image` TEXT, `rating` REAL, `last_modified_time` INTEGER, `position_in_category` INTEGER, `audio_track_selection` TEXT, `video_track_selection` TEXT, `closed_captions_selection` TEXT, `display_mode` INTEGER NOT NULL, `audio_offset` INTEGER, `is_favorite` INTEGER, `last_turn_on_time` INTEGER, `last_episode_xc_id` INTEGER, `deleted_time` INTEGER, FOREIGN KEY(`playlist_id`) REFERENCES `playlists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`category_id`) REFERENCES `series_categories`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_series_playlist_id` ON `series` (`playlist_id`)")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_series_category_id` ON `series` (`category_id`)")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_series_stalker_id` ON `series` (`stalker_id`)")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_series_is_favorite` ON `series` (`is_favorite`)")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_series_last_turn_on_time` ON `series` (`last_turn_on_time`)")
                // series_fts is built the same way as movies_fts: one name column over the content
                // table series, kept in sync by its own four triggers.
                db.execSql("CREATE VIRTUAL TABLE IF NOT EXISTS `series_fts` USING FTS4(`name` TEXT NOT NULL, tokenize=unicode61, content=`series`)")
                db.execSql("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_series_fts_BEFORE_UPDATE BEFORE UPDATE ON `series` BEGIN DELETE FROM `series_fts` WHERE `docid`=OLD.`rowid`; END")
                db.execSql("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_series_fts_BEFORE_DELETE BEFORE DELETE ON `series` BEGIN DELETE FROM `series_fts` WHERE `docid`=OLD.`rowid`; END")
                db.execSql("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_series_fts_AFTER_UPDATE AFTER UPDATE ON `series` BEGIN INSERT INTO `series_fts`(`docid`, `name`) VALUES (NEW.`rowid`, NEW.`name`); END")
                db.execSql("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_series_fts_AFTER_INSERT AFTER INSERT ON `series` BEGIN INSERT INTO `series_fts`(`docid`, `name`) VALUES (NEW.`rowid`, NEW.`name`); END")
                // Deleting a series deletes its episode positions through the cascading key.
                // series_id and episode_xc_id together identify a row through the unique index
                // below.
                db.execSql("CREATE TABLE IF NOT EXISTS `episode_last_played_positions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `series_id` INTEGER NOT NULL, `episode_xc_id` INTEGER NOT NULL, `position_ms` INTEGER NOT NULL, `duration_ms` INTEGER NOT NULL, FOREIGN KEY(`series_id`) REFERENCES `series`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.execSql("CREATE UNIQUE INDEX IF NOT EXISTS `index_episode_last_played_positions_series_id_episode_xc_id` ON `episode_last_played_positions` (`series_id`, `episode_xc_id`)")
                db.execSql("CREATE TABLE IF NOT EXISTS `search_queries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL, `time` INTEGER NOT NULL)")
                // One row per query text. Under SQLite's default BINARY collation, "News" and
                // "news" are different values and can both be stored, while a plain INSERT of the
                // same text twice fails.
                db.execSql("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_queries_query` ON `search_queries` (`query`)")
                // dummy has no keys or indexes, and validateSchema checks it like any other table.
                db.execSql("CREATE TABLE IF NOT EXISTS `dummy` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `column1` INTEGER NOT NULL, `column2` INTEGER NOT NULL)")
                // room_master_table has an integer key and one text column and is created in both
                // branches.
                db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE on a fixed id keeps a single row no matter how often migrate
                // runs. The string is the same literal the kind-0 constructor passes first.
                db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a965950a9bc5f03804c2bb1802ba2c4a')")
            }
            else -> {
                // tvg_channel_id is NOT NULL and indexed but has no FOREIGN KEY clause.
                // tvg_channels is created only under kind 0, so nothing in this schema removes
                // programmes when a guide channel is deleted. title_length and desc_length are the
                // only nullable columns.
                db.execSql("CREATE TABLE IF NOT EXISTS `tvg_programs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tvg_channel_id` INTEGER NOT NULL, `start_epoch_seconds` INTEGER NOT NULL, `stop_epoch_seconds` INTEGER NOT NULL, `title` TEXT NOT NULL, `desc` TEXT NOT NULL, `title_length` INTEGER, `desc_length` INTEGER)")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_tvg_programs_tvg_channel_id` ON `tvg_programs` (`tvg_channel_id`)")
                // desc is a SQL keyword (as in ORDER BY ... DESC), so it is backquoted wherever it
                // appears as a column name, both in this FTS table and in the triggers.
                db.execSql("CREATE VIRTUAL TABLE IF NOT EXISTS `tvg_programs_fts` USING FTS4(`title` TEXT NOT NULL, `desc` TEXT NOT NULL, tokenize=unicode61, content=`tvg_programs`)")
                db.execSql("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_tvg_programs_fts_BEFORE_UPDATE BEFORE UPDATE ON `tvg_programs` BEGIN DELETE FROM `tvg_programs_fts` WHERE `docid`=OLD.`rowid`; END")
                db.execSql("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_tvg_programs_fts_BEFORE_DELETE BEFORE DELETE ON `tvg_programs` BEGIN DELETE FROM `tvg_programs_fts` WHERE `docid`=OLD.`rowid`; END")
                db.execSql("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_tvg_programs_fts_AFTER_UPDATE AFTER UPDATE ON `tvg_programs` BEGIN INSERT INTO `tvg_programs_fts`(`docid`, `title`, `desc`) VALUES (NEW.`rowid`, NEW.`title`, NEW.`desc`); END")
                db.execSql("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_tvg_programs_fts_AFTER_INSERT AFTER INSERT ON `tvg_programs` BEGIN INSERT INTO `tvg_programs_fts`(`docid`, `title`, `desc`) VALUES (NEW.`rowid`, NEW.`title`, NEW.`desc`); END")
                // The programme schema gets its own room_master_table row, holding the literal the
                // second constructor passes first.
                db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '97b8ae61511d34ae189da8a3a7bd75a1')")
            }
        }
    }

    // Open delegate shared by two databases: kind 0 is TvPlayerDatabase, any other kind is TvgProgramsDatabase.
    override fun PendingChanges(db: AppDatabase) {
        // Runs only CREATE TRIGGER IF NOT EXISTS statements copied from migrate: the 12 sync
        // triggers for channels_fts, movies_fts and series_fts under kind 0, otherwise the 4 for
        // tvg_programs_fts. Triggers already present are left alone, so repeated calls change
        // nothing except restoring a missing trigger.
        when (databaseKind) {
            0 -> {
                // IF NOT EXISTS checks the trigger name only. An edited body here has no effect on
                // a file where a trigger with that name already exists, so the text should stay
                // identical to the version in migrate.
                db.execSql("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_channels_fts_BEFORE_UPDATE BEFORE UPDATE ON `channels` BEGIN DELETE FROM `channels_fts` WHERE `docid`=OLD.`rowid`; END")
                db.execSql("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_channels_fts_BEFORE_DELETE BEFORE DELETE ON `channels` BEGIN DELETE FROM `channels_fts` WHERE `docid`=OLD.`rowid`; END")
                db.execSql("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_channels_fts_AFTER_UPDATE AFTER UPDATE ON `channels` BEGIN INSERT INTO `channels_fts`(`docid`, `name`, `custom_name`) VALUES (NEW.`rowid`, NEW.`name`, NEW.`custom_name`); END")
                db.execSql("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_channels_fts_AFTER_INSERT AFTER INSERT ON `channels` BEGIN INSERT INTO `channels_fts`(`docid`, `name`, `custom_name`) VALUES (NEW.`rowid`, NEW.`name`, NEW.`custom_name`); END")
                db.execSql("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_movies_fts_BEFORE_UPDATE BEFORE UPDATE ON `movies` BEGIN DELETE FROM `movies_fts` WHERE `docid`=OLD.`rowid`; END")
                db.execSql("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_movies_fts_BEFORE_DELETE BEFORE DELETE ON `movies` BEGIN DELETE FROM `movies_fts` WHERE `docid`=OLD.`rowid`; END")
                db.execSql("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_movies_fts_AFTER_UPDATE AFTER UPDATE ON `movies` BEGIN INSERT INTO `movies_fts`(`docid`, `name`) VALUES (NEW.`rowid`, NEW.`name`); END")
                db.execSql("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_movies_fts_AFTER_INSERT AFTER INSERT ON `movies` BEGIN INSERT INTO `movies_fts`(`docid`, `name`) VALUES (NEW.`rowid`, NEW.`name`); END")
                db.execSql("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_series_fts_BEFORE_UPDATE BEFORE UPDATE ON `series` BEGIN DELETE FROM `series_fts` WHERE `docid`=OLD.`rowid`; END")
                db.execSql("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_series_fts_BEFORE_DELETE BEFORE DELETE ON `series` BEGIN DELETE FROM `series_fts` WHERE `docid`=OLD.`rowid`; END")
                db.execSql("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_series_fts_AFTER_UPDATE AFTER UPDATE ON `series` BEGIN INSERT INTO `series_fts`(`docid`, `name`) VALUES (NEW.`rowid`, NEW.`name`); END")
                db.execSql("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_series_fts_AFTER_INSERT AFTER INSERT ON `series` BEGIN INSERT INTO `series_fts`(`docid`, `name`) VALUES (NEW.`rowid`, NEW.`name`); END")
            }
            else -> {
                // Same four tvg_programs triggers as in migrate, so tvg_programs_fts keeps
                // following inserts, updates and deletes on tvg_programs.
                db.execSql("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_tvg_programs_fts_BEFORE_UPDATE BEFORE UPDATE ON `tvg_programs` BEGIN DELETE FROM `tvg_programs_fts` WHERE `docid`=OLD.`rowid`; END")
                db.execSql("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_tvg_programs_fts_BEFORE_DELETE BEFORE DELETE ON `tvg_programs` BEGIN DELETE FROM `tvg_programs_fts` WHERE `docid`=OLD.`rowid`; END")
                db.execSql("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_tvg_programs_fts_AFTER_UPDATE AFTER UPDATE ON `tvg_programs` BEGIN INSERT INTO `tvg_programs_fts`(`docid`, `title`, `desc`) VALUES (NEW.`rowid`, NEW.`title`, NEW.`desc`); END")
                db.execSql("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_tvg_programs_fts_AFTER_INSERT AFTER INSERT ON `tvg_programs` BEGIN INSERT INTO `tvg_programs_fts`(`docid`, `title`, `desc`) VALUES (NEW.`rowid`, NEW.`title`, NEW.`desc`); END")
            }
        }
    }

    override suspend fun onValidateSchema(db: AppDatabase): ValidationResult {
        // Kind 0 checks 25 tables through validateSchema2 and validateSchema. Any other kind
        // checks tvg_programs and tvg_programs_fts inline below.
        when (databaseKind) {
            0 -> return validateSchema2(db)
            else -> {
                // Expected tvg_programs columns, built the same way as the kind-0 maps. Only id
                // passes 1 first, and only title_length and desc_length pass false last.
                val _columnsTvg_programs: LinkedHashMap<String, ColumnInfo> = LinkedHashMap()
                _columnsTvg_programs.put(
                    "id",
                    ColumnInfo(1, 1, "id", "INTEGER", null, true)
                )
                _columnsTvg_programs.put(
                    "tvg_channel_id",
                    ColumnInfo(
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
                    ColumnInfo(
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
                    ColumnInfo(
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
                    ColumnInfo(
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
                    ColumnInfo(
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
                    ColumnInfo(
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
                    ColumnInfo(
                        0,
                        1,
                        "desc_length",
                        "INTEGER",
                        null,
                        false
                    )
                )
                // The set stays empty, matching the tvg_programs CREATE statement, which has no
                // FOREIGN KEY clause.
                val _foreignKeysTvg_programs: LinkedHashSet<ForeignKeyInfo> = LinkedHashSet()
                val _indicesTvg_programs: LinkedHashSet<IndexInfo> = LinkedHashSet()
                // The single non-unique index on tvg_channel_id, named as in the CREATE INDEX that
                // migrate runs.
                _indicesTvg_programs.add(
                    IndexInfo(
                        "index_tvg_programs_tvg_channel_id",
                        false,
                        listOf("tvg_channel_id"),
                        listOf("ASC")
                    )
                )
                val _infoTvg_programs: TableInfo = TableInfo(
                    "tvg_programs",
                    _columnsTvg_programs,
                    _foreignKeysTvg_programs,
                    _indicesTvg_programs
                )
                val _existingTvg_programs: TableInfo =
                    read(db, "tvg_programs")
                // != calls equals, so this is the same test as the !equals form used in
                // validateSchema2.
                if (_infoTvg_programs != _existingTvg_programs) {
                    // trimMargin strips each line's indentation up to the "|" and drops a blank
                    // first line. The first piece becomes "tvg_programs(...).\n Expected:\n" and
                    // the second "\n Found:\n", so the message text matches the plain
                    // concatenations in validateSchema2.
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
                // The expected FTS columns are title and desc, in the order the CREATE VIRTUAL
                // TABLE statement lists them.
                val _columnsTvg_programs_fts: LinkedHashSet<String> = LinkedHashSet()
                _columnsTvg_programs_fts.add("title")
                _columnsTvg_programs_fts.add("desc")
                // The SQL text is the statement migrate runs for tvg_programs_fts, and the two
                // have to stay the same.
                val _infoTvg_programs_fts: FtsTableInfo = FtsTableInfo(
                    "tvg_programs_fts", _columnsTvg_programs_fts,
                    "CREATE VIRTUAL TABLE IF NOT EXISTS `tvg_programs_fts` USING FTS4(`title` TEXT NOT NULL, `desc` TEXT NOT NULL, tokenize=unicode61, content=`tvg_programs`)"
                )
                val _existingTvg_programs_fts: FtsTableInfo =
                    FtsTableInfo.read(db, "tvg_programs_fts")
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
                // Reached only when both programme tables match: null message, true.
                return ValidationResult(null, true)
            }
        }
    }

    override suspend fun onOpen(db: AppDatabase) {
        when (databaseKind) {
            // Kind 0 enables foreign keys first, then calls syncTables. The cast to
            // TvPlayerDatabase_Impl holds because only that constructor sets databaseKind to 0.
            0 -> {
                db.execSql("PRAGMA foreign_keys = ON")
                (database as TvPlayerDatabase_Impl).changeTracker.syncTables(db)
            }
            else -> (database as TvgProgramsDatabase_Impl).changeTracker.syncTables(db)
        }
    }

    /**
     * Schema check run against an opened database. Each table's expected layout is compared in turn,
     * and the first mismatch ends the check.
     */
    // Compares the expected layout of each table with the one stored in the database.
    private suspend fun validateSchema(db: AppDatabase): ValidationResult {
        // movies_fts, the first of the 7 tables checked here, after validateSchema2 has checked
        // movies, which is its content table.
        val TABLE_NAME = "movies_fts"
        // The SQL text is identical to the statement migrate runs for movies_fts: one name column,
        // tokenize=unicode61, content=`movies`.
        val _rawQuery = """CREATE VIRTUAL TABLE IF NOT EXISTS `movies_fts` USING FTS4(`name` TEXT NOT NULL, tokenize=unicode61, content=`movies`)"""
        // mutableSetOf returns a LinkedHashSet, the same insertion-ordered type that
        // validateSchema2 builds explicitly for channels_fts.
        val _columnNames = mutableSetOf("name")
        val _expected = FtsTableInfo(TABLE_NAME, _columnNames, _rawQuery)
        // As in validateSchema2, the found side of an FTS table comes from FtsTableInfo.read.
        val _found = FtsTableInfo.read(db, TABLE_NAME)
        if (!_expected.equals(_found)) {
          // trimMargin turns the two pieces into "movies_fts(...).\n Expected:\n" and "\n
          // Found:\n". A mismatch therefore reads table line, "Expected:", expected layout,
          // "Found:", found layout, in the same form as the messages in validateSchema2.
          return ValidationResult("""
                      |movies_fts(ar.zalvilin.core.data.database.entities.MovieFts).
                      | Expected:
                      |""".trimMargin() + _expected + """
                      |
                      | Found:
                      |""".trimMargin() + _found, false)
        }
        // Each table block here uses its own name constant and its own numbered key and index
        // sets. Reusing one set across blocks would carry entries from one table into the next
        // table's expected layout.
        val TABLE_NAME_1 = "series_categories"
        // mutableMapOf returns a LinkedHashMap, so column order follows the put calls just like
        // the explicit maps in validateSchema2.
        val _columnsSeries_categories = mutableMapOf<String, ColumnInfo>()
        _columnsSeries_categories.put("id", ColumnInfo(1, 1, "id", "INTEGER", null, true))
        _columnsSeries_categories.put("playlist_id", ColumnInfo(0, 1, "playlist_id", "INTEGER", null, true))
        _columnsSeries_categories.put("xc_id", ColumnInfo(0, 1, "xc_id", "INTEGER", null, false))
        _columnsSeries_categories.put("stalker_id", ColumnInfo(0, 1, "stalker_id", "INTEGER", null, false))
        _columnsSeries_categories.put("stalker_genre_id",
                ColumnInfo(0, 1, "stalker_genre_id", "INTEGER", null, false))
        _columnsSeries_categories.put("stalker_type", ColumnInfo(0, 1, "stalker_type", "TEXT", null, false))
        _columnsSeries_categories.put("item_count", ColumnInfo(0, 1, "item_count", "INTEGER", null, false))
        _columnsSeries_categories.put("name", ColumnInfo(0, 1, "name", "TEXT", null, true))
        _columnsSeries_categories.put("is_visible", ColumnInfo(0, 1, "is_visible", "INTEGER", null, true))
        _columnsSeries_categories.put("manual_position",
                ColumnInfo(0, 1, "manual_position", "INTEGER", null, false))
        _columnsSeries_categories.put("position_in_playlist",
                ColumnInfo(0, 1, "position_in_playlist", "INTEGER", null, false))
        // This column is where series_categories differs from movie_categories, which has
        // max_movie_added_time instead.
        _columnsSeries_categories.put("max_series_last_modified_time",
                ColumnInfo(0, 1, "max_series_last_modified_time", "INTEGER", null, false))
        _columnsSeries_categories.put("deleted_time", ColumnInfo(0, 1, "deleted_time", "INTEGER", null, false))
        // Deleting a playlist deletes its series categories, just as it deletes movie categories.
        val _foreignKeys = mutableSetOf<ForeignKeyInfo>()
        _foreignKeys.add(ForeignKeyInfo(
          "playlists",
          "CASCADE",
          "NO ACTION",
          listOf("playlist_id"),
          listOf("id")
        ))
        val _indices = mutableSetOf<IndexInfo>()
        _indices.add(IndexInfo("index_series_categories_playlist_id", false, listOf("playlist_id"),
                listOf("ASC")))
        val _infoSeries_categories = TableInfo(TABLE_NAME_1, _columnsSeries_categories, _foreignKeys, _indices)
        // read returns the found layout for series_categories, which is compared with the layout
        // built above.
        val _existingSeries_categories = read(db, TABLE_NAME_1)
        if (!_infoSeries_categories.equals(_existingSeries_categories)) {
          return ValidationResult("""
                      |series_categories(ar.zalvilin.core.data.database.entities.SeriesCategory).
                      | Expected:
                      |""".trimMargin() + _infoSeries_categories + """
                      |
                      | Found:
                      |""".trimMargin() + _existingSeries_categories, false)
        }
        // series has fewer columns than movies. Only id, playlist_id, name and display_mode are
        // NOT NULL, and last_episode_xc_id is a column that movies does not have.
        val TABLE_NAME_2 = "series"
        val _columnsSeries = mutableMapOf<String, ColumnInfo>()
        _columnsSeries.put("id", ColumnInfo(1, 1, "id", "INTEGER", null, true))
        _columnsSeries.put("playlist_id", ColumnInfo(0, 1, "playlist_id", "INTEGER", null, true))
        _columnsSeries.put("category_id", ColumnInfo(0, 1, "category_id", "INTEGER", null, false))
        _columnsSeries.put("xc_id", ColumnInfo(0, 1, "xc_id", "INTEGER", null, false))
        _columnsSeries.put("stalker_id", ColumnInfo(0, 1, "stalker_id", "INTEGER", null, false))
        _columnsSeries.put("stalker_json", ColumnInfo(0, 1, "stalker_json", "TEXT", null, false))
        _columnsSeries.put("name", ColumnInfo(0, 1, "name", "TEXT", null, true))
        _columnsSeries.put("image", ColumnInfo(0, 1, "image", "TEXT", null, false))
        _columnsSeries.put("rating", ColumnInfo(0, 1, "rating", "REAL", null, false))
        _columnsSeries.put("last_modified_time",
                ColumnInfo(0, 1, "last_modified_time", "INTEGER", null, false))
        _columnsSeries.put("position_in_category",
                ColumnInfo(0, 1, "position_in_category", "INTEGER", null, false))
        _columnsSeries.put("audio_track_selection",
                ColumnInfo(0, 1, "audio_track_selection", "TEXT", null, false))
        _columnsSeries.put("video_track_selection",
                ColumnInfo(0, 1, "video_track_selection", "TEXT", null, false))
        _columnsSeries.put("closed_captions_selection",
                ColumnInfo(0, 1, "closed_captions_selection", "TEXT", null, false))
        _columnsSeries.put("display_mode", ColumnInfo(0, 1, "display_mode", "INTEGER", null, true))
        _columnsSeries.put("audio_offset", ColumnInfo(0, 1, "audio_offset", "INTEGER", null, false))
        _columnsSeries.put("is_favorite", ColumnInfo(0, 1, "is_favorite", "INTEGER", null, false))
        _columnsSeries.put("last_turn_on_time",
                ColumnInfo(0, 1, "last_turn_on_time", "INTEGER", null, false))
        _columnsSeries.put("last_episode_xc_id",
                ColumnInfo(0, 1, "last_episode_xc_id", "INTEGER", null, false))
        _columnsSeries.put("deleted_time", ColumnInfo(0, 1, "deleted_time", "INTEGER", null, false))
        // series has two keys, in the same order as its FOREIGN KEY clauses in migrate: CASCADE
        // from playlists, then SET NULL from series_categories.
        val _foreignKeys_1 = mutableSetOf<ForeignKeyInfo>()
        _foreignKeys_1.add(ForeignKeyInfo(
          "playlists",
          "CASCADE",
          "NO ACTION",
          listOf("playlist_id"),
          listOf("id")
        ))
        // Deleting a series category clears category_id on its series rather than deleting them.
        _foreignKeys_1.add(ForeignKeyInfo(
          "series_categories",
          "SET NULL",
          "NO ACTION",
          listOf("category_id"),
          listOf("id")
        ))
        // Five non-unique indexes: two on the key columns and three on stalker_id, is_favorite and
        // last_turn_on_time, matching the five CREATE INDEX statements for series.
        val _indices_1 = mutableSetOf<IndexInfo>()
        _indices_1.add(IndexInfo("index_series_playlist_id", false, listOf("playlist_id"),
                listOf("ASC")))
        _indices_1.add(IndexInfo("index_series_category_id", false, listOf("category_id"),
                listOf("ASC")))
        _indices_1.add(IndexInfo("index_series_stalker_id", false, listOf("stalker_id"), listOf("ASC")))
        _indices_1.add(IndexInfo("index_series_is_favorite", false, listOf("is_favorite"),
                listOf("ASC")))
        _indices_1.add(IndexInfo("index_series_last_turn_on_time", false, listOf("last_turn_on_time"),
                listOf("ASC")))
        val _infoSeries = TableInfo(TABLE_NAME_2, _columnsSeries, _foreignKeys_1, _indices_1)
        val _existingSeries = read(db, TABLE_NAME_2)
        if (!_infoSeries.equals(_existingSeries)) {
          return ValidationResult("""
                      |series(ar.zalvilin.core.data.database.entities.Series).
                      | Expected:
                      |""".trimMargin() + _infoSeries + """
                      |
                      | Found:
                      |""".trimMargin() + _existingSeries, false)
        }
        // series_fts has the same shape as movies_fts, with series as the content table.
        val TABLE_NAME_3 = "series_fts"
        val _rawQuery_1 = """CREATE VIRTUAL TABLE IF NOT EXISTS `series_fts` USING FTS4(`name` TEXT NOT NULL, tokenize=unicode61, content=`series`)"""
        val _columnNames_1 = mutableSetOf("name")
        val _expected_1 = FtsTableInfo(TABLE_NAME_3, _columnNames_1, _rawQuery_1)
        val _found_1 = FtsTableInfo.read(db, TABLE_NAME_3)
        if (!_expected_1.equals(_found_1)) {
          return ValidationResult("""
                      |series_fts(ar.zalvilin.core.data.database.entities.SeriesFts).
                      | Expected:
                      |""".trimMargin() + _expected_1 + """
                      |
                      | Found:
                      |""".trimMargin() + _found_1, false)
        }
        // episode_last_played_positions keeps one playback position and duration per series and
        // episode, and all five columns are NOT NULL.
        val TABLE_NAME_4 = "episode_last_played_positions"
        val _columnsEpisode_last_played_positions = mutableMapOf<String, ColumnInfo>()
        _columnsEpisode_last_played_positions.put("id", ColumnInfo(1, 1, "id", "INTEGER", null, true))
        _columnsEpisode_last_played_positions.put("series_id", ColumnInfo(0, 1, "series_id", "INTEGER", null, true))
        _columnsEpisode_last_played_positions.put("episode_xc_id",
                ColumnInfo(0, 1, "episode_xc_id", "INTEGER", null, true))
        _columnsEpisode_last_played_positions.put("position_ms",
                ColumnInfo(0, 1, "position_ms", "INTEGER", null, true))
        _columnsEpisode_last_played_positions.put("duration_ms",
                ColumnInfo(0, 1, "duration_ms", "INTEGER", null, true))
        val _foreignKeys_2 = mutableSetOf<ForeignKeyInfo>()
        // The only key cascades from series, so a series' episode positions are deleted with it.
        // Deleting a playlist reaches them through the CASCADE from playlists to series.
        _foreignKeys_2.add(ForeignKeyInfo(
          "series",
          "CASCADE",
          "NO ACTION",
          listOf("series_id"),
          listOf("id")
        ))
        val _indices_2 = mutableSetOf<IndexInfo>()
        // Unique over (series_id, episode_xc_id). For series 3, episodes 10 and 11 each get one
        // row, and a second row for (3, 10) is rejected.
        _indices_2.add(IndexInfo(
            "index_episode_last_played_positions_series_id_episode_xc_id",
            true,
            listOf("series_id", "episode_xc_id"),
            listOf("ASC", "ASC")
          ))
        val _infoEpisode_last_played_positions = TableInfo(TABLE_NAME_4, _columnsEpisode_last_played_positions, _foreignKeys_2,
                _indices_2)
        val _existingEpisode_last_played_positions = read(db, TABLE_NAME_4)
        if (!_infoEpisode_last_played_positions.equals(_existingEpisode_last_played_positions)) {
          return ValidationResult("""
                      |episode_last_played_positions(ar.zalvilin.core.data.database.entities.EpisodeLastPlayedPosition).
                      | Expected:
                      |""".trimMargin() + _infoEpisode_last_played_positions + """
                      |
                      | Found:
                      |""".trimMargin() + _existingEpisode_last_played_positions, false)
        }
        // search_queries has no foreign keys. The only constraint beyond NOT NULL is the unique
        // index on query.
        val TABLE_NAME_5 = "search_queries"
        val _columnsSearch_queries = mutableMapOf<String, ColumnInfo>()
        _columnsSearch_queries.put("id", ColumnInfo(1, 1, "id", "INTEGER", null, true))
        _columnsSearch_queries.put("query", ColumnInfo(0, 1, "query", "TEXT", null, true))
        _columnsSearch_queries.put("time", ColumnInfo(0, 1, "time", "INTEGER", null, true))
        val _foreignKeys_3 = mutableSetOf<ForeignKeyInfo>()
        val _indices_3 = mutableSetOf<IndexInfo>()
        // true marks the index as unique, matching CREATE UNIQUE INDEX in migrate.
        _indices_3.add(IndexInfo("index_search_queries_query", true, listOf("query"),
                listOf("ASC")))
        val _infoSearch_queries = TableInfo(TABLE_NAME_5, _columnsSearch_queries, _foreignKeys_3, _indices_3)
        val _existingSearch_queries = read(db, TABLE_NAME_5)
        if (!_infoSearch_queries.equals(_existingSearch_queries)) {
          return ValidationResult("""
                      |search_queries(ar.zalvilin.core.data.database.entities.SearchQuery).
                      | Expected:
                      |""".trimMargin() + _infoSearch_queries + """
                      |
                      | Found:
                      |""".trimMargin() + _existingSearch_queries, false)
        }
        // dummy has only NOT NULL integer columns and no keys or indexes.
        val TABLE_NAME_6 = "dummy"
        val _columnsDummy = mutableMapOf<String, ColumnInfo>()
        _columnsDummy.put("id", ColumnInfo(1, 1, "id", "INTEGER", null, true))
        _columnsDummy.put("column1", ColumnInfo(0, 1, "column1", "INTEGER", null, true))
        _columnsDummy.put("column2", ColumnInfo(0, 1, "column2", "INTEGER", null, true))
        val _foreignKeys_4 = mutableSetOf<ForeignKeyInfo>()
        val _indices_4 = mutableSetOf<IndexInfo>()
        // Empty key and index sets are still compared, so an index added to dummy in the file
        // would make this check fail.
        val _infoDummy = TableInfo(TABLE_NAME_6, _columnsDummy, _foreignKeys_4, _indices_4)
        val _existingDummy = read(db, TABLE_NAME_6)
        if (!_infoDummy.equals(_existingDummy)) {
          return ValidationResult("""
                      |dummy(ar.zalvilin.core.data.database.entities.DummyEntity).
                      | Expected:
                      |""".trimMargin() + _infoDummy + """
                      |
                      | Found:
                      |""".trimMargin() + _existingDummy, false)
        }
        // Reached only when all 7 tables here match. validateSchema2 then returns its own success
        // result.
        return ValidationResult(null, true)
    }
}
