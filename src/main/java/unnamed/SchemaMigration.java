/*
 * Applies one numbered step of the app database's schema migrations, chosen by the version field,
 * by running a fixed list of SQL statements through execSql. Most steps add columns with ALTER
 * TABLE. Others create tables and their indexes, build full-text tables, or rebuild a table by
 * creating a new copy, copying the rows, dropping the old table and renaming the copy. The start
 * and end versions are only handed to RangedAction; this class reads nothing but version. Steps
 * that build on one another, such as those altering tables that other steps create, must run in
 * the order their schema history needs.
 */
package unnamed;

import static unnamed.AppDatabaseSql.execSql;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The start and end versions go only to RangedAction, and version alone picks the branch, so the
 * three numbers are independent here. For example, constructing it with version 10 runs only the
 * single ALTER TABLE that adds user_tvg_url to playlists, whatever the range passed.
 */
public final class SchemaMigration extends RangedAction {

    /**
     * Key for the switch in apply. The values 0 to 28 each have their own case, and any other
     * value, including a negative one or anything above 28, runs the default branch.
     */
    public final int version;

    /**
     * Neither the range nor version is checked here, so a mismatch between them is not caught by
     * this class.
     */
    public SchemaMigration(int startVersion, int endVersion, int version) {
        super(startVersion, endVersion);
        this.version = version;
    }

    /**
     * Runs every statement of the chosen case in order and then returns at once; the continuation
     * is never used, so the method never suspends. If a statement throws, the remaining statements
     * of that case are skipped and the exception leaves this method.
     */
    @Override
    public final Object apply(AppDatabase db, Continuation<? super Unit> continuation) {
        //noinspection SwitchIntDef
        switch (version) {
            // A NOT NULL column added with ALTER TABLE needs a non-null default in SQLite, so each
            // existing channel row receives that default value.
            case 0:
                execSql(db, "ALTER TABLE channels ADD COLUMN blocked_tvg_ids TEXT NOT NULL DEFAULT \"\"");
                break;
            // Same pattern as case 0, applied to tvg_channels, so rows already present get the
            // default in the new NOT NULL column.
            case 1:
                execSql(db, "ALTER TABLE tvg_channels ADD COLUMN xmltv_channel_id TEXT NOT NULL DEFAULT \"\"");
                break;
            // All four columns are nullable with a NULL default, so existing channels read NULL in
            // each of them until a value is written.
            case 2:
                execSql(db, "ALTER TABLE channels ADD COLUMN audio_decoder_priority INTEGER DEFAULT NULL");
                execSql(db, "ALTER TABLE channels ADD COLUMN video_decoder_priority INTEGER DEFAULT NULL");
                execSql(db, "ALTER TABLE channels ADD COLUMN is_amlogic_fix_enabled INTEGER DEFAULT NULL");
                execSql(db, "ALTER TABLE channels ADD COLUMN use_external_player INTEGER DEFAULT NULL");
                break;
            // audio_offset is nullable, so existing rows read NULL in it.
            case 3:
                execSql(db, "ALTER TABLE channels ADD COLUMN audio_offset INTEGER DEFAULT NULL");

                // Unlike audio_offset, is_visible is NOT NULL with default 1, so every channel
                // that already exists reads 1 after this statement.
                execSql(db, "ALTER TABLE channels ADD COLUMN is_visible INTEGER NOT NULL DEFAULT 1");
                // Existing group option rows get 0 here. This statement needs
                // channel_group_options to exist already; otherwise SQLite reports an error for
                // the missing table.
                execSql(db, "ALTER TABLE channel_group_options ADD COLUMN show_channels_from_hidden_groups INTEGER NOT NULL DEFAULT 0");
                break;
            // Both length columns start as NULL on existing program rows.
            case 4:
                execSql(db, "ALTER TABLE tvg_programs ADD COLUMN title_length INTEGER DEFAULT NULL");
                execSql(db, "ALTER TABLE tvg_programs ADD COLUMN desc_length INTEGER DEFAULT NULL");

                // Rebuilding channel_group_options with a unique index
                execSql(db, "CREATE TABLE IF NOT EXISTS `channel_group_options_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `playlist_id` INTEGER NOT NULL, `group_name` TEXT NOT NULL, `prev_sorting` INTEGER NOT NULL, `sorting` INTEGER NOT NULL, `is_visible` INTEGER NOT NULL, `are_favorites_only` INTEGER NOT NULL, `use_external_player` INTEGER, `show_channels_from_hidden_groups` INTEGER NOT NULL)");
                // The unique index is built on the empty new table before the copy, so the copy in
                // the next statement is checked against it row by row.
                execSql(db, "CREATE UNIQUE INDEX `index_channel_group_options_type_playlist_id_group_name_new` ON `channel_group_options_new` (`type`, `playlist_id`, `group_name`)");
                // INSERT OR REPLACE resolves conflicts on the primary key and on the unique (type,
                // playlist_id, group_name) index by deleting the row already copied. If two old
                // rows share the same type, playlist and group name, only the one copied last is
                // left. Every listed column must exist in the old table, or the SELECT fails.
                execSql(db, "INSERT OR REPLACE INTO `channel_group_options_new`(`id`,`type`,`playlist_id`,`group_name`,`prev_sorting`,`sorting`,`is_visible`,`are_favorites_only`,`use_external_player`,`show_channels_from_hidden_groups`) SELECT `id`,`type`,`playlist_id`,`group_name`,`prev_sorting`,`sorting`,`is_visible`,`are_favorites_only`,`use_external_player`,`show_channels_from_hidden_groups` FROM `channel_group_options`");
                // Dropping the old table also drops the indexes defined on it, including its
                // non-unique index on the same three columns.
                execSql(db, "DROP TABLE `channel_group_options`");
                // After the rename, the unique index created on the new table stays attached to it
                // under the name ending in _new.
                execSql(db, "ALTER TABLE `channel_group_options_new` RENAME TO `channel_group_options`");
                // This drop and the recreate on the next line leave the table with the unique
                // index under the plain name, without the _new suffix.
                execSql(db, "DROP INDEX `index_channel_group_options_type_playlist_id_group_name_new`");
                // The index name is free again because the old table's index was dropped along
                // with that table.
                execSql(db, "CREATE UNIQUE INDEX `index_channel_group_options_type_playlist_id_group_name` ON `channel_group_options` (`type`, `playlist_id`, `group_name`)");
                break;
            // Existing playlists get include_vod 1 and existing channels get is_blocked 0, because
            // both columns are NOT NULL with those defaults.
            case 5:
                execSql(db, "ALTER TABLE playlists ADD COLUMN include_vod INTEGER NOT NULL DEFAULT 1");
                execSql(db, "ALTER TABLE channels ADD COLUMN is_blocked INTEGER NOT NULL DEFAULT 0");
                // The two DRM columns are NOT NULL text columns, so existing channel rows take the
                // declared default.
                execSql(db, "ALTER TABLE channels ADD COLUMN drm_scheme TEXT NOT NULL DEFAULT \"\"");
                execSql(db, "ALTER TABLE channels ADD COLUMN drm_license_url TEXT NOT NULL DEFAULT \"\"");
                break;
            // position starts as NULL on every existing playlist, while both sorting columns are
            // NOT NULL and start at 1.
            case 6:
                execSql(db, "ALTER TABLE playlists ADD COLUMN position INTEGER DEFAULT NULL");
                execSql(db, "ALTER TABLE playlists ADD COLUMN prev_groups_sorting INTEGER NOT NULL DEFAULT 1");
                execSql(db, "ALTER TABLE playlists ADD COLUMN groups_sorting INTEGER NOT NULL DEFAULT 1");
                // custom_name and custom_group_name are nullable with a NULL default, so until a
                // value is stored each row keeps only its original name.
                execSql(db, "ALTER TABLE channels ADD COLUMN custom_name TEXT DEFAULT NULL");
                execSql(db, "ALTER TABLE channel_group_options ADD COLUMN custom_group_name TEXT DEFAULT NULL");
                execSql(db, "ALTER TABLE channel_group_options ADD COLUMN position INTEGER DEFAULT NULL");
                break;
            // Every catch-up column added here is nullable and starts as NULL on existing
            // playlists.
            case 7:
                execSql(db, "ALTER TABLE playlists ADD COLUMN server_timezone TEXT DEFAULT NULL");
                execSql(db, "ALTER TABLE playlists ADD COLUMN catchup_type INTEGER DEFAULT NULL");
                execSql(db, "ALTER TABLE playlists ADD COLUMN catchup_days INTEGER DEFAULT NULL");
                execSql(db, "ALTER TABLE playlists ADD COLUMN user_catchup_type INTEGER DEFAULT NULL");
                execSql(db, "ALTER TABLE playlists ADD COLUMN user_catchup_days INTEGER DEFAULT NULL");
                // channels gets its own catchup_days, next to the playlist columns just added, and
                // it also starts as NULL.
                execSql(db, "ALTER TABLE channels ADD COLUMN catchup_days INTEGER DEFAULT NULL");
                break;
            // All three columns start as NULL on existing rows.
            case 8:
                execSql(db, "ALTER TABLE playlists ADD COLUMN catchup_source TEXT DEFAULT NULL");
                execSql(db, "ALTER TABLE playlists ADD COLUMN user_catchup_time_offset INTEGER DEFAULT NULL");
                execSql(db, "ALTER TABLE channels ADD COLUMN user_tvg_time_offset INTEGER DEFAULT NULL");
                break;
            case 9:
                execSql(db, "ALTER TABLE channels ADD COLUMN catchup_type INTEGER DEFAULT NULL");
                // The foreign key declares ON DELETE CASCADE, so deleting a channel removes its
                // saved positions wherever SQLite enforces foreign keys.
                execSql(db, "CREATE TABLE IF NOT EXISTS `last_played_positions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channel_id` INTEGER NOT NULL, `program_start_seconds` INTEGER NOT NULL, `position_ms` INTEGER NOT NULL, `last_update_time` INTEGER NOT NULL, FOREIGN KEY(`channel_id`) REFERENCES `channels`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)");
                // The unique index on the next line already begins with channel_id, but this
                // separate index on channel_id alone is created as well.
                execSql(db, "CREATE INDEX IF NOT EXISTS `index_last_played_positions_channel_id` ON `last_played_positions` (`channel_id`)");
                // Permits at most one row per channel_id and program_start_seconds pair. A second
                // insert with the same pair conflicts with the first.
                execSql(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_last_played_positions_channel_id_program_start_seconds` ON `last_played_positions` (`channel_id`, `program_start_seconds`)");
                break;
            // Nullable, so existing playlists read NULL in it.
            case 10:
                execSql(db, "ALTER TABLE playlists ADD COLUMN user_tvg_url TEXT DEFAULT NULL");
                break;
            // NOT NULL with default 0, so every existing channel reads 0 in is_vod.
            case 11:
                execSql(db, "ALTER TABLE channels ADD COLUMN is_vod INTEGER NOT NULL DEFAULT 0");
                break;
            // The drop discards every stored program row together with the indexes on that table,
            // and no statement in this case recreates it.
            case 12:
                execSql(db, "DROP TABLE `tvg_programs`");
                break;
            case 13:
                // content=`channels` makes this an external-content FTS4 table. It reads name and
                // custom_name from channels, and its index has to be kept in step with that table.
                execSql(db, "CREATE VIRTUAL TABLE IF NOT EXISTS `channels_fts` USING FTS4(`name` TEXT NOT NULL, `custom_name` TEXT, tokenize=unicode61, content=`channels`)");
                // The special 'rebuild' insert makes FTS4 refill the full-text index from every
                // row currently in channels. Without it, the new virtual table would return no
                // matches for rows that already exist.
                execSql(db, "INSERT INTO channels_fts(channels_fts) VALUES('rebuild')");
                break;
            // Nullable, so existing channels start with NULL.
            case 14:
                execSql(db, "ALTER TABLE channels ADD COLUMN server_timezone TEXT DEFAULT NULL");
                break;
            // Nullable, unlike the NOT NULL is_blocked on channels, so existing group options read
            // NULL rather than 0.
            case 15:
                execSql(db, "ALTER TABLE channel_group_options ADD COLUMN is_blocked INTEGER DEFAULT NULL");
                break;
            // Rebuilds playlists and then channels, because ALTER TABLE cannot add foreign keys to
            // an existing table. Playlists goes first, so by the time channels_new is created,
            // `playlists` already names the rebuilt table, which its foreign key references.
            case 16:
                // Rebuilding playlists
                execSql(db, "CREATE TABLE IF NOT EXISTS `playlists_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `is_enabled` INTEGER NOT NULL, `auto_update` INTEGER NOT NULL, `include_vod` INTEGER NOT NULL, `is_expanded` INTEGER NOT NULL, `channel_count` INTEGER NOT NULL, `tvg_urls` TEXT NOT NULL, `tvg_shift` INTEGER NOT NULL, `server_timezone` TEXT, `catchup_type` INTEGER, `catchup_days` INTEGER, `catchup_source` TEXT, `user_catchup_type` INTEGER, `user_catchup_days` INTEGER, `user_catchup_time_offset` INTEGER, `is_visible_in_all_channels` INTEGER NOT NULL, `is_visible_in_all_favorites` INTEGER NOT NULL, `logos_priority` INTEGER NOT NULL, `prev_groups_sorting` INTEGER NOT NULL, `groups_sorting` INTEGER NOT NULL, `main_tvg_source_id` INTEGER, `additional_tvg_source_id` INTEGER, `use_default_as_main_tvg_source` INTEGER NOT NULL, `use_default_as_additional_tvg_source` INTEGER NOT NULL, `position` INTEGER, FOREIGN KEY(`main_tvg_source_id`) REFERENCES `tvg_sources`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL, FOREIGN KEY(`additional_tvg_source_id`) REFERENCES `tvg_sources`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL)");
                // Copies rows by explicit column names, keeping each id. Any column of the old
                // table not listed is not carried over. Each listed column must exist in the old
                // table, or the SELECT fails and the rest of this case does not run.
                execSql(db, "INSERT INTO playlists_new (`id`, `name`, `url`, `is_enabled`, `auto_update`, `include_vod`, `is_expanded`, `channel_count`, `tvg_urls`, `tvg_shift`, `server_timezone`, `catchup_type`, `catchup_days`, `catchup_source`, `user_catchup_type`, `user_catchup_days`, `user_catchup_time_offset`, `is_visible_in_all_channels`, `is_visible_in_all_favorites`, `logos_priority`, `prev_groups_sorting`, `groups_sorting`, `main_tvg_source_id`, `additional_tvg_source_id`, `use_default_as_main_tvg_source`, `use_default_as_additional_tvg_source`, `position`) SELECT `id`, `name`, `url`, `is_enabled`, `auto_update`, `include_vod`, `is_expanded`, `channel_count`, `tvg_urls`, `tvg_shift`, `server_timezone`, `catchup_type`, `catchup_days`, `catchup_source`, `user_catchup_type`, `user_catchup_days`, `user_catchup_time_offset`, `is_visible_in_all_channels`, `is_visible_in_all_favorites`, `logos_priority`, `prev_groups_sorting`, `groups_sorting`, `main_tvg_source_id`, `additional_tvg_source_id`, `use_default_as_main_tvg_source`, `use_default_as_additional_tvg_source`, `position` FROM playlists");
                // Dropping the old table also drops its indexes, which is why the two indexes are
                // created again after the rename.
                execSql(db, "DROP TABLE playlists");
                execSql(db, "ALTER TABLE playlists_new RENAME TO playlists");
                // The IF NOT EXISTS indexes are created after the rename, so they attach to the
                // final playlists table under their plain names.
                execSql(db, "CREATE INDEX IF NOT EXISTS `index_playlists_main_tvg_source_id` ON `playlists` (`main_tvg_source_id`)");
                execSql(db, "CREATE INDEX IF NOT EXISTS `index_playlists_additional_tvg_source_id` ON `playlists` (`additional_tvg_source_id`)");

                // Rebuilding channels
                execSql(db, "CREATE TABLE IF NOT EXISTS `channels_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `custom_name` TEXT, `url` TEXT NOT NULL, `logo` TEXT NOT NULL, `group` TEXT NOT NULL, `tvg_id` TEXT NOT NULL, `tvg_name` TEXT NOT NULL, `tvg_shift` INTEGER NOT NULL, `tvg_ch_no` INTEGER NOT NULL, `drm_scheme` TEXT NOT NULL, `drm_license_url` TEXT NOT NULL, `server_timezone` TEXT, `catchup_type` INTEGER, `catchup_days` INTEGER, `is_vod` INTEGER NOT NULL, `position_in_playlist` INTEGER NOT NULL, `is_visible` INTEGER NOT NULL, `is_blocked` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, `last_turn_on_time` INTEGER NOT NULL, `last_group_type_id` INTEGER NOT NULL, `last_group_playlist_id` INTEGER NOT NULL, `watch_time` INTEGER NOT NULL, `audio_track_selection` TEXT, `closed_captions_selection` TEXT, `display_mode` INTEGER NOT NULL, `audio_offset` INTEGER, `user_tvg_id` TEXT NOT NULL, `user_tvg_source_type` INTEGER, `user_tvg_time_offset` INTEGER, `blocked_tvg_ids` TEXT NOT NULL, `audio_decoder_priority` INTEGER, `video_decoder_priority` INTEGER, `use_external_player` INTEGER, FOREIGN KEY(`playlist_id`) REFERENCES `playlists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)");
                // Keeps each channel id, so rows in other tables that point at channels by id
                // still match after the swap. Old channel columns left out of this list, such as
                // any added earlier but not declared in channels_new, are discarded.
                execSql(db, "INSERT INTO channels_new (`id`, `playlist_id`, `name`, `custom_name`, `url`, `logo`, `group`, `tvg_id`, `tvg_name`, `tvg_shift`, `tvg_ch_no`, `drm_scheme`, `drm_license_url`, `server_timezone`, `catchup_type`, `catchup_days`, `is_vod`, `position_in_playlist`, `is_visible`, `is_blocked`, `is_favorite`, `last_turn_on_time`, `last_group_type_id`, `last_group_playlist_id`, `watch_time`, `audio_track_selection`, `closed_captions_selection`, `display_mode`, `audio_offset`, `user_tvg_id`, `user_tvg_source_type`, `user_tvg_time_offset`, `blocked_tvg_ids`, `audio_decoder_priority`, `video_decoder_priority`, `use_external_player`) SELECT `id`, `playlist_id`, `name`, `custom_name`, `url`, `logo`, `group`, `tvg_id`, `tvg_name`, `tvg_shift`, `tvg_ch_no`, `drm_scheme`, `drm_license_url`, `server_timezone`, `catchup_type`, `catchup_days`, `is_vod`, `position_in_playlist`, `is_visible`, `is_blocked`, `is_favorite`, `last_turn_on_time`, `last_group_type_id`, `last_group_playlist_id`, `watch_time`, `audio_track_selection`, `closed_captions_selection`, `display_mode`, `audio_offset`, `user_tvg_id`, `user_tvg_source_type`, `user_tvg_time_offset`, `blocked_tvg_ids`, `audio_decoder_priority`, `video_decoder_priority`, `use_external_player` FROM channels");
                // Dropping channels also drops its indexes. The playlist_id index is recreated
                // below.
                execSql(db, "DROP TABLE channels");
                execSql(db, "ALTER TABLE channels_new RENAME TO channels");
                // The index on the foreign key column speeds up lookups of channels by
                // playlist_id.
                execSql(db, "CREATE INDEX IF NOT EXISTS `index_channels_playlist_id` ON `channels` (`playlist_id`)");
                break;
            // Existing playlists read 0 in the new NOT NULL column.
            case 17:
                execSql(db, "ALTER TABLE playlists ADD COLUMN is_vod INTEGER NOT NULL DEFAULT 0");
                break;
            // Nullable, so existing channels start with NULL.
            case 18:
                execSql(db, "ALTER TABLE channels ADD COLUMN catchup_source TEXT DEFAULT NULL");
                break;
            case 19:
                // channel_id is nullable with ON DELETE SET NULL, so deleting a channel keeps its
                // recordings and clears the link. original_channel_name is NOT NULL and keeps the
                // channel name on the recording after that link is cleared.
                execSql(db, "CREATE TABLE IF NOT EXISTS `recordings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `start_seconds` INTEGER NOT NULL, `stop_seconds` INTEGER NOT NULL, `file_path` TEXT NOT NULL, `channel_id` INTEGER, `original_channel_name` TEXT NOT NULL, `program_start_seconds` INTEGER, `program_stop_seconds` INTEGER, `program_title` TEXT, `program_desc` TEXT, `last_played_position_ms` INTEGER NOT NULL, `is_started` INTEGER NOT NULL, `status` INTEGER NOT NULL, `audio_track_selection` TEXT, `closed_captions_selection` TEXT, `display_mode` INTEGER NOT NULL, `audio_offset` INTEGER, FOREIGN KEY(`channel_id`) REFERENCES `channels`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL)");
                // The index on the foreign key column supports lookups of recordings by
                // channel_id.
                execSql(db, "CREATE INDEX IF NOT EXISTS `index_recordings_channel_id` ON `recordings` (`channel_id`)");
                break;
            case 20:
                // Reminders cascade on channel deletion, unlike recordings, so removing a channel
                // also removes its reminders where foreign keys are enforced.
                execSql(db, "CREATE TABLE IF NOT EXISTS `reminders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channel_id` INTEGER NOT NULL, `group_type_id` INTEGER NOT NULL, `group_playlist_id` INTEGER NOT NULL, `program_start_seconds` INTEGER NOT NULL, `program_stop_seconds` INTEGER NOT NULL, `program_title` TEXT NOT NULL, `program_desc` TEXT NOT NULL, FOREIGN KEY(`channel_id`) REFERENCES `channels`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)");
                execSql(db, "CREATE INDEX IF NOT EXISTS `index_reminders_channel_id` ON `reminders` (`channel_id`)");
                break;
            case 21:
                // Both visibility columns are NOT NULL with default 1, so every existing playlist
                // starts visible in both lists.
                execSql(db, "ALTER TABLE playlists ADD COLUMN is_visible_in_all_channels INTEGER NOT NULL DEFAULT 1");
                execSql(db, "ALTER TABLE playlists ADD COLUMN is_visible_in_all_favorites INTEGER NOT NULL DEFAULT 1");

                // IF NOT EXISTS makes this a no-op when channel_group_options is already present.
                // In that case the next statement fails if the same-named index already exists,
                // because it has no IF NOT EXISTS.
                execSql(db, "CREATE TABLE IF NOT EXISTS `channel_group_options` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `playlist_id` INTEGER NOT NULL, `group_name` TEXT NOT NULL, `prev_sorting` INTEGER NOT NULL, `sorting` INTEGER NOT NULL, `is_visible` INTEGER NOT NULL, `are_favorites_only` INTEGER NOT NULL)");
                // This index is not unique, so several rows may share the same type, playlist and
                // group name.
                execSql(db, "CREATE INDEX `index_channel_group_options_type_playlist_id_group_name` ON `channel_group_options` (`type`, `playlist_id`, `group_name`)");

                // Rows cascade away with their channel. The table is keyed by its own id, and no
                // unique index is declared, so the same channel may hold several rows.
                execSql(db, "CREATE TABLE IF NOT EXISTS `channel_manual_positions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channel_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `playlist_id` INTEGER NOT NULL, `group_name` TEXT NOT NULL, `position` INTEGER NOT NULL, FOREIGN KEY(`channel_id`) REFERENCES `channels`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)");
                // Neither index here uses IF NOT EXISTS, so running this case on a database that
                // already has them raises an error.
                execSql(db, "CREATE INDEX `index_channel_manual_positions_channel_id` ON `channel_manual_positions` (`channel_id`)");
                execSql(db, "CREATE INDEX `index_channel_manual_positions_type_playlist_id_group_name` ON `channel_manual_positions` (`type`, `playlist_id`, `group_name`)");
                break;
            // Existing playlists read 0 in xc_login.
            case 22:
                execSql(db, "ALTER TABLE playlists ADD COLUMN xc_login INTEGER NOT NULL DEFAULT 0");
                break;
            case 23:
                // Same row layout as reminders plus last_turn_on_time, and it also cascades on
                // channel deletion.
                execSql(db, "CREATE TABLE IF NOT EXISTS `history_programs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channel_id` INTEGER NOT NULL, `group_type_id` INTEGER NOT NULL, `group_playlist_id` INTEGER NOT NULL, `program_start_seconds` INTEGER NOT NULL, `program_stop_seconds` INTEGER NOT NULL, `program_title` TEXT NOT NULL, `program_desc` TEXT NOT NULL, `last_turn_on_time` INTEGER NOT NULL, FOREIGN KEY(`channel_id`) REFERENCES `channels`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)");
                execSql(db, "CREATE INDEX IF NOT EXISTS `index_history_programs_channel_id` ON `history_programs` (`channel_id`)");
                break;
            // Nullable, so existing recordings keep NULL in custom_recording_name.
            case 24:
                execSql(db, "ALTER TABLE recordings ADD COLUMN custom_recording_name TEXT DEFAULT NULL");
                break;
            case 25:
                // Same layout and cascade rule as the reminders table.
                execSql(db, "CREATE TABLE IF NOT EXISTS `my_programs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channel_id` INTEGER NOT NULL, `group_type_id` INTEGER NOT NULL, `group_playlist_id` INTEGER NOT NULL, `program_start_seconds` INTEGER NOT NULL, `program_stop_seconds` INTEGER NOT NULL, `program_title` TEXT NOT NULL, `program_desc` TEXT NOT NULL, FOREIGN KEY(`channel_id`) REFERENCES `channels`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)");
                execSql(db, "CREATE INDEX IF NOT EXISTS `index_my_programs_channel_id` ON `my_programs` (`channel_id`)");
                break;
            // Both columns are nullable and start as NULL on existing playlists.
            case 26:
                execSql(db, "ALTER TABLE playlists ADD COLUMN expiration_date INTEGER DEFAULT NULL");
                execSql(db, "ALTER TABLE playlists ADD COLUMN max_connections INTEGER DEFAULT NULL");
                break;
            case 27:
                // Categories cascade away with their playlist. xc_id is nullable, so a category
                // may have no value in it.
                execSql(db, "CREATE TABLE IF NOT EXISTS `movie_categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_id` INTEGER NOT NULL, `xc_id` INTEGER, `name` TEXT NOT NULL, FOREIGN KEY(`playlist_id`) REFERENCES `playlists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)");
                execSql(db, "CREATE INDEX IF NOT EXISTS `index_movie_categories_playlist_id` ON `movie_categories` (`playlist_id`)");

                // Movies cascade with their playlist. When a category is deleted, category_id
                // becomes NULL, so the movie is kept without a category. display_mode is the only
                // NOT NULL column besides the keys and name.
                execSql(db, "CREATE TABLE IF NOT EXISTS `movies` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_id` INTEGER NOT NULL, `category_id` INTEGER, `xc_id` INTEGER, `name` TEXT NOT NULL, `url` TEXT, `image` TEXT, `rating` REAL, `added_time` INTEGER, `position_in_playlist` INTEGER, `audio_track_selection` TEXT, `closed_captions_selection` TEXT, `display_mode` INTEGER NOT NULL, `audio_offset` INTEGER, `is_favorite` INTEGER, `last_turn_on_time` INTEGER, `last_played_position_ms` INTEGER, `duration_ms` INTEGER, FOREIGN KEY(`playlist_id`) REFERENCES `playlists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE, FOREIGN KEY(`category_id`) REFERENCES `movie_categories`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL)");
                execSql(db, "CREATE INDEX IF NOT EXISTS `index_movies_playlist_id` ON `movies` (`playlist_id`)");
                execSql(db, "CREATE INDEX IF NOT EXISTS `index_movies_category_id` ON `movies` (`category_id`)");

                // Same shape and playlist cascade as movie_categories.
                execSql(db, "CREATE TABLE IF NOT EXISTS `series_categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_id` INTEGER NOT NULL, `xc_id` INTEGER, `name` TEXT NOT NULL, FOREIGN KEY(`playlist_id`) REFERENCES `playlists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)");
                execSql(db, "CREATE INDEX IF NOT EXISTS `index_series_categories_playlist_id` ON `series_categories` (`playlist_id`)");

                // Series follow the same two foreign key rules as movies: they cascade with the
                // playlist and have category_id set to NULL on category deletion.
                execSql(db, "CREATE TABLE IF NOT EXISTS `series` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_id` INTEGER NOT NULL, `category_id` INTEGER, `xc_id` INTEGER, `name` TEXT NOT NULL, `image` TEXT, `rating` REAL, `last_modified_time` INTEGER, `position_in_playlist` INTEGER, `audio_track_selection` TEXT, `closed_captions_selection` TEXT, `display_mode` INTEGER NOT NULL, `audio_offset` INTEGER, `is_favorite` INTEGER, `last_turn_on_time` INTEGER, `last_episode_xc_id` INTEGER, FOREIGN KEY(`playlist_id`) REFERENCES `playlists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE, FOREIGN KEY(`category_id`) REFERENCES `series_categories`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL)");
                execSql(db, "CREATE INDEX IF NOT EXISTS `index_series_playlist_id` ON `series` (`playlist_id`)");
                execSql(db, "CREATE INDEX IF NOT EXISTS `index_series_category_id` ON `series` (`category_id`)");

                // Positions cascade with their series. episode_xc_id is NOT NULL, so each row
                // names one episode.
                execSql(db, "CREATE TABLE IF NOT EXISTS `episode_last_played_positions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `series_id` INTEGER NOT NULL, `episode_xc_id` INTEGER NOT NULL, `position_ms` INTEGER NOT NULL, `duration_ms` INTEGER NOT NULL, FOREIGN KEY(`series_id`) REFERENCES `series`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)");
                execSql(db, "CREATE INDEX IF NOT EXISTS `index_episode_last_played_positions_series_id` ON `episode_last_played_positions` (`series_id`)");
                // Allows at most one stored position per series and episode pair.
                execSql(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_episode_last_played_positions_series_id_episode_xc_id` ON `episode_last_played_positions` (`series_id`, `episode_xc_id`)");

                // Both FTS4 tables use external content from movies and series. No 'rebuild'
                // insert follows here, unlike case 13.
                execSql(db, "CREATE VIRTUAL TABLE IF NOT EXISTS `movies_fts` USING FTS4(`name` TEXT NOT NULL, tokenize=unicode61, content=`movies`)");
                execSql(db, "CREATE VIRTUAL TABLE IF NOT EXISTS `series_fts` USING FTS4(`name` TEXT NOT NULL, tokenize=unicode61, content=`series`)");

                // Existing playlists start with both flags at 0.
                execSql(db, "ALTER TABLE playlists ADD COLUMN is_expanded_in_movies INTEGER NOT NULL DEFAULT 0");
                execSql(db, "ALTER TABLE playlists ADD COLUMN is_expanded_in_series INTEGER NOT NULL DEFAULT 0");
                break;
            case 28:
                // All four sorting columns are NOT NULL and start at 1 on existing playlists,
                // matching groups_sorting in case 6.
                execSql(db, "ALTER TABLE playlists ADD COLUMN prev_movie_groups_sorting INTEGER NOT NULL DEFAULT 1");
                execSql(db, "ALTER TABLE playlists ADD COLUMN movie_groups_sorting INTEGER NOT NULL DEFAULT 1");
                execSql(db, "ALTER TABLE playlists ADD COLUMN prev_series_groups_sorting INTEGER NOT NULL DEFAULT 1");
                execSql(db, "ALTER TABLE playlists ADD COLUMN series_groups_sorting INTEGER NOT NULL DEFAULT 1");

                // Existing movie categories start visible with value 1 and with a NULL position.
                execSql(db, "ALTER TABLE movie_categories ADD COLUMN is_visible INTEGER NOT NULL DEFAULT 1");
                execSql(db, "ALTER TABLE movie_categories ADD COLUMN position INTEGER DEFAULT NULL");

                // Here the DRM columns are nullable with a NULL default, unlike the NOT NULL DRM
                // columns on channels.
                execSql(db, "ALTER TABLE movies ADD COLUMN drm_scheme TEXT DEFAULT NULL");
                execSql(db, "ALTER TABLE movies ADD COLUMN drm_license_url TEXT DEFAULT NULL");

                // Same defaults as the movie categories above: visible 1 and position NULL.
                execSql(db, "ALTER TABLE series_categories ADD COLUMN is_visible INTEGER NOT NULL DEFAULT 1");
                execSql(db, "ALTER TABLE series_categories ADD COLUMN position INTEGER DEFAULT NULL");
                break;
            // Any version value without its own case lands here, so this rebuild runs for every
            // version outside 0 to 28.
            default:
                // Adding stalker_token at playlist, stalker_id at channel
                execSql(db, "CREATE TABLE IF NOT EXISTS `playlists_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `is_vod` INTEGER NOT NULL, `is_enabled` INTEGER NOT NULL, `auto_update` INTEGER NOT NULL, `include_vod` INTEGER NOT NULL, `is_expanded` INTEGER NOT NULL, `is_expanded_in_movies` INTEGER NOT NULL, `is_expanded_in_series` INTEGER NOT NULL, `tvg_urls` TEXT NOT NULL, `tvg_shift` INTEGER NOT NULL, `server_timezone` TEXT, `expiration_date` INTEGER, `max_connections` INTEGER, `catchup_type` INTEGER, `catchup_days` INTEGER, `catchup_source` TEXT, `user_catchup_type` INTEGER, `user_catchup_days` INTEGER, `user_catchup_time_offset` INTEGER, `is_visible_in_all_channels` INTEGER NOT NULL, `is_visible_in_all_favorites` INTEGER NOT NULL, `logos_priority` INTEGER NOT NULL, `prev_groups_sorting` INTEGER NOT NULL, `groups_sorting` INTEGER NOT NULL, `prev_movie_groups_sorting` INTEGER NOT NULL, `movie_groups_sorting` INTEGER NOT NULL, `prev_series_groups_sorting` INTEGER NOT NULL, `series_groups_sorting` INTEGER NOT NULL, `main_tvg_source_id` INTEGER, `additional_tvg_source_id` INTEGER, `use_default_as_main_tvg_source` INTEGER NOT NULL, `use_default_as_additional_tvg_source` INTEGER NOT NULL, `position` INTEGER, `stalker_token` TEXT, FOREIGN KEY(`main_tvg_source_id`) REFERENCES `tvg_sources`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL, FOREIGN KEY(`additional_tvg_source_id`) REFERENCES `tvg_sources`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL)");
                // stalker_token is declared in playlists_new but left out of both column lists.
                // Every copied playlist therefore gets NULL in it. Columns of the old table that
                // are not listed are dropped.
                execSql(db, "INSERT INTO playlists_new (`id`, `name`, `url`, `is_vod`, `is_enabled`, `auto_update`, `include_vod`, `is_expanded`, `is_expanded_in_movies`, `is_expanded_in_series`, `tvg_urls`, `tvg_shift`, `server_timezone`, `expiration_date`, `max_connections`, `catchup_type`, `catchup_days`, `catchup_source`, `user_catchup_type`, `user_catchup_days`, `user_catchup_time_offset`, `is_visible_in_all_channels`, `is_visible_in_all_favorites`, `logos_priority`, `prev_groups_sorting`, `groups_sorting`, `prev_movie_groups_sorting`, `movie_groups_sorting`, `prev_series_groups_sorting`, `series_groups_sorting`, `main_tvg_source_id`, `additional_tvg_source_id`, `use_default_as_main_tvg_source`, `use_default_as_additional_tvg_source`, `position`) SELECT `id`, `name`, `url`, `is_vod`, `is_enabled`, `auto_update`, `include_vod`, `is_expanded`, `is_expanded_in_movies`, `is_expanded_in_series`, `tvg_urls`, `tvg_shift`, `server_timezone`, `expiration_date`, `max_connections`, `catchup_type`, `catchup_days`, `catchup_source`, `user_catchup_type`, `user_catchup_days`, `user_catchup_time_offset`, `is_visible_in_all_channels`, `is_visible_in_all_favorites`, `logos_priority`, `prev_groups_sorting`, `groups_sorting`, `prev_movie_groups_sorting`, `movie_groups_sorting`, `prev_series_groups_sorting`, `series_groups_sorting`, `main_tvg_source_id`, `additional_tvg_source_id`, `use_default_as_main_tvg_source`, `use_default_as_additional_tvg_source`, `position` FROM playlists");
                // Dropping the old table removes its indexes, which the statements after the
                // rename create again.
                execSql(db, "DROP TABLE playlists");
                // After the rename, any table whose foreign key names `playlists`, such as
                // channels, refers to this new table.
                execSql(db, "ALTER TABLE playlists_new RENAME TO playlists");
                // Created after the rename, so the indexes attach to the final table under their
                // plain names.
                execSql(db, "CREATE INDEX IF NOT EXISTS `index_playlists_main_tvg_source_id` ON `playlists` (`main_tvg_source_id`)");
                execSql(db, "CREATE INDEX IF NOT EXISTS `index_playlists_additional_tvg_source_id` ON `playlists` (`additional_tvg_source_id`)");
                // Added with ALTER TABLE instead of a rebuild, so existing channels keep their
                // rows and read NULL in stalker_id.
                execSql(db, "ALTER TABLE channels ADD COLUMN stalker_id INTEGER DEFAULT NULL");
                break;
        }

        // Returned directly because no statement above suspends, so no coroutine resumption
        // through the continuation takes place.
        return UnitValue.INSTANCE;
    }
}
