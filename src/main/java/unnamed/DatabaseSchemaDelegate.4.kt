package unnamed

// Creates the tables of one of the two databases, chosen by databaseKind:
// 0 is the main database, any other value the programme guide database.
class DatabaseSchemaDelegate : DatabaseOpenDelegate {
    @JvmField
    val databaseKind: Int

    /**
     * Every statement uses IF NOT EXISTS or INSERT OR REPLACE, so running this again on an
     * existing database raises no error and keeps existing data. A table that already exists with
     * other columns is left in its old shape.
     */
    override fun migrate(db: AppDatabase) {

        // Any value other than 0 gets only the guide schema, so none of the main tables are
        // created in that database.
        when(databaseKind) {
            0 -> {
                // SQLite has no boolean type, so the is_* and other flag columns are INTEGER.
                // AUTOINCREMENT keeps ids from being reused after deletes, so a stale FTS docid
                // cannot match a newer row.
                db.execSql("CREATE TABLE IF NOT EXISTS `playlists` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `is_vod` INTEGER NOT NULL, `is_enabled` INTEGER NOT NULL, `auto_update` INTEGER NOT NULL, `update_interval_hours` INTEGER NOT NULL, `last_update_time` INTEGER NOT NULL, `include_tv_channels` INTEGER NOT NULL, `include_vod` INTEGER NOT NULL, `is_expanded` INTEGER NOT NULL, `is_expanded_in_movies` INTEGER NOT NULL, `is_expanded_in_series` INTEGER NOT NULL, `tvg_urls` TEXT NOT NULL, `tvg_shift` INTEGER NOT NULL, `server_timezone` TEXT, `expiration_date` INTEGER, `max_connections` INTEGER, `channel_count` INTEGER NOT NULL, `movie_count` INTEGER NOT NULL, `series_count` INTEGER NOT NULL, `catchup_type` INTEGER, `catchup_hours` INTEGER, `catchup_source` TEXT, `user_catchup_type` INTEGER, `user_catchup_hours` INTEGER, `user_catchup_time_offset` INTEGER, `is_visible_in_all_channels` INTEGER NOT NULL, `is_visible_in_all_favorites` INTEGER NOT NULL, `logos_priority` INTEGER NOT NULL, `groups_sorting` INTEGER NOT NULL, `prev_groups_sorting` INTEGER NOT NULL, `movie_groups_sorting` INTEGER NOT NULL, `prev_movie_groups_sorting` INTEGER NOT NULL, `series_groups_sorting` INTEGER NOT NULL, `prev_series_groups_sorting` INTEGER NOT NULL, `position` INTEGER, `stalker_token` TEXT, `user_agent` TEXT, `are_new_groups_visible` INTEGER NOT NULL, `are_new_movie_groups_visible` INTEGER NOT NULL, `are_new_series_groups_visible` INTEGER NOT NULL)")
                // channel_groups and tvg_sources are referenced before they are created. SQLite
                // accepts this because foreign keys are checked only when rows are written. With
                // enforcement on, deleting a playlist removes its channels, and through them their
                // links, manual positions, bindings, saved positions, reminders and programme
                // lists. A deleted group or guide source only nulls the reference here.
                db.execSql("CREATE TABLE IF NOT EXISTS `channels` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_id` INTEGER NOT NULL, `xc_id` INTEGER, `stalker_id` INTEGER, `name` TEXT NOT NULL, `custom_name` TEXT, `url` TEXT NOT NULL, `logo` TEXT NOT NULL, `original_group_id` INTEGER, `tvg_id` TEXT NOT NULL, `tvg_name` TEXT NOT NULL, `tvg_shift` INTEGER NOT NULL, `tvg_ch_no` INTEGER NOT NULL, `drm_scheme` TEXT NOT NULL, `drm_license_url` TEXT NOT NULL, `server_timezone` TEXT, `catchup_type` INTEGER, `catchup_hours` INTEGER, `catchup_source` TEXT, `position_in_playlist` INTEGER, `position_in_group` INTEGER NOT NULL, `is_visible` INTEGER NOT NULL, `is_blocked` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, `last_turn_on_time` INTEGER NOT NULL, `last_group_id` INTEGER, `last_group_type_id` INTEGER NOT NULL, `last_group_playlist_id` INTEGER NOT NULL, `watch_time` INTEGER NOT NULL, `audio_track_selection` TEXT, `video_track_selection` TEXT, `closed_captions_selection` TEXT, `display_mode` INTEGER NOT NULL, `audio_offset` INTEGER, `user_tvg_id` TEXT NOT NULL, `user_tvg_source_id` INTEGER, `user_tvg_time_offset` INTEGER, `blocked_tvg_ids` TEXT NOT NULL, `audio_decoder_priority` INTEGER, `video_decoder_priority` INTEGER, `use_external_player` INTEGER, `deleted_time` INTEGER, FOREIGN KEY(`playlist_id`) REFERENCES `playlists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`original_group_id`) REFERENCES `channel_groups`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL , FOREIGN KEY(`last_group_id`) REFERENCES `channel_groups`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL , FOREIGN KEY(`user_tvg_source_id`) REFERENCES `tvg_sources`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_channels_playlist_id` ON `channels` (`playlist_id`)")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_channels_original_group_id` ON `channels` (`original_group_id`)")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_channels_last_group_id` ON `channels` (`last_group_id`)")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_channels_user_tvg_source_id` ON `channels` (`user_tvg_source_id`)")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_channels_is_favorite` ON `channels` (`is_favorite`)")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_channels_last_turn_on_time` ON `channels` (`last_turn_on_time`)")
                // playlist_id is nullable. A group with a NULL playlist_id is untouched when
                // playlists are deleted.
                db.execSql("CREATE TABLE IF NOT EXISTS `channel_groups` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_id` INTEGER, `xc_id` INTEGER, `stalker_id` INTEGER, `name` TEXT NOT NULL, `is_custom` INTEGER NOT NULL, `position_in_playlist` INTEGER, `deleted_time` INTEGER, FOREIGN KEY(`playlist_id`) REFERENCES `playlists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_channel_groups_playlist_id` ON `channel_groups` (`playlist_id`)")
                db.execSql("CREATE TABLE IF NOT EXISTS `channel_group_links` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channel_id` INTEGER NOT NULL, `group_id` INTEGER NOT NULL, FOREIGN KEY(`channel_id`) REFERENCES `channels`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`group_id`) REFERENCES `channel_groups`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_channel_group_links_group_id` ON `channel_group_links` (`group_id`)")
                // Each channel can be linked to a group only once. The separate group_id index
                // serves lookups by group, which this composite index cannot, since it leads with
                // channel_id.
                db.execSql("CREATE UNIQUE INDEX IF NOT EXISTS `index_channel_group_links_channel_id_group_id` ON `channel_group_links` (`channel_id`, `group_id`)")
                // content=`channels` makes this an external-content index. It stays correct only
                // while the four triggers below exist, and rows written to channels before they
                // exist are not searchable until the index is rebuilt. unicode61 folds case, so
                // matching ignores letter case.
                db.execSql("CREATE VIRTUAL TABLE IF NOT EXISTS `channels_fts` USING FTS4(`name` TEXT NOT NULL, `custom_name` TEXT, tokenize=unicode61, content=`channels`)")
                // The FTS table stores no text of its own, so removing a row's old tokens reads
                // the old values from channels. That is why both delete triggers run BEFORE the
                // change, while the row still holds them. Run AFTER, they would find the new or
                // missing values and leave stale tokens in the index.
                db.execSql("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_channels_fts_BEFORE_UPDATE BEFORE UPDATE ON `channels` BEGIN DELETE FROM `channels_fts` WHERE `docid`=OLD.`rowid`; END")
                db.execSql("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_channels_fts_BEFORE_DELETE BEFORE DELETE ON `channels` BEGIN DELETE FROM `channels_fts` WHERE `docid`=OLD.`rowid`; END")
                // With the BEFORE UPDATE trigger, this re-indexes every update, even one that
                // changes neither name nor custom_name. The docid is the channel rowid, which
                // equals id because id is an INTEGER PRIMARY KEY.
                db.execSql("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_channels_fts_AFTER_UPDATE AFTER UPDATE ON `channels` BEGIN INSERT INTO `channels_fts`(`docid`, `name`, `custom_name`) VALUES (NEW.`rowid`, NEW.`name`, NEW.`custom_name`); END")
                db.execSql("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_channels_fts_AFTER_INSERT AFTER INSERT ON `channels` BEGIN INSERT INTO `channels_fts`(`docid`, `name`, `custom_name`) VALUES (NEW.`rowid`, NEW.`name`, NEW.`custom_name`); END")
                db.execSql("CREATE TABLE IF NOT EXISTS `tvg_sources` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_id` INTEGER, `type` INTEGER NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `time_offset` INTEGER NOT NULL, `etag` TEXT, `last_modified` TEXT, `last_file_size` INTEGER, `last_update_time` INTEGER NOT NULL, FOREIGN KEY(`playlist_id`) REFERENCES `playlists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_tvg_sources_playlist_id` ON `tvg_sources` (`playlist_id`)")
                // Two sources cannot share a url; adding a url that is already present conflicts
                // instead of creating a duplicate.
                db.execSql("CREATE UNIQUE INDEX IF NOT EXISTS `index_tvg_sources_url` ON `tvg_sources` (`url`)")
                // Deleting a source sets tvg_source_id to NULL instead of deleting the guide
                // channel, so bindings to that channel survive the source.
                db.execSql("CREATE TABLE IF NOT EXISTS `tvg_channels` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `xmltv_channel_id` TEXT NOT NULL, `icon_url` TEXT NOT NULL, `tvg_source_id` INTEGER, FOREIGN KEY(`tvg_source_id`) REFERENCES `tvg_sources`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_tvg_channels_tvg_source_id` ON `tvg_channels` (`tvg_source_id`)")
                // playlist_id has no foreign key, so deleting a playlist does not cascade to these
                // rows. Only deleting the group does.
                db.execSql("CREATE TABLE IF NOT EXISTS `channel_group_options` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `playlist_id` INTEGER NOT NULL, `group_id` INTEGER, `custom_group_name` TEXT, `sorting` INTEGER NOT NULL, `prev_sorting` INTEGER NOT NULL, `is_visible` INTEGER NOT NULL, `is_blocked` INTEGER, `are_favorites_only` INTEGER NOT NULL, `use_external_player` INTEGER, `manual_position` INTEGER, `tvg_time_offset` INTEGER, FOREIGN KEY(`group_id`) REFERENCES `channel_groups`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_channel_group_options_playlist_id` ON `channel_group_options` (`playlist_id`)")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_channel_group_options_group_id` ON `channel_group_options` (`group_id`)")
                // SQLite treats NULLs as distinct in a unique index. Rows with a NULL group_id are
                // therefore not limited by this index; only rows with a group are limited to one
                // per type and playlist.
                db.execSql("CREATE UNIQUE INDEX IF NOT EXISTS `index_channel_group_options_type_playlist_id_group_id` ON `channel_group_options` (`type`, `playlist_id`, `group_id`)")
                db.execSql("CREATE TABLE IF NOT EXISTS `channel_manual_positions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channel_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `playlist_id` INTEGER NOT NULL, `group_id` INTEGER, `position` INTEGER NOT NULL, FOREIGN KEY(`channel_id`) REFERENCES `channels`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`group_id`) REFERENCES `channel_groups`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_channel_manual_positions_channel_id` ON `channel_manual_positions` (`channel_id`)")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_channel_manual_positions_group_id` ON `channel_manual_positions` (`group_id`)")
                // Not unique, so several rows may share the same type, playlist and channel.
                db.execSql("CREATE INDEX IF NOT EXISTS `index_channel_manual_positions_type_playlist_id_channel_id` ON `channel_manual_positions` (`type`, `playlist_id`, `channel_id`)")
                db.execSql("CREATE TABLE IF NOT EXISTS `channel_tvg_bindings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channel_id` INTEGER NOT NULL, `tvg_channel_id` INTEGER NOT NULL, `is_tvg_updated` INTEGER NOT NULL, FOREIGN KEY(`channel_id`) REFERENCES `channels`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`tvg_channel_id`) REFERENCES `tvg_channels`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // At most one guide binding per channel; a second insert for the same channel
                // conflicts.
                db.execSql("CREATE UNIQUE INDEX IF NOT EXISTS `index_channel_tvg_bindings_channel_id` ON `channel_tvg_bindings` (`channel_id`)")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_channel_tvg_bindings_tvg_channel_id` ON `channel_tvg_bindings` (`tvg_channel_id`)")
                // Deleting either the playlist or the source removes the assignment. A row with a
                // NULL tvg_source_id is kept until its playlist goes.
                db.execSql("CREATE TABLE IF NOT EXISTS `playlist_tvg_source_assignments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_id` INTEGER NOT NULL, `tvg_source_id` INTEGER, `priority` INTEGER NOT NULL, FOREIGN KEY(`playlist_id`) REFERENCES `playlists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`tvg_source_id`) REFERENCES `tvg_sources`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_playlist_tvg_source_assignments_playlist_id` ON `playlist_tvg_source_assignments` (`playlist_id`)")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_playlist_tvg_source_assignments_tvg_source_id` ON `playlist_tvg_source_assignments` (`tvg_source_id`)")
                db.execSql("CREATE TABLE IF NOT EXISTS `last_played_positions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channel_id` INTEGER NOT NULL, `program_start_seconds` INTEGER NOT NULL, `position_ms` INTEGER NOT NULL, `last_update_time` INTEGER NOT NULL, FOREIGN KEY(`channel_id`) REFERENCES `channels`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // One saved position per channel and programme start; storing another for the same
                // pair conflicts.
                db.execSql("CREATE UNIQUE INDEX IF NOT EXISTS `index_last_played_positions_channel_id_program_start_seconds` ON `last_played_positions` (`channel_id`, `program_start_seconds`)")
                // parent_id and channel_id use SET NULL, so a recording outlives both its parent
                // recording and its channel.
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
                db.execSql("CREATE TABLE IF NOT EXISTS `movies` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_id` INTEGER NOT NULL, `category_id` INTEGER, `xc_id` INTEGER, `stalker_id` INTEGER, `stalker_json` TEXT, `name` TEXT NOT NULL, `url` TEXT, `image` TEXT, `rating` REAL, `added_time` INTEGER, `drm_scheme` TEXT, `drm_license_url` TEXT, `position_in_category` INTEGER, `audio_track_selection` TEXT, `video_track_selection` TEXT, `closed_captions_selection` TEXT, `display_mode` INTEGER NOT NULL, `audio_offset` INTEGER, `is_favorite` INTEGER, `last_turn_on_time` INTEGER, `last_played_position_ms` INTEGER, `duration_ms` INTEGER, `deleted_time` INTEGER, FOREIGN KEY(`playlist_id`) REFERENCES `playlists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`category_id`) REFERENCES `movie_categories`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_movies_playlist_id` ON `movies` (`playlist_id`)")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_movies_category_id` ON `movies` (`category_id`)")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_movies_stalker_id` ON `movies` (`stalker_id`)")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_movies_is_favorite` ON `movies` (`is_favorite`)")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_movies_last_turn_on_time` ON `movies` (`last_turn_on_time`)")
                // This uses the same external-content setup as channels_fts, with only name
                // indexed. The four triggers below keep it in sync and must stay in this
                // BEFORE/AFTER order.
                db.execSql("CREATE VIRTUAL TABLE IF NOT EXISTS `movies_fts` USING FTS4(`name` TEXT NOT NULL, tokenize=unicode61, content=`movies`)")
                db.execSql("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_movies_fts_BEFORE_UPDATE BEFORE UPDATE ON `movies` BEGIN DELETE FROM `movies_fts` WHERE `docid`=OLD.`rowid`; END")
                db.execSql("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_movies_fts_BEFORE_DELETE BEFORE DELETE ON `movies` BEGIN DELETE FROM `movies_fts` WHERE `docid`=OLD.`rowid`; END")
                db.execSql("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_movies_fts_AFTER_UPDATE AFTER UPDATE ON `movies` BEGIN INSERT INTO `movies_fts`(`docid`, `name`) VALUES (NEW.`rowid`, NEW.`name`); END")
                db.execSql("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_movies_fts_AFTER_INSERT AFTER INSERT ON `movies` BEGIN INSERT INTO `movies_fts`(`docid`, `name`) VALUES (NEW.`rowid`, NEW.`name`); END")
                db.execSql("CREATE TABLE IF NOT EXISTS `series_categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_id` INTEGER NOT NULL, `xc_id` INTEGER, `stalker_id` INTEGER, `stalker_genre_id` INTEGER, `stalker_type` TEXT, `item_count` INTEGER, `name` TEXT NOT NULL, `is_visible` INTEGER NOT NULL, `manual_position` INTEGER, `position_in_playlist` INTEGER, `max_series_last_modified_time` INTEGER, `deleted_time` INTEGER, FOREIGN KEY(`playlist_id`) REFERENCES `playlists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_series_categories_playlist_id` ON `series_categories` (`playlist_id`)")
                db.execSql("CREATE TABLE IF NOT EXISTS `series` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_id` INTEGER NOT NULL, `category_id` INTEGER, `xc_id` INTEGER, `stalker_id` INTEGER, `stalker_json` TEXT, `name` TEXT NOT NULL, `image` TEXT, `rating` REAL, `last_modified_time` INTEGER, `position_in_category` INTEGER, `audio_track_selection` TEXT, `video_track_selection` TEXT, `closed_captions_selection` TEXT, `display_mode` INTEGER NOT NULL, `audio_offset` INTEGER, `is_favorite` INTEGER, `last_turn_on_time` INTEGER, `last_episode_xc_id` INTEGER, `deleted_time` INTEGER, FOREIGN KEY(`playlist_id`) REFERENCES `playlists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`category_id`) REFERENCES `series_categories`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_series_playlist_id` ON `series` (`playlist_id`)")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_series_category_id` ON `series` (`category_id`)")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_series_stalker_id` ON `series` (`stalker_id`)")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_series_is_favorite` ON `series` (`is_favorite`)")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_series_last_turn_on_time` ON `series` (`last_turn_on_time`)")
                // This is the same external-content index as movies_fts, kept in sync by the four
                // triggers below.
                db.execSql("CREATE VIRTUAL TABLE IF NOT EXISTS `series_fts` USING FTS4(`name` TEXT NOT NULL, tokenize=unicode61, content=`series`)")
                db.execSql("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_series_fts_BEFORE_UPDATE BEFORE UPDATE ON `series` BEGIN DELETE FROM `series_fts` WHERE `docid`=OLD.`rowid`; END")
                db.execSql("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_series_fts_BEFORE_DELETE BEFORE DELETE ON `series` BEGIN DELETE FROM `series_fts` WHERE `docid`=OLD.`rowid`; END")
                db.execSql("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_series_fts_AFTER_UPDATE AFTER UPDATE ON `series` BEGIN INSERT INTO `series_fts`(`docid`, `name`) VALUES (NEW.`rowid`, NEW.`name`); END")
                db.execSql("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_series_fts_AFTER_INSERT AFTER INSERT ON `series` BEGIN INSERT INTO `series_fts`(`docid`, `name`) VALUES (NEW.`rowid`, NEW.`name`); END")
                db.execSql("CREATE TABLE IF NOT EXISTS `episode_last_played_positions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `series_id` INTEGER NOT NULL, `episode_xc_id` INTEGER NOT NULL, `position_ms` INTEGER NOT NULL, `duration_ms` INTEGER NOT NULL, FOREIGN KEY(`series_id`) REFERENCES `series`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // One position per episode within a series, and deleting the series removes all of
                // them.
                db.execSql("CREATE UNIQUE INDEX IF NOT EXISTS `index_episode_last_played_positions_series_id_episode_xc_id` ON `episode_last_played_positions` (`series_id`, `episode_xc_id`)")
                db.execSql("CREATE TABLE IF NOT EXISTS `search_queries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL, `time` INTEGER NOT NULL)")
                // Each query text is stored once; inserting the same text again conflicts with the
                // existing row.
                db.execSql("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_queries_query` ON `search_queries` (`query`)")
                db.execSql("CREATE TABLE IF NOT EXISTS `dummy` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `column1` INTEGER NOT NULL, `column2` INTEGER NOT NULL)")
                db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Room compares this hash with the one it expects when it opens the database.
                // Changing any statement in this branch without the matching hash makes opening
                // fail. The row id is fixed, so INSERT OR REPLACE keeps exactly one row.
                db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a965950a9bc5f03804c2bb1802ba2c4a')")
            }
            else -> {
                // tvg_channel_id has no foreign key; tvg_channels exists only in the main
                // database, and SQLite cannot enforce keys across database files. Programmes here
                // are therefore not removed when a guide channel is deleted.
                db.execSql("CREATE TABLE IF NOT EXISTS `tvg_programs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tvg_channel_id` INTEGER NOT NULL, `start_epoch_seconds` INTEGER NOT NULL, `stop_epoch_seconds` INTEGER NOT NULL, `title` TEXT NOT NULL, `desc` TEXT NOT NULL, `title_length` INTEGER, `desc_length` INTEGER)")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_tvg_programs_tvg_channel_id` ON `tvg_programs` (`tvg_channel_id`)")
                // This uses the same external-content setup. Both title and desc are indexed, so a
                // match in either column finds the programme.
                db.execSql("CREATE VIRTUAL TABLE IF NOT EXISTS `tvg_programs_fts` USING FTS4(`title` TEXT NOT NULL, `desc` TEXT NOT NULL, tokenize=unicode61, content=`tvg_programs`)")
                db.execSql("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_tvg_programs_fts_BEFORE_UPDATE BEFORE UPDATE ON `tvg_programs` BEGIN DELETE FROM `tvg_programs_fts` WHERE `docid`=OLD.`rowid`; END")
                db.execSql("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_tvg_programs_fts_BEFORE_DELETE BEFORE DELETE ON `tvg_programs` BEGIN DELETE FROM `tvg_programs_fts` WHERE `docid`=OLD.`rowid`; END")
                db.execSql("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_tvg_programs_fts_AFTER_UPDATE AFTER UPDATE ON `tvg_programs` BEGIN INSERT INTO `tvg_programs_fts`(`docid`, `title`, `desc`) VALUES (NEW.`rowid`, NEW.`title`, NEW.`desc`); END")
                db.execSql("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_tvg_programs_fts_AFTER_INSERT AFTER INSERT ON `tvg_programs` BEGIN INSERT INTO `tvg_programs_fts`(`docid`, `title`, `desc`) VALUES (NEW.`rowid`, NEW.`title`, NEW.`desc`); END")
                db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // This hash covers only the guide schema and is independent of the main one, so
                // each branch must stay in step with its own hash.
                db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '97b8ae61511d34ae189da8a3a7bd75a1')")
            }
        }
    }
}
