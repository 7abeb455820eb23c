/*
 * Upgrades the app's SQLite data in numbered steps: each DatabaseMigration carries a step index,
 * and apply runs the one branch of its when that matches, issuing statements against an
 * AppDatabase through execSql and reading rows through db.query cursors. Most table changes follow
 * one pattern: read rows whose meaning will change into the small data classes at the end, create
 * a _new table, copy rows across, drop the old table, rename, then recreate the indices the drop
 * removed. Longer steps live in private helpers, and the companion holds two insert helpers.
 * Several steps also write AppSettings or other process-wide state, so a step changes more than
 * the database.
 */
package unnamed

import ar.zalvilin.core.data.network.stalker.VodItem
import androidx.work.WorkManager
import ar.zalvilin.core.domain.PrefValueWriter
import java.util.UUID

/**
 * start and end are only handed to RangedAction; step alone selects the branch in apply. Any step
 * outside 0 through 28, negatives included, runs the else branch.
 */
internal class DatabaseMigration(
    start: Int,
    end: Int,
    val step: Int,
) : RangedAction(start, end) {
    /**
     * The Java form of [apply], for its state machine (ResumeContinuation12), which passes no
     * database when it resumes and keeps it in its own field.
     */
    @Suppress("UNCHECKED_CAST")
    fun runMigration(db: AppDatabase?, completion: kotlin.coroutines.Continuation<*>): Any? =
        Delays.callSuspending(completion as kotlin.coroutines.Continuation<Any?>) {
            // When db is null the completion is cast to ResumeContinuation12 to read its database
            // field; a null db with any other Continuation type throws ClassCastException at this
            // cast.
            apply(db ?: (completion as ResumeContinuation12).database)
        }

    /**
     * Runs the statements of one step strictly in order, and within a branch later statements rely
     * on earlier ones: indices are created on a table name only after the rebuilt table has been
     * renamed to it, and rows are read into Kotlin lists before the table holding them is dropped.
     */
    override suspend fun apply(db: AppDatabase) {
        // No branch falls through to another; each runs only its own statements, and steps 18, 19,
        // 22, 27 and 28 delegate to private helpers below.
        when (step) {
            // Step 0 pushes group-level blocking down to channels: every (playlist_id, group_name)
            // with is_blocked 1 in channel_group_options is read into a list first, and only after
            // that cursor is closed does each matching channel get is_blocked = 1.
            0 -> {
                val groupsToBlock = buildList {
                    db.query(
                        "SELECT playlist_id, group_name FROM channel_group_options WHERE is_blocked == 1"
                    ).use {
                        // moveToNext returns false at once on an empty result, so with no blocked
                        // options the list stays empty and the step writes nothing.
                        while (it.moveToNext()) {
                            add(
                                BlockedGroup(
                                    playlistId = it.getLong(0),
                                    groupName = it.getString(1)
                                )
                            )
                        }
                    }
                }
                // The group name becomes a SQL string literal with each single quote doubled, so
                // O'Brien is written as 'O''Brien' and compared as O'Brien; playlistId is a Long
                // and goes in unquoted. A channel is blocked only when its `group` text equals the
                // name exactly.
                groupsToBlock.forEach { group ->
                    execSql(
                        db,
                        "UPDATE channels SET is_blocked = 1 " +
                            "WHERE playlist_id == ${group.playlistId} AND `group` == '" +
                            group.groupName.replace("'", "''") + "'"
                    )
                }
            }

            // Step 1 adds nullable columns to movie_categories, series_categories, movies and
            // series, indexes stalker_id on movies and series, then folds a per-group flag into
            // one app-wide setting. DEFAULT NULL means existing rows need no backfill.
            1 -> {
                // SQLite's ALTER TABLE adds one column per statement, hence one call per column;
                // adding a column that already exists makes SQLite report a duplicate column
                // error.
                execSql(db, "ALTER TABLE movie_categories ADD COLUMN stalker_id INTEGER DEFAULT NULL")
                execSql(db, "ALTER TABLE movie_categories ADD COLUMN stalker_genre_id INTEGER DEFAULT NULL")
                execSql(db, "ALTER TABLE movie_categories ADD COLUMN stalker_type TEXT DEFAULT NULL")
                execSql(db, "ALTER TABLE movie_categories ADD COLUMN item_count INTEGER DEFAULT NULL")

                execSql(db, "ALTER TABLE series_categories ADD COLUMN stalker_id INTEGER DEFAULT NULL")
                execSql(db, "ALTER TABLE series_categories ADD COLUMN stalker_genre_id INTEGER DEFAULT NULL")
                execSql(db, "ALTER TABLE series_categories ADD COLUMN stalker_type TEXT DEFAULT NULL")
                execSql(db, "ALTER TABLE series_categories ADD COLUMN item_count INTEGER DEFAULT NULL")

                execSql(db, "ALTER TABLE movies ADD COLUMN stalker_id INTEGER DEFAULT NULL")
                execSql(db, "ALTER TABLE movies ADD COLUMN stalker_json TEXT DEFAULT NULL")

                execSql(db, "ALTER TABLE series ADD COLUMN stalker_id INTEGER DEFAULT NULL")
                execSql(db, "ALTER TABLE series ADD COLUMN stalker_json TEXT DEFAULT NULL")

                // IF NOT EXISTS turns both index creations into no-ops when an index of that name
                // is already present.
                execSql(
                    db,
                    "CREATE INDEX IF NOT EXISTS `index_movies_stalker_id` ON `movies` (`stalker_id`)"
                )

                execSql(
                    db,
                    "CREATE INDEX IF NOT EXISTS `index_series_stalker_id` ON `series` (`stalker_id`)"
                )

                // True when at least one channel_group_options row has
                // show_channels_from_hidden_groups = 1: a single moveToNext answers that, so at
                // most one row is looked at, and an empty result gives false.
                val anyShowsHiddenGroups = db
                    .query("SELECT id FROM channel_group_options WHERE show_channels_from_hidden_groups == 1")
                    .use { it.moveToNext() }

                // The assignment runs in both cases, so a false result overwrites whatever value
                // the setting held before.
                AppSettings.showChannelsFromHiddenGroups = anyShowsHiddenGroups
            }

            // Step 2: SQLite rejects ADD COLUMN for a NOT NULL column without a non-null default,
            // so DEFAULT 1 is required here, and every existing playlist reads back logos_priority
            // 1.
            2 -> {
                execSql(
                    db,
                    "ALTER TABLE playlists ADD COLUMN logos_priority INTEGER NOT NULL DEFAULT 1"
                )
            }

            // Step 3 moves blocking up from channels to groups: a (playlist, group) counts as
            // hidden only when none of its channels is unblocked. Each such group gets an options
            // row with is_blocked = 1, created if missing, and then every channel in any blocked
            // options group has is_blocked cleared, so blocking is held by the group rather than
            // the channel.
            3 -> {
                // Both sets rely on PlaylistGroup's data-class equality over playlistId and
                // groupName, so each pair is stored once per set however many channels share it.
                val hiddenGroups = HashSet<PlaylistGroup>()
                val shownGroups = HashSet<PlaylistGroup>()
                // DISTINCT over the three columns returns one row per distinct is_blocked value of
                // a (playlist, group), so a group with both blocked and unblocked channels yields
                // two rows and lands in both sets.
                db.query("SELECT DISTINCT playlist_id, `group`, is_blocked FROM channels")
                    .use {
                        while (it.moveToNext()) {
                            val playlistId = it.getLong(0)
                            val group = it.getString(1)
                            // Any non-zero value counts as blocked, not only 1.
                            val isBlocked = it.getInt(2) != 0
                            if (isBlocked) {
                                hiddenGroups.add(PlaylistGroup(playlistId, group))
                            } else {
                                shownGroups.add(PlaylistGroup(playlistId, group))
                            }
                        }
                    }
                // Example: playlist 1, group News returns (1, News, 1) and (1, News, 0), so it is
                // in both sets and removeAll drops it; a group Sport returning only (1, Sport, 1)
                // stays hidden.
                hiddenGroups.removeAll(shownGroups)
                // Groups with an empty name are skipped and get no options row. The escaped name
                // is built once and used both in the lookup and in the insert.
                hiddenGroups.forEach { (playlistId, group) ->
                    if (group.isNotEmpty()) {
                        val escapedGroup = group.replace("'", "''")
                        // Takes the id of the first matching options row, or null when no row has
                        // this playlist and name.
                        val optionsId = db.query(
                            "SELECT id FROM channel_group_options WHERE playlist_id == $playlistId" +
                                " AND group_name == '$escapedGroup'"
                        ).use {
                            if (it.moveToNext()) it.getLong(0) else null
                        }
                        // An existing row only has is_blocked set to 1; its other columns,
                        // including type, keep their stored values.
                        if (optionsId != null) {
                            execSql(
                                db,
                                "UPDATE channel_group_options SET is_blocked = 1 " +
                                    "WHERE id == $optionsId"
                            )
                        } else {
                            // A missing row is inserted with type 4, the given playlist and name,
                            // custom_group_name NULL, prev_sorting and sorting 1, is_visible 1,
                            // is_blocked 1, are_favorites_only 0, use_external_player NULL,
                            // show_channels_from_hidden_groups 0 and position NULL, matching the
                            // column list value by value.
                            execSql(
                                db,
                                "INSERT INTO channel_group_options " +
                                    "(`type`, `playlist_id`, `group_name`, `custom_group_name`, `prev_sorting`, `sorting`, `is_visible`, `is_blocked`, `are_favorites_only`, `use_external_player`, `show_channels_from_hidden_groups`, `position`) " +
                                    "VALUES (4, $playlistId, '$escapedGroup'" +
                                    ", NULL, 1, 1, 1, 1, 0, NULL, 0, NULL)"
                            )
                        }
                    }
                }
                // Re-reads every blocked options row after the inserts and updates above, so it
                // covers groups just marked as well as groups already blocked before this step.
                val hiddenGroupsOptions = buildList {
                    db.query(
                        "SELECT playlist_id, group_name FROM channel_group_options WHERE is_blocked == 1"
                    ).use {
                        while (it.moveToNext()) {
                            add(
                                PlaylistGroup(
                                    playlistId = it.getLong(0),
                                    groupName = it.getString(1)
                                )
                            )
                        }
                    }
                }
                // Clears is_blocked on all channels of each blocked group; channels blocked inside
                // groups that remain shown keep their flag, since no statement here touches them.
                hiddenGroupsOptions.forEach { (playlistId, group) ->
                    execSql(
                        db,
                        "UPDATE channels SET is_blocked = 0 " +
                            "WHERE playlist_id == $playlistId AND `group` == '" +
                            group.replace("'", "''") + "'"
                    )
                }
            }

            // Step 4 replaces the text `group` column of channels with ids into a new
            // channel_groups table. It collects channel ids per (playlist, group), inserts one
            // group row per pair and one channel_group_links row per channel, rebuilds channels
            // without `group`, then rewrites options, manual positions and AppSettings from group
            // names to the new ids. groupIds, filled once, maps each old name to its new id in
            // every later phase, so it must be complete before them. history_programs, my_programs
            // and reminders are also rebuilt with all rows copied, so their channel_id foreign
            // keys are declared against the rebuilt channels.
            4 -> {
                // Collect channel ids by playlist group from `channels`
                val previousGroupsMap = mutableMapOf<GroupKey, MutableList<Long>>()
                // Every channel row is read; rows whose group is empty are left out, so those
                // channels get no group row, no link and a NULL original_group_id.
                db.query("SELECT id, playlist_id, `group` FROM channels").use {
                    while (it.moveToNext()) {
                        val id = it.getLong(0)
                        val playlistId = it.getLong(1)
                        val group = it.getString(2)
                        if (group.isNotEmpty()) {
                            // getOrPut creates the list the first time a pair is seen, so ids pile
                            // up per pair in read order; mutableMapOf gives a LinkedHashMap, so
                            // groups are later inserted in first-seen order.
                            previousGroupsMap
                                .getOrPut(GroupKey(playlistId, group)) { ArrayList() }
                                .add(id)
                        }
                    }
                }

                // Create `channel_groups` table
                execSql(
                    db,
                    "CREATE TABLE IF NOT EXISTS `channel_groups` " +
                        "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`playlist_id` INTEGER, " +
                        "`name` TEXT NOT NULL, " +
                        "`is_custom` INTEGER NOT NULL, " +
                        "FOREIGN KEY(`playlist_id`) REFERENCES `playlists`(`id`) " +
                        "ON UPDATE NO ACTION ON DELETE CASCADE)"
                )
                // channel_groups and its index must exist before the inserts below and before the
                // rebuilt channels, links and options tables, whose foreign keys reference it.
                execSql(
                    db,
                    "CREATE INDEX IF NOT EXISTS `index_channel_groups_playlist_id` " +
                        "ON `channel_groups` (`playlist_id`)"
                )

                // Add rows to `channel_groups` from gathered groups
                val groupIds = HashMap<GroupKey, Long>(previousGroupsMap.size)
                // One group row per distinct (playlist, name) pair, with is_custom 0 and the
                // name's single quotes doubled as elsewhere in this class.
                previousGroupsMap.forEach { (group, _) ->
                    execSql(
                        db,
                        "INSERT INTO channel_groups " +
                            "(playlist_id, name, is_custom) " +
                            "VALUES (${group.playlistId}, '" +
                            group.name.replace("'", "''") + "', 0)"
                    )
                    // last_insert_rowid() gives the rowid of the latest successful INSERT, which
                    // for this INTEGER PRIMARY KEY table is the id just assigned; a cursor without
                    // a row gives -1.
                    val id = db.query("SELECT last_insert_rowid()").use {
                        if (it.moveToNext()) it.getLong(0) else -1L
                    }
                    // A pair whose id could not be read stays out of groupIds, and every later
                    // phase skips keys it cannot find, so its channels end with no link and no
                    // group id.
                    if (id != -1L) {
                        groupIds[group] = id
                    }
                }

                // Create `channel_group_links` table
                execSql(
                    db,
                    "CREATE TABLE IF NOT EXISTS `channel_group_links` " +
                        "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`channel_id` INTEGER NOT NULL, " +
                        "`group_id` INTEGER NOT NULL, " +
                        "FOREIGN KEY(`channel_id`) REFERENCES `channels`(`id`) " +
                        "ON UPDATE NO ACTION ON DELETE CASCADE, " +
                        "FOREIGN KEY(`group_id`) REFERENCES `channel_groups`(`id`) " +
                        "ON UPDATE NO ACTION ON DELETE CASCADE)"
                )
                // Indices are created right after the table so links can be looked up by channel
                // or by group; both statements are no-ops if the indices exist.
                execSql(
                    db,
                    "CREATE INDEX IF NOT EXISTS `index_channel_group_links_channel_id` " +
                        "ON `channel_group_links` (`channel_id`)"
                )
                execSql(
                    db,
                    "CREATE INDEX IF NOT EXISTS `index_channel_group_links_group_id` " +
                        "ON `channel_group_links` (`group_id`)"
                )

                // Add rows to `channel_group_links` from gathered links
                previousGroupsMap.forEach { (group, channelIds) ->
                    val groupId = groupIds[group] ?: return@forEach
                    // Each channel row has a single `group` value, so a channel id sits in at most
                    // one list and gets at most one link from this loop.
                    channelIds.forEach { channelId ->
                        execSql(
                            db,
                            "INSERT INTO channel_group_links " +
                                "(channel_id, group_id) " +
                                "VALUES ($channelId, $groupId)"
                        )
                    }
                }

                // Create `channels_new` table
                execSql(
                    db,
                    "CREATE TABLE IF NOT EXISTS `channels_new` (`id` INTEGER " +
                        "PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_id` INTEGER NOT NULL, " +
                        "`stalker_id` INTEGER, `name` TEXT NOT NULL, `custom_name` TEXT, " +
                        "`url` TEXT NOT NULL, `logo` TEXT NOT NULL, " +
                        "`original_group_id` INTEGER, `tvg_id` TEXT NOT NULL, " +
                        "`tvg_name` TEXT NOT NULL, `tvg_shift` INTEGER NOT NULL, " +
                        "`tvg_ch_no` INTEGER NOT NULL, `drm_scheme` TEXT NOT NULL, " +
                        "`drm_license_url` TEXT NOT NULL, `server_timezone` TEXT, " +
                        "`catchup_type` INTEGER, `catchup_days` INTEGER, " +
                        "`catchup_source` TEXT, `is_vod` INTEGER NOT NULL, " +
                        "`position_in_playlist` INTEGER NOT NULL, `is_visible` INTEGER NOT NULL, " +
                        "`is_blocked` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, " +
                        "`last_turn_on_time` INTEGER NOT NULL, `last_group_id` INTEGER, " +
                        "`last_group_type_id` INTEGER NOT NULL, " +
                        "`last_group_playlist_id` INTEGER NOT NULL, `watch_time` INTEGER NOT NULL, " +
                        "`audio_track_selection` TEXT, `closed_captions_selection` TEXT, " +
                        "`display_mode` INTEGER NOT NULL, `audio_offset` INTEGER, " +
                        "`user_tvg_id` TEXT NOT NULL, `user_tvg_source_type` INTEGER, " +
                        "`user_tvg_time_offset` INTEGER, `blocked_tvg_ids` TEXT NOT NULL, " +
                        "`audio_decoder_priority` INTEGER, " +
                        "`video_decoder_priority` INTEGER, `use_external_player` INTEGER, " +
                        "FOREIGN KEY(`playlist_id`) REFERENCES `playlists`(`id`) " +
                        "ON UPDATE NO ACTION ON DELETE CASCADE, " +
                        "FOREIGN KEY(`original_group_id`) REFERENCES `channel_groups`(`id`) " +
                        "ON UPDATE NO ACTION ON DELETE SET NULL, " +
                        "FOREIGN KEY(`last_group_id`) REFERENCES `channel_groups`(`id`) " +
                        "ON UPDATE NO ACTION ON DELETE SET NULL)"
                )

                // Insert content of `channels` table into `channels_new`
                execSql(
                    db,
                    "INSERT INTO `channels_new` " +
                        "(`id`, `playlist_id`, `stalker_id`, `name`, `custom_name`, `url`, " +
                        "`logo`, `original_group_id`, `tvg_id`, `tvg_name`, `tvg_shift`, " +
                        "`tvg_ch_no`, `drm_scheme`, `drm_license_url`, `server_timezone`, " +
                        "`catchup_type`, `catchup_days`, `catchup_source`, `is_vod`, " +
                        "`position_in_playlist`, `is_visible`, `is_blocked`, `is_favorite`, " +
                        "`last_turn_on_time`, `last_group_id`, `last_group_type_id`, " +
                        "`last_group_playlist_id`, `watch_time`, `audio_track_selection`, " +
                        "`closed_captions_selection`, `display_mode`, `audio_offset`, " +
                        "`user_tvg_id`, `user_tvg_source_type`, `user_tvg_time_offset`, " +
                        "`blocked_tvg_ids`, `audio_decoder_priority`, " +
                        "`video_decoder_priority`, `use_external_player`) " +
                        "SELECT `id`, `playlist_id`, `stalker_id`, `name`, `custom_name`, `url`, " +
                        "`logo`, NULL, `tvg_id`, `tvg_name`, `tvg_shift`, " +
                        "`tvg_ch_no`, `drm_scheme`, `drm_license_url`, `server_timezone`, " +
                        "`catchup_type`, `catchup_days`, `catchup_source`, `is_vod`, " +
                        "`position_in_playlist`, `is_visible`, `is_blocked`, `is_favorite`, " +
                        "`last_turn_on_time`, NULL, `last_group_type_id`, " +
                        "`last_group_playlist_id`, `watch_time`, `audio_track_selection`, " +
                        "`closed_captions_selection`, `display_mode`, `audio_offset`, " +
                        "`user_tvg_id`, `user_tvg_source_type`, `user_tvg_time_offset`, " +
                        "`blocked_tvg_ids`, `audio_decoder_priority`, " +
                        "`video_decoder_priority`, `use_external_player` " +
                        "FROM `channels`"
                )

                // Remove `channels` table
                execSql(db, "DROP TABLE `channels`")

                // Rename `channels_new` to `channels`
                execSql(db, "ALTER TABLE `channels_new` RENAME TO `channels`")

                // Create indices of channels
                execSql(
                    db,
                    "CREATE INDEX IF NOT EXISTS `index_channels_playlist_id` " +
                        "ON `channels` (`playlist_id`)"
                )
                // Dropping the old channels table dropped its indices, so each is created again on
                // the renamed table. The copy into channels_new wrote NULL into original_group_id
                // and last_group_id; both are filled by the updates that follow these indices.
                execSql(
                    db,
                    "CREATE INDEX IF NOT EXISTS `index_channels_original_group_id` " +
                        "ON `channels` (`original_group_id`)"
                )
                // After this index, original_group_id is set from each channel's single link by a
                // correlated subquery, which gives NULL for a channel without one, and
                // last_group_id copies that value only where last_group_type_id is 4.
                execSql(
                    db,
                    "CREATE INDEX IF NOT EXISTS `index_channels_last_group_id` " +
                        "ON `channels` (`last_group_id`)"
                )

                // Set original group id from channel_group_links
                execSql(
                    db,
                    "UPDATE channels SET original_group_id = " +
                        "(SELECT group_id FROM channel_group_links WHERE channel_id = channels.id)"
                )

                // Add `last_group_id`
                execSql(
                    db,
                    "UPDATE channels SET last_group_id = " +
                        "original_group_id WHERE last_group_type_id == 4"
                )

                // Collect group ids in `channel_group_options` before creating new table
                val groupIdsByGroupsOptions = HashMap<Long, GroupKey>()
                // Options of type 4 still name their group by text, and the rebuild below drops
                // group_name, so the id-to-key pairs are captured first. Rows with an empty name
                // are not captured; they keep a NULL group_id and are removed by the delete after
                // the rebuild.
                db.query(
                    "SELECT id, playlist_id, group_name " +
                        "FROM channel_group_options WHERE type == 4"
                ).use {
                    while (it.moveToNext()) {
                        val groupOptionsId = it.getLong(0)
                        val playlistId = it.getLong(1)
                        val group = it.getString(2)
                        if (group.isNotEmpty()) {
                            groupIdsByGroupsOptions[groupOptionsId] = GroupKey(playlistId, group)
                        }
                    }
                }

                // Create `channel_group_options_new` table
                execSql(
                    db,
                    "CREATE TABLE IF NOT EXISTS `channel_group_options_new` (`id` INTEGER " +
                        "PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, " +
                        "`playlist_id` INTEGER NOT NULL, `group_id` INTEGER, " +
                        "`custom_group_name` TEXT, `prev_sorting` INTEGER NOT NULL, " +
                        "`sorting` INTEGER NOT NULL, `is_visible` INTEGER NOT NULL, " +
                        "`is_blocked` INTEGER, `are_favorites_only` INTEGER NOT NULL, " +
                        "`use_external_player` INTEGER, `position` INTEGER, FOREIGN KEY(`group_id`) " +
                        "REFERENCES `channel_groups`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)"
                )

                // Insert content of `channel_group_options` table into `channel_group_options_new`
                // except of group_id
                execSql(
                    db,
                    "INSERT INTO `channel_group_options_new` " +
                        "(`id`, `type`, `playlist_id`, `group_id`, `custom_group_name`, " +
                        "`prev_sorting`, `sorting`, `is_visible`, `is_blocked`, `are_favorites_only`, " +
                        "`use_external_player`, `position`) " +
                        "SELECT `id`, `type`, `playlist_id`, NULL, `custom_group_name`, " +
                        "`prev_sorting`, `sorting`, `is_visible`, `is_blocked`, `are_favorites_only`, " +
                        "`use_external_player`, `position` " +
                        "FROM `channel_group_options`"
                )

                // Remove `channel_group_options` table
                execSql(db, "DROP TABLE `channel_group_options`")

                // Rename `channel_group_options_new` to `channel_group_options`
                execSql(db, "ALTER TABLE `channel_group_options_new` RENAME TO `channel_group_options`")

                // Create indices of `channel_group_options`
                execSql(
                    db,
                    "CREATE INDEX IF NOT EXISTS `index_channel_group_options_playlist_id` " +
                        "ON `channel_group_options` (`playlist_id`)"
                )
                // Every row copied into the rebuilt table has group_id NULL; the loop below sets
                // it only for rows whose key has an entry in groupIds.
                execSql(
                    db,
                    "CREATE INDEX IF NOT EXISTS `index_channel_group_options_group_id` " +
                        "ON `channel_group_options` (`group_id`)"
                )

                // Move group ids to `channel_group_options`
                groupIdsByGroupsOptions.forEach { (groupOptionsId, group) ->
                    val groupId = groupIds[group] ?: return@forEach
                    // Both ids are Longs and go into the statement unquoted.
                    execSql(
                        db,
                        "UPDATE channel_group_options " +
                            "SET group_id = $groupId WHERE id == $groupOptionsId"
                    )
                }
                // Deletes type 4 rows that found no group: an empty name, a name no channel used,
                // or a group whose id read failed. Rows of other types keep their NULL group_id.
                execSql(
                    db,
                    "DELETE FROM channel_group_options WHERE type == 4 AND group_id IS NULL"
                )

                // Collect group ids in `channel_manual_positions` before creating new table
                val groupIdsByManualPositions = HashMap<Long, GroupKey>()
                // Same capture as for options: manual positions of type 4 are keyed by their text
                // group before the rebuild drops group_name, and empty names are left out.
                db.query(
                    "SELECT id, playlist_id, group_name " +
                        "FROM channel_manual_positions WHERE type == 4"
                ).use {
                    while (it.moveToNext()) {
                        val manualPositionsId = it.getLong(0)
                        val playlistId = it.getLong(1)
                        val group = it.getString(2)
                        if (group.isNotEmpty()) {
                            groupIdsByManualPositions[manualPositionsId] = GroupKey(playlistId, group)
                        }
                    }
                }

                // Create `channel_manual_positions_new` table
                execSql(
                    db,
                    "CREATE TABLE IF NOT EXISTS `channel_manual_positions_new` (`id` INTEGER " +
                        "PRIMARY KEY AUTOINCREMENT NOT NULL, `channel_id` INTEGER NOT NULL, " +
                        "`type` INTEGER NOT NULL, `playlist_id` INTEGER NOT NULL, " +
                        "`group_id` INTEGER, `position` INTEGER NOT NULL, " +
                        "FOREIGN KEY(`channel_id`) REFERENCES `channels`(`id`) ON UPDATE NO ACTION " +
                        "ON DELETE CASCADE, FOREIGN KEY(`group_id`) " +
                        "REFERENCES `channel_groups`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)"
                )

                // Insert content of `channel_manual_positions` table
                // into `channel_manual_positions_new`
                execSql(
                    db,
                    "INSERT INTO `channel_manual_positions_new` " +
                        "(`id`, `channel_id`, `type`, `playlist_id`, `group_id`, `position`) " +
                        "SELECT `id`, `channel_id`, `type`, `playlist_id`, NULL, `position` " +
                        "FROM `channel_manual_positions`"
                )

                // Remove `channel_manual_positions` table
                execSql(db, "DROP TABLE `channel_manual_positions`")

                // Rename `channel_manual_positions_new` to `channel_manual_positions`
                execSql(db, "ALTER TABLE `channel_manual_positions_new` RENAME TO `channel_manual_positions`")

                // Create indices of `channel_manual_positions`
                execSql(
                    db,
                    "CREATE INDEX IF NOT EXISTS `index_channel_manual_positions_channel_id` " +
                        "ON `channel_manual_positions` (`channel_id`)"
                )
                // The three indices cover channel_id, playlist_id and group_id on the renamed
                // table, since dropping the old table removed its indices.
                execSql(
                    db,
                    "CREATE INDEX IF NOT EXISTS `index_channel_manual_positions_playlist_id` " +
                        "ON `channel_manual_positions` (`playlist_id`)"
                )
                execSql(
                    db,
                    "CREATE INDEX IF NOT EXISTS `index_channel_manual_positions_group_id` " +
                        "ON `channel_manual_positions` (`group_id`)"
                )

                // Move group ids to `channel_manual_positions`
                groupIdsByManualPositions.forEach { (manualPositionsId, group) ->
                    val groupId = groupIds[group] ?: return@forEach
                    // Sets the new group id on each captured manual position whose key was found
                    // in groupIds.
                    execSql(
                        db,
                        "UPDATE channel_manual_positions " +
                            "SET group_id = $groupId WHERE id == $manualPositionsId"
                    )
                }
                // Manual positions of type 4 left without a group are deleted, the same rule as
                // for options above; after this, history_programs, my_programs and reminders are
                // rebuilt one by one with identical columns and all rows copied.
                execSql(
                    db,
                    "DELETE FROM channel_manual_positions WHERE type == 4 AND group_id IS NULL"
                )

                // Create `history_programs_new` table
                execSql(
                    db,
                    "CREATE TABLE IF NOT EXISTS `history_programs_new` (`id` INTEGER " +
                        "PRIMARY KEY AUTOINCREMENT NOT NULL, `channel_id` INTEGER NOT NULL, " +
                        "`program_start_seconds` INTEGER NOT NULL, " +
                        "`program_stop_seconds` INTEGER NOT NULL, " +
                        "`program_title` TEXT NOT NULL, `program_desc` TEXT NOT NULL, " +
                        "`last_turn_on_time` INTEGER NOT NULL, FOREIGN KEY(`channel_id`) " +
                        "REFERENCES `channels`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)"
                )

                // Insert content of `history_programs` table into `history_programs_new`
                execSql(
                    db,
                    "INSERT INTO `history_programs_new` " +
                        "(`id`, `channel_id`, `program_start_seconds`, `program_stop_seconds`, " +
                        "`program_title`, `program_desc`, `last_turn_on_time`) " +
                        "SELECT `id`, `channel_id`, `program_start_seconds`, `program_stop_seconds`, " +
                        "`program_title`, `program_desc`, `last_turn_on_time` " +
                        "FROM `history_programs`"
                )

                // Remove `history_programs` table
                execSql(db, "DROP TABLE `history_programs`")

                // Rename `history_programs_new` to `history_programs`
                execSql(db, "ALTER TABLE `history_programs_new` RENAME TO `history_programs`")

                // Create index of `history_programs`
                execSql(
                    db,
                    "CREATE INDEX IF NOT EXISTS `index_history_programs_channel_id` " +
                        "ON `history_programs` (`channel_id`)"
                )

                // Create `my_programs_new` table
                execSql(
                    db,
                    "CREATE TABLE IF NOT EXISTS `my_programs_new` (`id` INTEGER " +
                        "PRIMARY KEY AUTOINCREMENT NOT NULL, `channel_id` INTEGER NOT NULL, " +
                        "`program_start_seconds` INTEGER NOT NULL, " +
                        "`program_stop_seconds` INTEGER NOT NULL, " +
                        "`program_title` TEXT NOT NULL, `program_desc` TEXT NOT NULL, " +
                        "FOREIGN KEY(`channel_id`) REFERENCES `channels`(`id`) " +
                        "ON UPDATE NO ACTION ON DELETE CASCADE)"
                )

                // Insert content of `my_programs` table into `my_programs_new`
                execSql(
                    db,
                    "INSERT INTO `my_programs_new` " +
                        "(`id`, `channel_id`, `program_start_seconds`, `program_stop_seconds`, " +
                        "`program_title`, `program_desc`) " +
                        "SELECT `id`, `channel_id`, `program_start_seconds`, `program_stop_seconds`, " +
                        "`program_title`, `program_desc` " +
                        "FROM `my_programs`"
                )

                // Remove `my_programs` table
                execSql(db, "DROP TABLE `my_programs`")

                // Rename `my_programs_new` to `my_programs`
                execSql(db, "ALTER TABLE `my_programs_new` RENAME TO `my_programs`")

                // Create index of `my_programs`
                execSql(
                    db,
                    "CREATE INDEX IF NOT EXISTS `index_my_programs_channel_id` " +
                        "ON `my_programs` (`channel_id`)"
                )

                // Create `reminders_new` table
                execSql(
                    db,
                    "CREATE TABLE IF NOT EXISTS `reminders_new` (`id` INTEGER " +
                        "PRIMARY KEY AUTOINCREMENT NOT NULL, `channel_id` INTEGER NOT NULL, " +
                        "`program_start_seconds` INTEGER NOT NULL, " +
                        "`program_stop_seconds` INTEGER NOT NULL, " +
                        "`program_title` TEXT NOT NULL, `program_desc` TEXT NOT NULL, " +
                        "FOREIGN KEY(`channel_id`) REFERENCES `channels`(`id`) " +
                        "ON UPDATE NO ACTION ON DELETE CASCADE)"
                )

                // Insert content of `reminders` table into `reminders_new`
                execSql(
                    db,
                    "INSERT INTO `reminders_new` " +
                        "(`id`, `channel_id`, `program_start_seconds`, `program_stop_seconds`, " +
                        "`program_title`, `program_desc`) " +
                        "SELECT `id`, `channel_id`, `program_start_seconds`, `program_stop_seconds`, " +
                        "`program_title`, `program_desc` " +
                        "FROM `reminders`"
                )

                // Remove `reminders` table
                execSql(db, "DROP TABLE `reminders`")

                // Rename `reminders_new` to `reminders`
                execSql(db, "ALTER TABLE `reminders_new` RENAME TO `reminders`")

                // Create index of `reminders`
                execSql(
                    db,
                    "CREATE INDEX IF NOT EXISTS `index_reminders_channel_id` " +
                        "ON `reminders` (`channel_id`)"
                )

                // When longOption2 equals 4, the saved group is looked up by (longOption3,
                // lastGroupName) in groupIds and lastGroupId receives the new id; with no match,
                // or any other longOption2 value, lastGroupId keeps its earlier value.
                if (AppSettings.longOption2 == 4) {
                    val lastGroupKey = GroupKey(
                        AppSettings.longOption3,
                        AppSettings.lastGroupName
                    )
                    val newGroupId = groupIds[lastGroupKey]
                    if (newGroupId != null) {
                        AppSettings.lastGroupId = newGroupId
                    }
                }
            }

            // Step 5 swaps the single-column playlist_id index of channel_manual_positions for one
            // on (type, playlist_id, channel_id). The CREATE has no IF NOT EXISTS, so it needs
            // that index name to be unused.
            5 -> {
                // IF EXISTS makes the drop a no-op when the old index is absent.
                execSql(db, sql = "DROP INDEX IF EXISTS index_channel_manual_positions_playlist_id")
                execSql(
                    db,
                    sql = "CREATE INDEX `index_channel_manual_positions_type_playlist_id_channel_id` " +
                        "ON `channel_manual_positions` (`type`, `playlist_id`, `channel_id`)"
                )
            }

            // Step 6 creates search_queries with an autoincrement id, the query text and a time.
            6 -> {
                execSql(
                    db,
                    sql = "CREATE TABLE IF NOT EXISTS `search_queries` (`id` INTEGER " +
                        "PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL, " +
                        "`time` INTEGER NOT NULL)"
                )
                // The unique index makes SQLite reject a second plain insert with the same query
                // text; only a conflict clause such as OR REPLACE lets such a row through.
                execSql(
                    db,
                    sql = "CREATE UNIQUE INDEX IF NOT EXISTS " +
                        "`index_search_queries_query` ON `search_queries` (`query`)"
                )
            }

            // Step 7 moves a channel's guide choice from a type number to a foreign key into
            // tvg_sources. It reads playlist settings and channels that have a
            // user_tvg_source_type, rebuilds channels with user_tvg_source_id in that column's
            // place, resolves each channel's id from its playlist, then rebuilds tvg_sources with
            // playlist_id and type and gives each playlist that RemoteClient.isRemote accepts a
            // new source row of its own.
            7 -> {
                // Keyed by playlist id so each channel can look up its playlist's source ids.
                val playlists = mutableMapOf<Long, CategoryTvgState>()
                db
                    .query(
                        sql = "SELECT id, url, main_tvg_source_id, " +
                            "additional_tvg_source_id, use_default_as_main_tvg_source, " +
                            "use_default_as_additional_tvg_source FROM playlists"
                    )
                    .use {
                        while (it.moveToNext()) {
                            // The isNull checks turn SQL NULL source ids into Kotlin null; the two
                            // use_default flags are read as non-zero tests.
                            playlists[it.getLong(0)] = CategoryTvgState(
                                playlistUrl = it.getString(1),
                                mainSourceId = if (it.isNull(2)) null else it.getLong(2),
                                additionalSourceId = if (it.isNull(3)) null else it.getLong(3),
                                useDefaultAsMainSource = it.getInt(4) != 0,
                                useDefaultAsAdditionalSource = it.getInt(5) != 0
                            )
                        }
                    }

                // Read before the rebuild because the rebuilt channels table has no
                // user_tvg_source_type column; channels where it is NULL are not read and end with
                // a NULL user_tvg_source_id.
                val channels = buildList {
                    db
                        .query(
                            sql = "SELECT id, playlist_id, user_tvg_source_type " +
                                "FROM channels WHERE user_tvg_source_type IS NOT NULL"
                        )
                        .use {
                            while (it.moveToNext()) {
                                add(
                                    ChannelData(
                                        channelId = it.getLong(0),
                                        userTvgSourceType = it.getInt(2),
                                        playlistId = it.getLong(1)
                                    )
                                )
                            }
                        }
                }

                // Create `channels_new` table
                execSql(
                    db,
                    "CREATE TABLE IF NOT EXISTS `channels_new` (`id` INTEGER " +
                        "PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_id` INTEGER NOT NULL, " +
                        "`stalker_id` INTEGER, `name` TEXT NOT NULL, `custom_name` TEXT, " +
                        "`url` TEXT NOT NULL, `logo` TEXT NOT NULL, " +
                        "`original_group_id` INTEGER, `tvg_id` TEXT NOT NULL, " +
                        "`tvg_name` TEXT NOT NULL, `tvg_shift` INTEGER NOT NULL, " +
                        "`tvg_ch_no` INTEGER NOT NULL, `drm_scheme` TEXT NOT NULL, " +
                        "`drm_license_url` TEXT NOT NULL, `server_timezone` TEXT, " +
                        "`catchup_type` INTEGER, `catchup_days` INTEGER, " +
                        "`catchup_source` TEXT, `is_vod` INTEGER NOT NULL, " +
                        "`position_in_playlist` INTEGER NOT NULL, `is_visible` INTEGER NOT NULL, " +
                        "`is_blocked` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, " +
                        "`last_turn_on_time` INTEGER NOT NULL, `last_group_id` INTEGER, " +
                        "`last_group_type_id` INTEGER NOT NULL, " +
                        "`last_group_playlist_id` INTEGER NOT NULL, `watch_time` INTEGER NOT NULL, " +
                        "`audio_track_selection` TEXT, `closed_captions_selection` TEXT, " +
                        "`display_mode` INTEGER NOT NULL, `audio_offset` INTEGER, " +
                        "`user_tvg_id` TEXT NOT NULL, `user_tvg_source_id` INTEGER, " +
                        "`user_tvg_time_offset` INTEGER, `blocked_tvg_ids` TEXT NOT NULL, " +
                        "`audio_decoder_priority` INTEGER, " +
                        "`video_decoder_priority` INTEGER, `use_external_player` INTEGER, " +
                        "FOREIGN KEY(`playlist_id`) REFERENCES `playlists`(`id`) " +
                        "ON UPDATE NO ACTION ON DELETE CASCADE, " +
                        "FOREIGN KEY(`original_group_id`) REFERENCES `channel_groups`(`id`) " +
                        "ON UPDATE NO ACTION ON DELETE SET NULL, " +
                        "FOREIGN KEY(`last_group_id`) REFERENCES `channel_groups`(`id`) " +
                        "ON UPDATE NO ACTION ON DELETE SET NULL, " +
                        "FOREIGN KEY(`user_tvg_source_id`) REFERENCES `tvg_sources`(`id`) " +
                        "ON UPDATE NO ACTION ON DELETE SET NULL)"
                )

                // Insert content of `channels` table into `channels_new`
                execSql(
                    db,
                    "INSERT INTO `channels_new` " +
                        "(`id`, `playlist_id`, `stalker_id`, `name`, `custom_name`, `url`, " +
                        "`logo`, `original_group_id`, `tvg_id`, `tvg_name`, `tvg_shift`, " +
                        "`tvg_ch_no`, `drm_scheme`, `drm_license_url`, `server_timezone`, " +
                        "`catchup_type`, `catchup_days`, `catchup_source`, `is_vod`, " +
                        "`position_in_playlist`, `is_visible`, `is_blocked`, `is_favorite`, " +
                        "`last_turn_on_time`, `last_group_id`, `last_group_type_id`, " +
                        "`last_group_playlist_id`, `watch_time`, `audio_track_selection`, " +
                        "`closed_captions_selection`, `display_mode`, `audio_offset`, " +
                        "`user_tvg_id`, `user_tvg_source_id`, `user_tvg_time_offset`, " +
                        "`blocked_tvg_ids`, `audio_decoder_priority`, " +
                        "`video_decoder_priority`, `use_external_player`) " +
                        "SELECT `id`, `playlist_id`, `stalker_id`, `name`, `custom_name`, `url`, " +
                        "`logo`, `original_group_id`, `tvg_id`, `tvg_name`, `tvg_shift`, " +
                        "`tvg_ch_no`, `drm_scheme`, `drm_license_url`, `server_timezone`, " +
                        "`catchup_type`, `catchup_days`, `catchup_source`, `is_vod`, " +
                        "`position_in_playlist`, `is_visible`, `is_blocked`, `is_favorite`, " +
                        "`last_turn_on_time`, `last_group_id`, `last_group_type_id`, " +
                        "`last_group_playlist_id`, `watch_time`, `audio_track_selection`, " +
                        "`closed_captions_selection`, `display_mode`, `audio_offset`, " +
                        "`user_tvg_id`, NULL, `user_tvg_time_offset`, " +
                        "`blocked_tvg_ids`, `audio_decoder_priority`, " +
                        "`video_decoder_priority`, `use_external_player` " +
                        "FROM `channels`"
                )

                // Remove `channels` table
                execSql(db, "DROP TABLE `channels`")

                // Rename `channels_new` to `channels`
                execSql(db, "ALTER TABLE `channels_new` RENAME TO `channels`")

                // Create indices of `channels`
                execSql(
                    db,
                    "CREATE INDEX IF NOT EXISTS `index_channels_playlist_id` " +
                        "ON `channels` (`playlist_id`)"
                )
                // Dropping the old channels table removed its indices; all four are recreated,
                // including a new one on user_tvg_source_id.
                execSql(
                    db,
                    "CREATE INDEX IF NOT EXISTS `index_channels_original_group_id` " +
                        "ON `channels` (`original_group_id`)"
                )
                execSql(
                    db,
                    "CREATE INDEX IF NOT EXISTS `index_channels_last_group_id` " +
                        "ON `channels` (`last_group_id`)"
                )
                execSql(
                    db,
                    "CREATE INDEX IF NOT EXISTS `index_channels_user_tvg_source_id` " +
                        "ON `channels` (`user_tvg_source_id`)"
                )

                // A sourceType of 1 takes the playlist's mainSourceId and any other value takes
                // additionalSourceId. Example: channel 10 in playlist 3 with sourceType 2, where
                // playlist 3 has additionalSourceId 7, gets user_tvg_source_id 7. A channel whose
                // playlist is missing from the map, or whose chosen id is null, is skipped and
                // keeps the NULL written by the copy.
                channels.forEach { (channelId, sourceType, playlistId) ->
                    val tvgSourceId = playlists[playlistId]?.let {
                        if (sourceType == 1) {
                            it.mainSourceId
                        } else {
                            it.additionalSourceId
                        }
                    } ?: return@forEach
                    // channelId and tvgSourceId are Longs, so the statement needs no quoting.
                    execSql(
                        db,
                        "UPDATE channels SET user_tvg_source_id = $tvgSourceId " +
                            "WHERE id == $channelId"
                    )
                }

                // Create `tvg_sources_new` table
                execSql(
                    db,
                    "CREATE TABLE IF NOT EXISTS `tvg_sources_new` (`id` INTEGER " +
                        "PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_id` INTEGER, " +
                        "`type` INTEGER NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, " +
                        "`time_offset` INTEGER NOT NULL, FOREIGN KEY(`playlist_id`) " +
                        "REFERENCES `playlists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)"
                )

                // Insert content of `tvg_sources` table into `tvg_sources_new`
                execSql(
                    db,
                    "INSERT INTO `tvg_sources_new` " +
                        "(`id`, `playlist_id`, `type`, `name`, `url`, `time_offset`) " +
                        "SELECT `id`, NULL, 1, `name`, `url`, `time_offset` FROM `tvg_sources`"
                )

                // Remove `tvg_sources` table
                execSql(db, "DROP TABLE `tvg_sources`")

                // Rename `tvg_sources_new` to `tvg_sources`
                execSql(db, "ALTER TABLE `tvg_sources_new` RENAME TO `tvg_sources`")

                // Create indices of `tvg_sources`
                execSql(
                    db,
                    "CREATE INDEX IF NOT EXISTS `index_tvg_sources_playlist_id` " +
                        "ON `tvg_sources` (`playlist_id`)"
                )
                // The rebuilt tvg_sources receives every old row with playlist_id NULL and type 1.
                // The unique index on url means each row inserted afterwards needs a url no other
                // row holds.
                execSql(
                    db,
                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_tvg_sources_url` " +
                        "ON `tvg_sources` (`url`)"
                )

                // For each playlist accepted by RemoteClient.isRemote, a source row with that
                // playlist_id, type 2, time_offset 0 and a fresh random UUID string as url is
                // inserted, and its id replaces the playlist's main_tvg_source_id. The random url
                // keeps these rows clear of the unique url index.
                playlists.forEach { (playlistId, state) ->
                    if (!RemoteClient.isRemote(state.playlistUrl)) {
                        return@forEach
                    }
                    execSql(
                        db,
                        "INSERT INTO tvg_sources " +
                            "(playlist_id, type, name, url, time_offset) VALUES " +
                            "($playlistId, 2, '', '${UUID.randomUUID()}', 0)"
                    )
                    // Reads the id of the source row just inserted, or -1 when the cursor has no
                    // row.
                    val tvgId = db.query("SELECT last_insert_rowid()").use {
                        if (it.moveToNext()) it.getLong(0) else -1L
                    }
                    // On -1 the playlist keeps its previous main_tvg_source_id.
                    if (tvgId == -1L) {
                        return@forEach
                    }
                    execSql(
                        db,
                        "UPDATE playlists SET main_tvg_source_id = $tvgId " +
                            "WHERE id == $playlistId"
                    )
                }
            }

            // Step 8 moves guide choices off playlists into playlist_tvg_source_assignments. It
            // reads the four source columns of playlists with is_vod 0, rebuilds playlists without
            // those columns, creates the assignments table with its indices, then writes up to two
            // assignment rows per playlist read.
            8 -> {
                // Fill `playlist_tvg_source_assignments` table with data from `playlists`
                // Read playlists
                val playlists = buildList {
                    // Read before the rebuild drops these columns; playlists whose is_vod is not 0
                    // are not read and so get no assignment rows.
                    db.query(
                        "SELECT id, main_tvg_source_id, additional_tvg_source_id, " +
                            "use_default_as_main_tvg_source, use_default_as_additional_tvg_source " +
                            "FROM playlists WHERE is_vod == 0"
                    ).use {
                        while (it.moveToNext()) {
                            add(
                                PlaylistRow(
                                    id = it.getLong(0),
                                    mainSourceId = if (it.isNull(1)) null else it.getLong(1),
                                    additionalSourceId = if (it.isNull(2)) null else it.getLong(2),
                                    useDefaultAsMain = it.getInt(3) != 0,
                                    useDefaultAsAdditional = it.getInt(4) != 0
                                )
                            )
                        }
                    }
                }

                // Create `playlists_new` table
                execSql(
                    db,
                    "CREATE TABLE IF NOT EXISTS `playlists_new` (`id` INTEGER " +
                        "PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, " +
                        "`url` TEXT NOT NULL, `is_vod` INTEGER NOT NULL, " +
                        "`is_enabled` INTEGER NOT NULL, `auto_update` INTEGER NOT NULL, " +
                        "`include_vod` INTEGER NOT NULL, `is_expanded` INTEGER NOT NULL, " +
                        "`is_expanded_in_movies` INTEGER NOT NULL, " +
                        "`is_expanded_in_series` INTEGER NOT NULL, " +
                        "`tvg_urls` TEXT NOT NULL, `tvg_shift` INTEGER NOT NULL, " +
                        "`server_timezone` TEXT, `expiration_date` INTEGER, " +
                        "`max_connections` INTEGER, `catchup_type` INTEGER, " +
                        "`catchup_days` INTEGER, `catchup_source` TEXT, " +
                        "`user_catchup_type` INTEGER, `user_catchup_days` INTEGER, " +
                        "`user_catchup_time_offset` INTEGER, " +
                        "`is_visible_in_all_channels` INTEGER NOT NULL, " +
                        "`is_visible_in_all_favorites` INTEGER NOT NULL, " +
                        "`logos_priority` INTEGER NOT NULL, `prev_groups_sorting` INTEGER NOT NULL, " +
                        "`groups_sorting` INTEGER NOT NULL, " +
                        "`prev_movie_groups_sorting` INTEGER NOT NULL, " +
                        "`movie_groups_sorting` INTEGER NOT NULL, " +
                        "`prev_series_groups_sorting` INTEGER NOT NULL, " +
                        "`series_groups_sorting` INTEGER NOT NULL, " +
                        "`position` INTEGER, `stalker_token` TEXT)"
                )

                // Insert content of `playlists` table into `playlists_new`
                // except main_tvg_source_id, additional_tvg_source_id,
                // use_default_as_main_tvg_source and use_default_as_additional_tvg_source
                execSql(
                    db,
                    "INSERT INTO playlists_new " +
                        "(`id`, `name`, `url`, `is_vod`, `is_enabled`, `auto_update`, " +
                        "`include_vod`, `is_expanded`, `is_expanded_in_movies`, " +
                        "`is_expanded_in_series`, `tvg_urls`, `tvg_shift`, `server_timezone`, " +
                        "`expiration_date`, `max_connections`, `catchup_type`, `catchup_days`, " +
                        "`catchup_source`, `user_catchup_type`, `user_catchup_days`, " +
                        "`user_catchup_time_offset`, `is_visible_in_all_channels`, " +
                        "`is_visible_in_all_favorites`, `logos_priority`, `prev_groups_sorting`, " +
                        "`groups_sorting`, `prev_movie_groups_sorting`, `movie_groups_sorting`, " +
                        "`prev_series_groups_sorting`, `series_groups_sorting`, `position`, " +
                        "`stalker_token`) " +
                        "SELECT `id`, `name`, `url`, `is_vod`, `is_enabled`, `auto_update`, " +
                        "`include_vod`, `is_expanded`, `is_expanded_in_movies`, " +
                        "`is_expanded_in_series`, `tvg_urls`, `tvg_shift`, `server_timezone`, " +
                        "`expiration_date`, `max_connections`, `catchup_type`, `catchup_days`, " +
                        "`catchup_source`, `user_catchup_type`, `user_catchup_days`, " +
                        "`user_catchup_time_offset`, `is_visible_in_all_channels`, " +
                        "`is_visible_in_all_favorites`, `logos_priority`, `prev_groups_sorting`, " +
                        "`groups_sorting`, `prev_movie_groups_sorting`, `movie_groups_sorting`, " +
                        "`prev_series_groups_sorting`, `series_groups_sorting`, `position`, " +
                        "`stalker_token` " +
                        "FROM playlists"
                )

                // Remove `playlists` table
                execSql(db, "DROP TABLE playlists")

                // Rename `playlists_new` to `playlists`
                execSql(db, "ALTER TABLE playlists_new RENAME TO playlists")

                // Create `playlist_tvg_source_assignments` table
                execSql(
                    db,
                    "CREATE TABLE IF NOT EXISTS `playlist_tvg_source_assignments` (`id` INTEGER " +
                        "PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_id` INTEGER NOT NULL, " +
                        "`tvg_source_id` INTEGER, `priority` INTEGER NOT NULL, " +
                        "FOREIGN KEY(`playlist_id`) REFERENCES `playlists`(`id`) " +
                        "ON UPDATE NO ACTION ON DELETE CASCADE, " +
                        "FOREIGN KEY(`tvg_source_id`) REFERENCES `tvg_sources`(`id`) " +
                        "ON UPDATE NO ACTION ON DELETE CASCADE)"
                )

                // Create indices of `playlist_tvg_source_assignments`
                execSql(
                    db,
                    "CREATE INDEX IF NOT EXISTS `index_playlist_tvg_source_assignments_playlist_id` " +
                        "ON `playlist_tvg_source_assignments` (`playlist_id`)"
                )
                // Both indices go on the new assignments table; the rebuilt playlists table gets
                // no secondary index in this step.
                execSql(
                    db,
                    "CREATE INDEX IF NOT EXISTS `index_playlist_tvg_source_assignments_tvg_source_id` " +
                        "ON `playlist_tvg_source_assignments` (`tvg_source_id`)"
                )

                // The main slot is written before the additional one, with priorities 0 and 1;
                // insertPlaylistTvgAssignment decides for each slot whether a row is written and
                // with which source id.
                playlists.forEach { playlist ->
                    insertPlaylistTvgAssignment(db, playlist, isMain = true)
                    insertPlaylistTvgAssignment(db, playlist, isMain = false)
                }
            }

            // Step 9 rebuilds recordings with new parent_id and repeat_rules columns, copying
            // every row with parent_id NULL, repeat_rules NULL and status 3, then recomputes
            // status from the current time for the rows read beforehand.
            9 -> {
                // Read before the rebuild so each recording's old status survives the copy, which
                // writes 3 for every row.
                val recordings = buildList {
                    db.query(
                        "SELECT id, start_seconds, stop_seconds, status " +
                            "FROM recordings"
                    ).use {
                        while (it.moveToNext()) {
                            add(
                                RecordingRow(
                                    id = it.getLong(0),
                                    start = it.getLong(1),
                                    stop = it.getLong(2),
                                    status = it.getInt(3)
                                )
                            )
                        }
                    }
                }
                // Create `recordings_new` table
                execSql(
                    db,
                    "CREATE TABLE IF NOT EXISTS `recordings_new` (`id` INTEGER " +
                        "PRIMARY KEY AUTOINCREMENT NOT NULL, `parent_id` INTEGER, " +
                        "`start_seconds` INTEGER NOT NULL, `stop_seconds` INTEGER NOT NULL, " +
                        "`file_path` TEXT NOT NULL, `channel_id` INTEGER, " +
                        "`original_channel_name` TEXT NOT NULL, `program_start_seconds` INTEGER, " +
                        "`program_stop_seconds` INTEGER, `program_title` TEXT, " +
                        "`program_desc` TEXT, `custom_recording_name` TEXT, " +
                        "`repeat_rules` TEXT, `last_played_position_ms` INTEGER NOT NULL, " +
                        "`status` INTEGER NOT NULL, `audio_track_selection` TEXT, " +
                        "`closed_captions_selection` TEXT, `display_mode` INTEGER NOT NULL, " +
                        "`audio_offset` INTEGER, " +
                        "FOREIGN KEY(`parent_id`) REFERENCES `recordings`(`id`) " +
                        "ON UPDATE NO ACTION ON DELETE SET NULL, " +
                        "FOREIGN KEY(`channel_id`) REFERENCES `channels`(`id`) " +
                        "ON UPDATE NO ACTION ON DELETE SET NULL)"
                )

                // Insert content of `recordings` table into `recordings_new`
                execSql(
                    db,
                    "INSERT INTO recordings_new " +
                        "(`id`, `parent_id`, `start_seconds`, `stop_seconds`, `file_path`, " +
                        "`channel_id`, `original_channel_name`, `program_start_seconds`, " +
                        "`program_stop_seconds`, `program_title`, `program_desc`, " +
                        "`custom_recording_name`, `repeat_rules`, `last_played_position_ms`, " +
                        "`status`, `audio_track_selection`, `closed_captions_selection`, " +
                        "`display_mode`, `audio_offset`) " +
                        "SELECT `id`, NULL, `start_seconds`, `stop_seconds`, `file_path`, " +
                        "`channel_id`, `original_channel_name`, `program_start_seconds`, " +
                        "`program_stop_seconds`, `program_title`, `program_desc`, " +
                        "`custom_recording_name`, NULL, `last_played_position_ms`, " +
                        "3, `audio_track_selection`, `closed_captions_selection`, " +
                        "`display_mode`, `audio_offset` " +
                        "FROM recordings"
                )

                // Remove `recordings` table
                execSql(db, "DROP TABLE recordings")

                // Rename `recordings_new` to `recordings`
                execSql(db, "ALTER TABLE recordings_new RENAME TO recordings")

                // Create indices of `recordings`
                execSql(
                    db,
                    "CREATE INDEX IF NOT EXISTS `index_recordings_parent_id` " +
                        "ON `recordings` (`parent_id`)"
                )
                // Both indices are created on the renamed table; the old recordings indices went
                // away with the drop.
                execSql(
                    db,
                    "CREATE INDEX IF NOT EXISTS `index_recordings_channel_id` " +
                        "ON `recordings` (`channel_id`)"
                )

                // Milliseconds divided by 1000 give whole seconds since the epoch, the scale at
                // which each row's start and stop are compared below.
                val currentTime = System.currentTimeMillis() / 1000
                recordings.forEach {
                    // Branches are checked in order. Example with currentTime 1000: start 1200
                    // gives 1; start 900 and stop 1100 gives 2; start 900, stop 950 and old status
                    // 2 gives 4; start 900, stop 950 and any other old status leaves the row at 3
                    // from the copy. A stop equal to currentTime counts as ended.
                    val status = when {
                        it.start > currentTime -> 1
                        currentTime < it.stop && it.start <= currentTime -> 2
                        it.status == 2 -> 4
                        else -> return@forEach
                    }
                    // Only recordings that matched a branch are updated; the others keep the
                    // copied status.
                    execSql(
                        db,
                        "UPDATE recordings SET status = $status " +
                            "WHERE id == ${it.id}"
                    )
                }
            }

            // Step 10 adds a nullable user_agent to playlists; existing rows read NULL.
            10 -> {
                execSql(
                    db,
                    sql = "ALTER TABLE playlists ADD COLUMN user_agent TEXT DEFAULT NULL"
                )
            }

            // Step 11 adds update_interval_hours and last_update_time, both NOT NULL with default
            // 0, then cancels a periodic work request by its unique name.
            11 -> {
                execSql(
                    db,
                    sql = "ALTER TABLE playlists ADD COLUMN update_interval_hours INTEGER NOT NULL DEFAULT 0"
                )
                execSql(
                    db,
                    sql = "ALTER TABLE playlists ADD COLUMN last_update_time INTEGER NOT NULL DEFAULT 0"
                )

                // cancelUniqueWork cancels whatever work is enqueued under this name through
                // WorkManager, using the context from AppContextHolder; when nothing is enqueued
                // under the name there is nothing to cancel.
                WorkManager.getInstance(AppContextHolder.get()).cancelUniqueWork("tv_guide_periodic_work")
            }

            // Step 12 turns catch-up windows from days into hours. The playlists and channels
            // rebuilds rename catchup_days, and user_catchup_days on playlists, to their hours
            // names and multiply by 24 in the copy, so 3 becomes 72 and NULL stays NULL, since
            // NULL * 24 is NULL in SQL. The two playlist columns added in step 11 are carried over
            // in the copy.
            12 -> {
                // Create `playlists_new` table
                execSql(
                    db,
                    "CREATE TABLE IF NOT EXISTS `playlists_new` (`id` INTEGER " +
                        "PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, " +
                        "`url` TEXT NOT NULL, `is_vod` INTEGER NOT NULL, " +
                        "`is_enabled` INTEGER NOT NULL, `auto_update` INTEGER NOT NULL, " +
                        "`update_interval_hours` INTEGER NOT NULL, `last_update_time` INTEGER NOT NULL, " +
                        "`include_vod` INTEGER NOT NULL, `is_expanded` INTEGER NOT NULL, " +
                        "`is_expanded_in_movies` INTEGER NOT NULL, " +
                        "`is_expanded_in_series` INTEGER NOT NULL, " +
                        "`tvg_urls` TEXT NOT NULL, `tvg_shift` INTEGER NOT NULL, " +
                        "`server_timezone` TEXT, `expiration_date` INTEGER, " +
                        "`max_connections` INTEGER, `catchup_type` INTEGER, " +
                        "`catchup_hours` INTEGER, `catchup_source` TEXT, " +
                        "`user_catchup_type` INTEGER, `user_catchup_hours` INTEGER, " +
                        "`user_catchup_time_offset` INTEGER, " +
                        "`is_visible_in_all_channels` INTEGER NOT NULL, " +
                        "`is_visible_in_all_favorites` INTEGER NOT NULL, " +
                        "`logos_priority` INTEGER NOT NULL, `prev_groups_sorting` INTEGER NOT NULL, " +
                        "`groups_sorting` INTEGER NOT NULL, " +
                        "`prev_movie_groups_sorting` INTEGER NOT NULL, " +
                        "`movie_groups_sorting` INTEGER NOT NULL, " +
                        "`prev_series_groups_sorting` INTEGER NOT NULL, " +
                        "`series_groups_sorting` INTEGER NOT NULL, " +
                        "`position` INTEGER, `stalker_token` TEXT, `user_agent` TEXT)"
                )

                // Insert content of `playlists` table into `playlists_new`
                execSql(
                    db,
                    "INSERT INTO playlists_new " +
                        "(`id`, `name`, `url`, `is_vod`, `is_enabled`, `auto_update`, " +
                        "`update_interval_hours`, `last_update_time`, `include_vod`, `is_expanded`, " +
                        "`is_expanded_in_movies`, `is_expanded_in_series`, `tvg_urls`, `tvg_shift`, " +
                        "`server_timezone`, `expiration_date`, `max_connections`, " +
                        "`catchup_type`, `catchup_hours`, `catchup_source`, " +
                        "`user_catchup_type`, `user_catchup_hours`, `user_catchup_time_offset`, " +
                        "`is_visible_in_all_channels`, `is_visible_in_all_favorites`, " +
                        "`logos_priority`, `prev_groups_sorting`, `groups_sorting`, " +
                        "`prev_movie_groups_sorting`, `movie_groups_sorting`, " +
                        "`prev_series_groups_sorting`, `series_groups_sorting`, `position`, " +
                        "`stalker_token`, `user_agent`) " +
                        "SELECT `id`, `name`, `url`, `is_vod`, `is_enabled`, `auto_update`, " +
                        "`update_interval_hours`, `last_update_time`, `include_vod`, `is_expanded`, " +
                        "`is_expanded_in_movies`, `is_expanded_in_series`, `tvg_urls`, `tvg_shift`, " +
                        "`server_timezone`, `expiration_date`, `max_connections`, " +
                        "`catchup_type`, `catchup_days` * 24, `catchup_source`, " +
                        "`user_catchup_type`, `user_catchup_days` * 24, `user_catchup_time_offset`, " +
                        "`is_visible_in_all_channels`, `is_visible_in_all_favorites`, " +
                        "`logos_priority`, `prev_groups_sorting`, `groups_sorting`, " +
                        "`prev_movie_groups_sorting`, `movie_groups_sorting`, " +
                        "`prev_series_groups_sorting`, `series_groups_sorting`, " +
                        "`position`, `stalker_token`, `user_agent` " +
                        "FROM playlists"
                )

                // Remove `playlists` table
                execSql(db, "DROP TABLE playlists")

                // Rename `playlists_new` to `playlists`
                execSql(db, "ALTER TABLE playlists_new RENAME TO playlists")


                // Create `channels_new` table
                execSql(
                    db,
                    "CREATE TABLE IF NOT EXISTS `channels_new` (`id` INTEGER " +
                        "PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_id` INTEGER NOT NULL, " +
                        "`stalker_id` INTEGER, `name` TEXT NOT NULL, `custom_name` TEXT, " +
                        "`url` TEXT NOT NULL, `logo` TEXT NOT NULL, " +
                        "`original_group_id` INTEGER, `tvg_id` TEXT NOT NULL, " +
                        "`tvg_name` TEXT NOT NULL, `tvg_shift` INTEGER NOT NULL, " +
                        "`tvg_ch_no` INTEGER NOT NULL, `drm_scheme` TEXT NOT NULL, " +
                        "`drm_license_url` TEXT NOT NULL, `server_timezone` TEXT, " +
                        "`catchup_type` INTEGER, `catchup_hours` INTEGER, " +
                        "`catchup_source` TEXT, `is_vod` INTEGER NOT NULL, " +
                        "`position_in_playlist` INTEGER NOT NULL, `is_visible` INTEGER NOT NULL, " +
                        "`is_blocked` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, " +
                        "`last_turn_on_time` INTEGER NOT NULL, `last_group_id` INTEGER, " +
                        "`last_group_type_id` INTEGER NOT NULL, " +
                        "`last_group_playlist_id` INTEGER NOT NULL, `watch_time` INTEGER NOT NULL, " +
                        "`audio_track_selection` TEXT, `closed_captions_selection` TEXT, " +
                        "`display_mode` INTEGER NOT NULL, `audio_offset` INTEGER, " +
                        "`user_tvg_id` TEXT NOT NULL, `user_tvg_source_id` INTEGER, " +
                        "`user_tvg_time_offset` INTEGER, `blocked_tvg_ids` TEXT NOT NULL, " +
                        "`audio_decoder_priority` INTEGER, " +
                        "`video_decoder_priority` INTEGER, `use_external_player` INTEGER, " +
                        "FOREIGN KEY(`playlist_id`) REFERENCES `playlists`(`id`) " +
                        "ON UPDATE NO ACTION ON DELETE CASCADE, " +
                        "FOREIGN KEY(`original_group_id`) REFERENCES `channel_groups`(`id`) " +
                        "ON UPDATE NO ACTION ON DELETE SET NULL, " +
                        "FOREIGN KEY(`last_group_id`) REFERENCES `channel_groups`(`id`) " +
                        "ON UPDATE NO ACTION ON DELETE SET NULL, " +
                        "FOREIGN KEY(`user_tvg_source_id`) REFERENCES `tvg_sources`(`id`) " +
                        "ON UPDATE NO ACTION ON DELETE SET NULL)"
                )

                // Insert content of `channels` table into `channels_new`
                execSql(
                    db,
                    "INSERT INTO `channels_new` " +
                        "(`id`, `playlist_id`, `stalker_id`, `name`, `custom_name`, `url`, " +
                        "`logo`, `original_group_id`, `tvg_id`, `tvg_name`, `tvg_shift`, " +
                        "`tvg_ch_no`, `drm_scheme`, `drm_license_url`, `server_timezone`, " +
                        "`catchup_type`, `catchup_hours`, `catchup_source`, `is_vod`, " +
                        "`position_in_playlist`, `is_visible`, `is_blocked`, `is_favorite`, " +
                        "`last_turn_on_time`, `last_group_id`, `last_group_type_id`, " +
                        "`last_group_playlist_id`, `watch_time`, `audio_track_selection`, " +
                        "`closed_captions_selection`, `display_mode`, `audio_offset`, " +
                        "`user_tvg_id`, `user_tvg_source_id`, `user_tvg_time_offset`, " +
                        "`blocked_tvg_ids`, `audio_decoder_priority`, " +
                        "`video_decoder_priority`, `use_external_player`) " +
                        "SELECT `id`, `playlist_id`, `stalker_id`, `name`, `custom_name`, `url`, " +
                        "`logo`, `original_group_id`, `tvg_id`, `tvg_name`, `tvg_shift`, " +
                        "`tvg_ch_no`, `drm_scheme`, `drm_license_url`, `server_timezone`, " +
                        "`catchup_type`, `catchup_days` * 24, `catchup_source`, `is_vod`, " +
                        "`position_in_playlist`, `is_visible`, `is_blocked`, `is_favorite`, " +
                        "`last_turn_on_time`, `last_group_id`, `last_group_type_id`, " +
                        "`last_group_playlist_id`, `watch_time`, `audio_track_selection`, " +
                        "`closed_captions_selection`, `display_mode`, `audio_offset`, " +
                        "`user_tvg_id`, `user_tvg_source_id`, `user_tvg_time_offset`, " +
                        "`blocked_tvg_ids`, `audio_decoder_priority`, " +
                        "`video_decoder_priority`, `use_external_player` " +
                        "FROM `channels`"
                )

                // Remove `channels` table
                execSql(db, "DROP TABLE `channels`")

                // Rename `channels_new` to `channels`
                execSql(db, "ALTER TABLE `channels_new` RENAME TO `channels`")

                // Create indices of `channels`
                execSql(
                    db,
                    "CREATE INDEX IF NOT EXISTS `index_channels_playlist_id` " +
                        "ON `channels` (`playlist_id`)"
                )
                // Recreated after the channels drop removed them; all four are on the renamed
                // table.
                execSql(
                    db,
                    "CREATE INDEX IF NOT EXISTS `index_channels_original_group_id` " +
                        "ON `channels` (`original_group_id`)"
                )
                execSql(
                    db,
                    "CREATE INDEX IF NOT EXISTS `index_channels_last_group_id` " +
                        "ON `channels` (`last_group_id`)"
                )
                execSql(
                    db,
                    "CREATE INDEX IF NOT EXISTS `index_channels_user_tvg_source_id` " +
                        "ON `channels` (`user_tvg_source_id`)"
                )

            }

            // Step 13 adds a nullable audio_track_selection column to channels, read as NULL on
            // existing rows.
            13 -> {
                execSql(
                    db,
                    sql = "ALTER TABLE channels ADD COLUMN audio_track_selection TEXT DEFAULT NULL"
                )
            }

            // Step 14 adds a nullable tvg_time_offset to channel_group_options, then rebuilds
            // channel_group_links so that each (channel_id, group_id) pair appears at most once.
            14 -> {
                execSql(
                    db,
                    sql = "ALTER TABLE channel_group_options ADD COLUMN tvg_time_offset INTEGER DEFAULT NULL"
                )

                // Create `channel_group_links_new` table
                execSql(
                    db,
                    "CREATE TABLE IF NOT EXISTS `channel_group_links_new` (`id` INTEGER " +
                        "PRIMARY KEY AUTOINCREMENT NOT NULL, `channel_id` INTEGER NOT NULL, " +
                        "`group_id` INTEGER NOT NULL, FOREIGN KEY(`channel_id`) " +
                        "REFERENCES `channels`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE, " +
                        "FOREIGN KEY(`group_id`) REFERENCES `channel_groups`(`id`) " +
                        "ON UPDATE NO ACTION ON DELETE CASCADE)"
                )

                // Create indices of `channel_group_links_new`
                execSql(
                    db,
                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_channel_group_links_channel_id_group_id_new` " +
                        "ON `channel_group_links_new` (`channel_id`, `group_id`)"
                )

                // INSERT OR IGNORE copies rows while the unique index on the new table is in
                // place, so only the first row of each duplicate pair to be inserted is kept and
                // the rest are skipped. Example: links 4 and 9 both joining channel 2 to group 5
                // leave a single row.
                execSql(
                    db,
                    sql = "INSERT OR IGNORE INTO " +
                        "`channel_group_links_new`(`id`,`channel_id`,`group_id`) " +
                        "SELECT `id`,`channel_id`,`group_id` FROM `channel_group_links`"
                )

                // Remove `channel_group_links`
                execSql(
                    db,
                    sql = "DROP TABLE `channel_group_links`"
                )

                // Rename `channel_group_links_new` to `channel_group_links`
                execSql(
                    db,
                    sql = "ALTER TABLE `channel_group_links_new` " +
                        "RENAME TO `channel_group_links`"
                )

                // Create indices of `channel_group_links`
                execSql(
                    db,
                    sql = "CREATE INDEX IF NOT EXISTS `index_channel_group_links_channel_id` " +
                        "ON `channel_group_links` (`channel_id`)"
                )
                // The two single-column indices are rebuilt on the renamed table, since the drop
                // removed the old ones.
                execSql(
                    db,
                    sql = "CREATE INDEX IF NOT EXISTS `index_channel_group_links_group_id` " +
                        "ON `channel_group_links` (`group_id`)"
                )
                // The temporary unique index moved with the table on rename; it is dropped and the
                // same unique index recreated under its final name, so the table ends with one
                // unique index on the pair rather than two.
                execSql(
                    db,
                    sql = "DROP INDEX `index_channel_group_links_channel_id_group_id_new`"
                )
                execSql(
                    db,
                    sql = "CREATE UNIQUE INDEX IF NOT EXISTS " +
                        "`index_channel_group_links_channel_id_group_id` " +
                        "ON `channel_group_links` (`channel_id`, `group_id`)"
                )
            }

            // Step 15 adds include_tv_channels, NOT NULL with default 1, so existing playlists
            // read 1.
            15 -> {
                execSql(
                    db,
                    sql = "ALTER TABLE playlists " +
                        "ADD COLUMN include_tv_channels INTEGER NOT NULL DEFAULT 1"
                )
            }

            // Step 16 adds three NOT NULL visibility flags to playlists, each defaulting to 1, and
            // a nullable video_track_selection to channels, movies, series and recordings.
            16 -> {
                execSql(
                    db,
                    sql = "ALTER TABLE playlists " +
                        "ADD COLUMN are_new_groups_visible INTEGER NOT NULL DEFAULT 1"
                )
                execSql(
                    db,
                    sql = "ALTER TABLE playlists " +
                        "ADD COLUMN are_new_movie_groups_visible INTEGER NOT NULL DEFAULT 1"
                )
                execSql(
                    db,
                    sql = "ALTER TABLE playlists " +
                        "ADD COLUMN are_new_series_groups_visible INTEGER NOT NULL DEFAULT 1"
                )

                // The four video_track_selection columns have no NOT NULL, so existing rows read
                // NULL.
                execSql(
                    db,
                    sql = "ALTER TABLE channels " +
                        "ADD COLUMN video_track_selection TEXT DEFAULT NULL"
                )
                execSql(
                    db,
                    sql = "ALTER TABLE movies " +
                        "ADD COLUMN video_track_selection TEXT DEFAULT NULL"
                )
                execSql(
                    db,
                    sql = "ALTER TABLE series " +
                        "ADD COLUMN video_track_selection TEXT DEFAULT NULL"
                )
                execSql(
                    db,
                    sql = "ALTER TABLE recordings " +
                        "ADD COLUMN video_track_selection TEXT DEFAULT NULL"
                )
            }

            // Step 17 adds per-playlist channel, movie and series counts and fills them, rewrites
            // some playlist urls, rebuilds channels with new xc_id and deleted_time columns that
            // are NULL for every copied row, adds xc_id, stalker_id and deleted_time to
            // channel_groups and deleted_time to the category and VOD tables, and then sets
            // AppSettings.pendingRefresh.
            17 -> {
                execSql(
                    db,
                    sql = "ALTER TABLE playlists ADD COLUMN channel_count INTEGER NOT NULL DEFAULT 0"
                )
                execSql(
                    db,
                    sql = "ALTER TABLE playlists ADD COLUMN movie_count INTEGER NOT NULL DEFAULT 0"
                )
                execSql(
                    db,
                    sql = "ALTER TABLE playlists ADD COLUMN series_count INTEGER NOT NULL DEFAULT 0"
                )

                // One query returns every playlist with three correlated COUNT(*) subqueries;
                // COUNT over no rows is 0, so a playlist without movies gets movie_count 0. The
                // rows become a list inside use, so the cursor is closed before onEach issues any
                // update.
                db
                    .query(
                        sql = "SELECT p.id, p.url, p.server_timezone, p.expiration_date, " +
                            "p.max_connections, " +
                            "(SELECT COUNT(*) FROM channels c WHERE c.playlist_id == p.id) " +
                            "channel_count, " +
                            "(SELECT COUNT(*) FROM movies m WHERE m.playlist_id == p.id) " +
                            "movie_count, " +
                            "(SELECT COUNT(*) FROM series s WHERE s.playlist_id == p.id) " +
                            "series_count " +
                            "FROM playlists p"
                    )
                    .use { cursor ->
                        buildList {
                            // Nullable columns are mapped through isNull checks; the counts need
                            // none because COUNT(*) always returns a number.
                            while (cursor.moveToNext()) {
                                add(
                                    PlaylistSummary(
                                        id = cursor.getLong(0),
                                        url = cursor.getString(1),
                                        serverTimezone = cursor
                                            .let { if (it.isNull(2)) null else it.getString(2) },
                                        expirationDate = cursor
                                            .let { if (it.isNull(3)) null else it.getLong(3) },
                                        maxConnections = cursor
                                            .let { if (it.isNull(4)) null else it.getInt(4) },
                                        channelCount = cursor
                                            .getInt(5),
                                        moviesCount = cursor
                                            .getInt(6),
                                        seriesCount = cursor
                                            .getInt(7),
                                    )
                                )
                            }
                        }
                    }
                    .onEach { (id, url, serverTimezone, expirationDate, maxConnections, channelCount, moviesCount, seriesCount) ->
                        val newUrl = when {
                            // A url starting with { is prefixed with s:, so {x} becomes s:{x};
                            // this branch is tested first, so the three fields are not consulted
                            // for such urls.
                            url.startsWith("{") -> "s:$url"
                            // Otherwise the url is replaced only when at least one of these three
                            // fields is set and XtreamUrlParser.parseParams returns a non-null url. In
                            // every other case the stored url is left unchanged.
                            serverTimezone != null ||
                                expirationDate != null ||
                                maxConnections != null -> {
                                // parseParams may return null, and then newUrl is null and the url
                                // stays as it is.
                                XtreamUrlParser.parseParams(url)?.url
                            }

                            else -> null
                        }
                        // The new url has each single quote doubled before it is placed in the
                        // string literal.
                        if (newUrl != null) {
                            execSql(
                                db = db,
                                sql = "UPDATE playlists SET " +
                                    "url = '${newUrl.replace("'", "''")}' " +
                                    "WHERE id == $id"
                            )
                        }
                        // The counts are written for every playlist, whether or not its url
                        // changed.
                        execSql(
                            db,
                            "UPDATE playlists SET " +
                                "channel_count = $channelCount, " +
                                "movie_count = $moviesCount, " +
                                "series_count = $seriesCount " +
                                "WHERE id == $id"
                        )
                    }

                // Create `channels_new` table
                execSql(
                    db,
                    "CREATE TABLE IF NOT EXISTS `channels_new` (`id` INTEGER " +
                        "PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_id` INTEGER NOT NULL, " +
                        "`xc_id` INTEGER, " +
                        "`stalker_id` INTEGER, `name` TEXT NOT NULL, `custom_name` TEXT, " +
                        "`url` TEXT NOT NULL, `logo` TEXT NOT NULL, " +
                        "`original_group_id` INTEGER, `tvg_id` TEXT NOT NULL, " +
                        "`tvg_name` TEXT NOT NULL, `tvg_shift` INTEGER NOT NULL, " +
                        "`tvg_ch_no` INTEGER NOT NULL, `drm_scheme` TEXT NOT NULL, " +
                        "`drm_license_url` TEXT NOT NULL, `server_timezone` TEXT, " +
                        "`catchup_type` INTEGER, `catchup_hours` INTEGER, " +
                        "`catchup_source` TEXT, `position_in_playlist` INTEGER NOT NULL, " +
                        "`is_visible` INTEGER NOT NULL, " +
                        "`is_blocked` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, " +
                        "`last_turn_on_time` INTEGER NOT NULL, `last_group_id` INTEGER, " +
                        "`last_group_type_id` INTEGER NOT NULL, " +
                        "`last_group_playlist_id` INTEGER NOT NULL, `watch_time` INTEGER NOT NULL, " +
                        "`audio_track_selection` TEXT, " +
                        "`video_track_selection` TEXT, `closed_captions_selection` TEXT, " +
                        "`display_mode` INTEGER NOT NULL, `audio_offset` INTEGER, " +
                        "`user_tvg_id` TEXT NOT NULL, `user_tvg_source_id` INTEGER, " +
                        "`user_tvg_time_offset` INTEGER, `blocked_tvg_ids` TEXT NOT NULL, " +
                        "`audio_decoder_priority` INTEGER, " +
                        "`video_decoder_priority` INTEGER, `use_external_player` INTEGER, " +
                        "`deleted_time` INTEGER, " +
                        "FOREIGN KEY(`playlist_id`) REFERENCES `playlists`(`id`) " +
                        "ON UPDATE NO ACTION ON DELETE CASCADE, " +
                        "FOREIGN KEY(`original_group_id`) REFERENCES `channel_groups`(`id`) " +
                        "ON UPDATE NO ACTION ON DELETE SET NULL, " +
                        "FOREIGN KEY(`last_group_id`) REFERENCES `channel_groups`(`id`) " +
                        "ON UPDATE NO ACTION ON DELETE SET NULL, " +
                        "FOREIGN KEY(`user_tvg_source_id`) REFERENCES `tvg_sources`(`id`) " +
                        "ON UPDATE NO ACTION ON DELETE SET NULL)"
                )

                // Insert content of `channels` table into `channels_new`
                execSql(
                    db,
                    "INSERT INTO `channels_new` " +
                        "(`id`, `playlist_id`, `xc_id`, `stalker_id`, `name`, " +
                        "`custom_name`, `url`, `logo`, `original_group_id`, `tvg_id`, " +
                        "`tvg_name`, `tvg_shift`, `tvg_ch_no`, `drm_scheme`, `drm_license_url`, " +
                        "`server_timezone`, `catchup_type`, `catchup_hours`, `catchup_source`, " +
                        "`position_in_playlist`, `is_visible`, `is_blocked`, `is_favorite`, " +
                        "`last_turn_on_time`, `last_group_id`, `last_group_type_id`, " +
                        "`last_group_playlist_id`, `watch_time`, `audio_track_selection`, " +
                        "`video_track_selection`, `closed_captions_selection`, " +
                        "`display_mode`, `audio_offset`, `user_tvg_id`, `user_tvg_source_id`, " +
                        "`user_tvg_time_offset`, `blocked_tvg_ids`, " +
                        "`audio_decoder_priority`, `video_decoder_priority`, " +
                        "`use_external_player`, `deleted_time`) " +
                        "SELECT `id`, `playlist_id`, NULL, `stalker_id`, `name`, " +
                        "`custom_name`, `url`, `logo`, `original_group_id`, `tvg_id`, " +
                        "`tvg_name`, `tvg_shift`, `tvg_ch_no`, `drm_scheme`, `drm_license_url`, " +
                        "`server_timezone`, `catchup_type`, `catchup_hours`, `catchup_source`, " +
                        "`position_in_playlist`, `is_visible`, `is_blocked`, `is_favorite`, " +
                        "`last_turn_on_time`, `last_group_id`, `last_group_type_id`, " +
                        "`last_group_playlist_id`, `watch_time`, `audio_track_selection`, " +
                        "`video_track_selection`, `closed_captions_selection`, " +
                        "`display_mode`, `audio_offset`, `user_tvg_id`, `user_tvg_source_id`, " +
                        "`user_tvg_time_offset`, `blocked_tvg_ids`, " +
                        "`audio_decoder_priority`, `video_decoder_priority`, " +
                        "`use_external_player`, NULL " +
                        "FROM `channels`"
                )

                // Remove `channels` table
                execSql(db, "DROP TABLE `channels`")

                // Rename `channels_new` to `channels`
                execSql(db, "ALTER TABLE `channels_new` RENAME TO `channels`")

                // Create indices of `channels`
                execSql(
                    db,
                    "CREATE INDEX IF NOT EXISTS `index_channels_playlist_id` " +
                        "ON `channels` (`playlist_id`)"
                )
                // The indices come back after the channels drop removed them.
                execSql(
                    db,
                    "CREATE INDEX IF NOT EXISTS `index_channels_original_group_id` " +
                        "ON `channels` (`original_group_id`)"
                )
                execSql(
                    db,
                    "CREATE INDEX IF NOT EXISTS `index_channels_last_group_id` " +
                        "ON `channels` (`last_group_id`)"
                )
                execSql(
                    db,
                    "CREATE INDEX IF NOT EXISTS `index_channels_user_tvg_source_id` " +
                        "ON `channels` (`user_tvg_source_id`)"
                )

                // channel_groups gets nullable xc_id, stalker_id and deleted_time, NULL on every
                // existing group.
                execSql(
                    db,
                    sql = "ALTER TABLE channel_groups ADD COLUMN xc_id INTEGER DEFAULT NULL"
                )
                execSql(
                    db,
                    sql = "ALTER TABLE channel_groups " +
                        "ADD COLUMN stalker_id INTEGER DEFAULT NULL"
                )
                execSql(
                    db,
                    sql = "ALTER TABLE channel_groups ADD COLUMN deleted_time INTEGER DEFAULT NULL"
                )

                // deleted_time is added as NULL to both category tables and to movies and series;
                // the backfills in step 20 filter on deleted_time IS NULL.
                execSql(
                    db,
                    sql = "ALTER TABLE movie_categories ADD COLUMN deleted_time INTEGER DEFAULT NULL"
                )
                execSql(
                    db,
                    sql = "ALTER TABLE series_categories ADD COLUMN deleted_time INTEGER DEFAULT NULL"
                )
                execSql(
                    db,
                    sql = "ALTER TABLE movies ADD COLUMN deleted_time INTEGER DEFAULT NULL"
                )
                execSql(
                    db,
                    sql = "ALTER TABLE series ADD COLUMN deleted_time INTEGER DEFAULT NULL"
                )

                // Set only after every statement of this step has been issued.
                AppSettings.pendingRefresh = true
            }

            // Step 18 delegates to removeDeletedGroupLinks.
            18 -> {
                removeDeletedGroupLinks(db)
            }

            // Step 19 delegates to reassignVodCategories.
            19 -> {
                reassignVodCategories(db)
            }

            // Step 20 adds position_in_playlist to channel_groups and both category tables,
            // renames the per-item position_in_playlist of channels, movies and series to
            // position_in_category and the group-level position to manual_position, then fills the
            // new columns from the items of each group or category.
            20 -> {
                execSql(
                    db = db,
                    sql = "ALTER TABLE channel_groups " +
                        "ADD COLUMN position_in_playlist INTEGER DEFAULT NULL"
                )

                // The renames must run before the backfills below, which read
                // position_in_category.
                execSql(
                    db = db,
                    sql = "ALTER TABLE channels " +
                        "RENAME COLUMN position_in_playlist TO position_in_category"
                )
                execSql(
                    db = db,
                    sql = "ALTER TABLE channel_group_options " +
                        "RENAME COLUMN position TO manual_position"
                )

                // --- movie_categories ---
                execSql(
                    db = db,
                    sql = "ALTER TABLE movie_categories " +
                        "ADD COLUMN position_in_playlist INTEGER DEFAULT NULL"
                )
                // max_movie_added_time is added next to position_in_playlist and filled in the
                // same backfill statement.
                execSql(
                    db = db,
                    sql = "ALTER TABLE movie_categories " +
                        "ADD COLUMN max_movie_added_time INTEGER DEFAULT NULL"
                )
                execSql(
                    db = db,
                    sql = "ALTER TABLE movies " +
                        "RENAME COLUMN position_in_playlist TO position_in_category"
                )
                execSql(
                    db = db,
                    sql = "ALTER TABLE movie_categories " +
                        "RENAME COLUMN position TO manual_position"
                )

                // --- series_categories ---
                execSql(
                    db = db,
                    sql = "ALTER TABLE series_categories " +
                        "ADD COLUMN position_in_playlist INTEGER DEFAULT NULL"
                )
                execSql(
                    db = db,
                    sql = "ALTER TABLE series_categories " +
                        "ADD COLUMN max_series_last_modified_time INTEGER DEFAULT NULL"
                )
                execSql(
                    db = db,
                    sql = "ALTER TABLE series " +
                        "RENAME COLUMN position_in_playlist TO position_in_category"
                )
                execSql(
                    db = db,
                    sql = "ALTER TABLE series_categories " +
                        "RENAME COLUMN position TO manual_position"
                )

                // Each non-deleted group gets the lowest position_in_category among its
                // non-deleted channels; a group with none gets NULL, since MIN over no rows is
                // NULL. Deleted groups are not updated and keep NULL from the ADD COLUMN.
                execSql(
                    db = db,
                    sql = """
            UPDATE channel_groups SET
                position_in_playlist = (SELECT MIN(c.position_in_category) FROM channels c
                    WHERE c.original_group_id = channel_groups.id AND c.deleted_time IS NULL)
            WHERE deleted_time IS NULL
        """
                )
                // 2147483647 is Int.MAX_VALUE; movies at that position are left out of the
                // minimum, so positions 5, 2 and 2147483647 give 2, and a category whose only
                // movies sit at 2147483647 gets NULL. max_movie_added_time counts every
                // non-deleted movie, those included.
                execSql(
                    db = db,
                    sql = """
            UPDATE movie_categories SET
                position_in_playlist = (SELECT MIN(m.position_in_category) FROM movies m
                    WHERE m.category_id = movie_categories.id AND m.deleted_time IS NULL
                    AND m.position_in_category != 2147483647),
                max_movie_added_time = (SELECT MAX(m.added_time) FROM movies m
                    WHERE m.category_id = movie_categories.id AND m.deleted_time IS NULL)
            WHERE deleted_time IS NULL
        """
                )
                // Same rule for series, with max_series_last_modified_time taken from
                // last_modified_time over every non-deleted series.
                execSql(
                    db = db,
                    sql = """
            UPDATE series_categories SET
                position_in_playlist = (SELECT MIN(s.position_in_category) FROM series s
                    WHERE s.category_id = series_categories.id AND s.deleted_time IS NULL
                    AND s.position_in_category != 2147483647),
                max_series_last_modified_time = (SELECT MAX(s.last_modified_time) FROM series s
                    WHERE s.category_id = series_categories.id AND s.deleted_time IS NULL)
            WHERE deleted_time IS NULL
        """
                )
            }

            // Step 21 adds etag, last_modified and last_file_size to tvg_sources as nullable
            // columns and last_update_time as NOT NULL with default 0.
            21 -> {
                execSql(
                    db = db,
                    sql = "ALTER TABLE tvg_sources ADD COLUMN etag TEXT DEFAULT NULL"
                )
                execSql(
                    db = db,
                    sql = "ALTER TABLE tvg_sources ADD COLUMN last_modified TEXT DEFAULT NULL"
                )
                execSql(
                    db = db,
                    sql = "ALTER TABLE tvg_sources ADD COLUMN last_file_size INTEGER DEFAULT NULL"
                )
                execSql(
                    db = db,
                    sql = "ALTER TABLE tvg_sources " +
                        "ADD COLUMN last_update_time INTEGER NOT NULL DEFAULT 0"
                )
            }

            // Step 22 delegates to createIndexes.
            22 -> {
                createIndexes(db)
            }

            // Step 23 adds a nullable position_in_playlist to channels and renames
            // position_in_category to position_in_group. The ADD only succeeds while channels has
            // no column of that name, as is the case once step 20 has renamed it away.
            23 -> {
                execSql(
                    db = db,
                    sql = "ALTER TABLE channels " +
                        "ADD COLUMN position_in_playlist INTEGER DEFAULT NULL"
                )
                execSql(
                    db = db,
                    sql = "ALTER TABLE channels " +
                        "RENAME COLUMN position_in_category TO position_in_group"
                )
            }

            // Step 24 adds display_mode to channels, NOT NULL with default 1.
            24 -> {
                execSql(
                    db = db,
                    sql = "ALTER TABLE channels " +
                        "ADD COLUMN display_mode INTEGER NOT NULL DEFAULT 1"
                )
            }

            // Step 25 adds a nullable closed_captions_selection to channels.
            25 -> {
                execSql(
                    db = db,
                    sql = "ALTER TABLE channels " +
                        "ADD COLUMN closed_captions_selection TEXT DEFAULT NULL"
                )
            }

            // Step 26 adds use_external_player to channel_group_options with no default, so
            // existing rows read NULL.
            26 -> {
                execSql(
                    db = db,
                    sql = "ALTER TABLE channel_group_options " +
                        "ADD COLUMN use_external_player INTEGER"
                )
            }

            // Step 27 delegates to migrateTvgSources.
            27 -> {
                migrateTvgSources(db)
            }

            // Step 28 delegates to createChannelTvgBindings.
            28 -> {
                createChannelTvgBindings(db)
            }

            else -> {
                // Every unmatched step sets DisplayUtils.awaitingResult, creates an FTS4 table
                // over title and desc, and writes false through BooleanUtils.writeBoolean with
                // PrefValueWriter(9).
                DisplayUtils.awaitingResult = true
                // content=`tvg_programs` makes this an FTS4 external-content table that reads
                // column values from tvg_programs; creating it does not index rows already in
                // tvg_programs, and unicode61 splits tokens by Unicode rules.
                execSql(
                    db,
                    "CREATE VIRTUAL TABLE IF NOT EXISTS `tvg_programs_fts` " +
                        "USING FTS4(`title` TEXT NOT NULL, `desc` TEXT NOT NULL, " +
                        "tokenize=unicode61, content=`tvg_programs`)"
                )
                BooleanUtils.writeBoolean(false, PrefValueWriter(9))
            }
        }
    }

    /**
     * Moves channel_group_links that point at deleted non-custom groups back to each channel's
     * original_group_id, deleting links whose channel has none, and then sets
     * AppSettings.pendingRefresh. Rows are collected into a list first, so the cursor is closed
     * before any update or delete runs.
     */
    private suspend fun removeDeletedGroupLinks(db: AppDatabase) {
        val linksToMigrate = buildList {
            // The inner joins leave out links whose channel or group row is missing, and is_custom
            // == 0 limits the work to non-custom groups, so links into deleted custom groups are
            // not touched.
            db.query(
                "SELECT l.id, l.group_id, c.original_group_id " +
                    "FROM channel_group_links l " +
                    "INNER JOIN channels c ON c.id == l.channel_id " +
                    "INNER JOIN channel_groups g ON g.id == l.group_id " +
                    "WHERE g.deleted_time IS NOT NULL AND g.is_custom == 0"
            ).use {
                while (it.moveToNext()) {
                    add(
                        ChannelGroupLinkRow(
                            linkId = it.getLong(0),
                            groupId = it.getLong(1),
                            originalGroupId = if (it.isNull(2)) null else it.getLong(2)
                        )
                    )
                }
            }
        }

        // Example: link 5 into deleted group 8 for a channel whose original group is 3 is moved to
        // group 3; if the original group is 8 itself the link stays as it is; if it is NULL the
        // link is deleted.
        linksToMigrate.forEach { (linkId, groupId, originalGroupId) ->
            if (originalGroupId == null) {
                execSql(
                    db,
                    sql = "DELETE FROM channel_group_links WHERE id == $linkId"
                )
            } else if (groupId != originalGroupId) {
                // Move the link to the channel's original group; OR IGNORE skips rows
                // that would violate a constraint.
                execSql(
                    db,
                    sql = "UPDATE OR IGNORE channel_group_links " +
                        "SET group_id = $originalGroupId " +
                        "WHERE id == $linkId"
                )
            }
        }

        execSql(
            db,
            sql = "CREATE TABLE IF NOT EXISTS `dummy` (`id` INTEGER " +
                "PRIMARY KEY AUTOINCREMENT NOT NULL, `column1` INTEGER NOT NULL)"
        )

        // Set whether or not any link was found.
        AppSettings.pendingRefresh = true
    }

    /**
     * Adds indices on is_favorite and last_turn_on_time to channels, movies and series, removes
     * duplicate channel_group_options so (type, playlist_id, group_id) can be made unique, and
     * drops three other indices if present.
     */
    private suspend fun createIndexes(db: AppDatabase) {
        execSql(
            db = db,
            sql = "CREATE INDEX IF NOT EXISTS `index_channels_is_favorite` ON `channels` (`is_favorite`)"
        )
        execSql(
            db = db,
            sql = "CREATE INDEX IF NOT EXISTS `index_channels_last_turn_on_time` ON `channels` (`last_turn_on_time`)"
        )
        execSql(
            db = db,
            sql = "CREATE INDEX IF NOT EXISTS `index_movies_is_favorite` ON `movies` (`is_favorite`)"
        )
        execSql(
            db = db,
            sql = "CREATE INDEX IF NOT EXISTS `index_movies_last_turn_on_time` ON `movies` (`last_turn_on_time`)"
        )
        execSql(
            db = db,
            sql = "CREATE INDEX IF NOT EXISTS `index_series_is_favorite` ON `series` (`is_favorite`)"
        )
        execSql(
            db = db,
            sql = "CREATE INDEX IF NOT EXISTS `index_series_last_turn_on_time` ON `series` (`last_turn_on_time`)"
        )

        // The unique index is dropped first so the IF NOT EXISTS below builds it anew over the
        // rows left by the delete.
        execSql(
            db = db,
            sql = "DROP INDEX IF EXISTS index_channel_group_options_type_playlist_id_group_id"
        )
        // Keeps the smallest id of each (type, playlist_id, group) key. IFNULL maps a NULL
        // group_id to 0, so a NULL group and a group_id of 0 fall into one key. Example: ids 4, 9
        // and 12 sharing type, playlist and group leave only 4.
        execSql(
            db = db,
            sql = """
            DELETE FROM channel_group_options WHERE id NOT IN (
                SELECT MIN(id) FROM channel_group_options
                GROUP BY type, playlist_id, IFNULL(group_id, 0)
            )
        """
        )
        // SQLite treats NULLs in a unique index as distinct, so rows with NULL group_id never
        // conflict here even though the delete above merged them into one key.
        execSql(
            db = db,
            sql = "CREATE UNIQUE INDEX IF NOT EXISTS `index_channel_group_options_type_playlist_id_group_id` ON `channel_group_options` (`type`, `playlist_id`, `group_id`)"
        )

        // IF EXISTS on this and the next two drops means each is a no-op when the index is absent.
        execSql(
            db = db,
            sql = "DROP INDEX IF EXISTS index_channel_group_links_channel_id"
        )

        execSql(
            db = db,
            sql = "DROP INDEX IF EXISTS index_last_played_positions_channel_id"
        )
        execSql(
            db = db,
            sql = "DROP INDEX IF EXISTS index_episode_last_played_positions_series_id"
        )
    }

    /**
     * Copies each channel's non-null tvg_channel_id and is_tvg_updated into a new
     * channel_tvg_bindings table, then rebuilds channels from the listed columns, so any column
     * the new definition does not name, those two included, is gone afterwards. The bindings are
     * copied before the drop, the only point where both tables hold the data.
     */
    private suspend fun createChannelTvgBindings(db: AppDatabase) {
        execSql(
            db = db,
            sql = "CREATE TABLE IF NOT EXISTS `channel_tvg_bindings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channel_id` INTEGER NOT NULL, `tvg_channel_id` INTEGER NOT NULL, `is_tvg_updated` INTEGER NOT NULL, FOREIGN KEY(`channel_id`) REFERENCES `channels`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE, FOREIGN KEY(`tvg_channel_id`) REFERENCES `tvg_channels`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)"
        )
        // Unique on channel_id, so a channel has at most one binding; the copy below reads one row
        // per channel and cannot break it. Neither index has IF NOT EXISTS, so both names must be
        // unused.
        execSql(
            db = db,
            sql = "CREATE UNIQUE INDEX `index_channel_tvg_bindings_channel_id` ON `channel_tvg_bindings` (`channel_id`)"
        )
        execSql(
            db = db,
            sql = "CREATE INDEX `index_channel_tvg_bindings_tvg_channel_id` ON `channel_tvg_bindings` (`tvg_channel_id`)"
        )

        // Only channels with a non-null tvg_channel_id get a binding.
        execSql(
            db = db,
            sql = "INSERT INTO channel_tvg_bindings (channel_id, tvg_channel_id, is_tvg_updated) SELECT id, tvg_channel_id, is_tvg_updated FROM channels WHERE tvg_channel_id IS NOT NULL"
        )

        execSql(
            db = db,
            sql = "CREATE TABLE IF NOT EXISTS `channels_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `logo` TEXT NOT NULL, `group` TEXT NOT NULL, `tvg_id` TEXT NOT NULL, `tvg_name` TEXT NOT NULL, `tvg_shift` INTEGER NOT NULL, `tvg_ch_no` INTEGER NOT NULL, `audio_track` TEXT NOT NULL, `aspect_ratio` TEXT NOT NULL, `position_in_playlist` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, `last_turn_on_time` INTEGER NOT NULL, `last_group_type_id` INTEGER NOT NULL, `last_group_playlist_id` INTEGER NOT NULL, `watch_time` INTEGER NOT NULL, `audio_track_selection` TEXT, `closed_captions_selection` TEXT, `display_mode` INTEGER NOT NULL, `user_tvg_id` TEXT NOT NULL, `user_tvg_source_type` INTEGER, FOREIGN KEY(`playlist_id`) REFERENCES `playlists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)"
        )

        execSql(
            db = db,
            sql = "INSERT INTO channels_new (id, playlist_id, name, url, logo, `group`, tvg_id, tvg_name, tvg_shift, tvg_ch_no, audio_track, aspect_ratio, position_in_playlist, is_favorite, last_turn_on_time, last_group_type_id, last_group_playlist_id, watch_time, audio_track_selection, closed_captions_selection, display_mode, user_tvg_id, user_tvg_source_type) SELECT id, playlist_id, name, url, logo, `group`, tvg_id, tvg_name, tvg_shift, tvg_ch_no, audio_track, aspect_ratio, position_in_playlist, is_favorite, last_turn_on_time, last_group_type_id, last_group_playlist_id, watch_time, audio_track_selection, closed_captions_selection, display_mode, user_tvg_id, user_tvg_source_type FROM channels"
        )

        // Dropping channels removes its indices and the rename moves channels_new into place, so
        // the playlist_id index is created afresh on the final name.
        execSql(db = db, sql = "DROP TABLE channels")
        execSql(db = db, sql = "ALTER TABLE channels_new RENAME TO channels")
        execSql(db = db, sql = "CREATE INDEX `index_channels_playlist_id` ON `channels` (`playlist_id`)")
    }

    /**
     * Makes every all-VOD category visible, then, per playlist, moves movies and series that sit
     * in the __all_vod_category_name__ category into the category that VodItem's find methods pick
     * from each item's parsed stalker_json. Items with no stalker_json stay where they are.
     */
    private suspend fun reassignVodCategories(db: AppDatabase) {
        execSql(db, sql = "ALTER TABLE dummy ADD COLUMN column2 INTEGER NOT NULL DEFAULT 0")

        // Matches the name exactly and updates such rows in every playlist, whether or not they
        // have a stalker_id.
        execSql(
            db = db,
            sql = "UPDATE movie_categories SET is_visible = 1 " +
                "WHERE name == '__all_vod_category_name__'"
        )
        execSql(
            db = db,
            sql = "UPDATE series_categories SET is_visible = 1 " +
                "WHERE name == '__all_vod_category_name__'"
        )

        // --- Re-assign movies that belong to All category ---
        val movieCategories = buildList {
            // Only categories with a stalker_id are read, so the all category itself is found only
            // when it has a stalker_id.
            db.query(
                "SELECT id, playlist_id, stalker_id, stalker_genre_id, name " +
                    "FROM movie_categories WHERE stalker_id IS NOT NULL"
            ).use {
                while (it.moveToNext()) {
                    val id = it.getLong(0)
                    val playlistId = it.getLong(1)
                    val stalkerId = if (it.isNull(2)) null else it.getLong(2)
                    val stalkerGenreId = if (it.isNull(3)) null else it.getLong(3)
                    val name = it.getString(4)
                    add(MovieCategory(id, playlistId, null, stalkerId, stalkerGenreId, null, null, name, false, null, null, null, null))
                }
            }
        }

        // Movie id to new category id; all updates are collected first and written after every
        // cursor is closed.
        val movieUpdates = HashMap<Long, Long>()
        // Grouping by playlistId keeps each movie's candidate categories inside its own playlist;
        // a playlist without an all category among them is skipped.
        movieCategories
            .groupBy { it.playlistId }
            .forEach { (_, categories) ->
                val allCategory = categories.firstOrNull {
                    it.categoryName == "__all_vod_category_name__"
                } ?: return@forEach
                db.query(
                    "SELECT id, stalker_json FROM movies " +
                        "WHERE category_id == ${allCategory.categoryId} AND stalker_json IS NOT NULL"
                ).use { cursor ->
                    while (cursor.moveToNext()) {
                        val movieId = cursor.getLong(0)
                        val json = cursor.getString(1)
                        // A row whose json VodItem.parse rejects, or for which findMovieCategory
                        // returns null, is skipped and stays in the all category.
                        val target = VodItem.parse(json) ?: continue
                        val category = target.findMovieCategory(categories) ?: continue
                        movieUpdates[movieId] = category.categoryId
                    }
                }
            }

        // movieId and categoryId are Longs, so the statement needs no quoting.
        movieUpdates.forEach { (movieId, categoryId) ->
            execSql(
                db = db,
                sql = "UPDATE movies SET category_id = $categoryId WHERE id == $movieId"
            )
        }

        // --- Re-assign series that belong to All category ---
        val seriesCategories = buildList {
            // Same pass for series; SeriesCategory2 exposes id and name where MovieCategory
            // exposes categoryId and categoryName.
            db.query(
                "SELECT id, playlist_id, stalker_id, stalker_genre_id, name " +
                    "FROM series_categories WHERE stalker_id IS NOT NULL"
            ).use {
                while (it.moveToNext()) {
                    val id = it.getLong(0)
                    val playlistId = it.getLong(1)
                    val stalkerId = if (it.isNull(2)) null else it.getLong(2)
                    val stalkerGenreId = if (it.isNull(3)) null else it.getLong(3)
                    val name = it.getString(4)
                    add(SeriesCategory2(id, playlistId, null, stalkerId, stalkerGenreId, null, null, name, false, null, null, null, null))
                }
            }
        }

        val seriesUpdates = HashMap<Long, Long>()
        seriesCategories
            .groupBy { it.playlistId }
            .forEach { (_, categories) ->
                val allCategory = categories.firstOrNull {
                    it.name == "__all_vod_category_name__"
                } ?: return@forEach
                db.query(
                    "SELECT id, stalker_json FROM series " +
                        "WHERE category_id == ${allCategory.id} AND stalker_json IS NOT NULL"
                ).use { cursor ->
                    while (cursor.moveToNext()) {
                        val seriesId = cursor.getLong(0)
                        val json = cursor.getString(1)
                        // As for movies, rows that fail to parse or match no category are skipped
                        // and keep their category.
                        val target = VodItem.parse(json) ?: continue
                        val category = target.findSeriesCategory(categories) ?: continue
                        seriesUpdates[seriesId] = category.id
                    }
                }
            }

        seriesUpdates.forEach { (seriesId, categoryId) ->
            execSql(
                db = db,
                sql = "UPDATE series SET category_id = $categoryId WHERE id == $seriesId"
            )
        }
    }

    /**
     * Builds tvg_sources from the default guide url in AppSettings and each playlist's guide url,
     * one row per distinct url with ids assigned in order from 1, then points playlists at them.
     * Along the way it rebuilds playlists and tvg_channels with source-id columns and adds four
     * guide columns to channels. Playlist urls are read first because the rebuilt playlists table
     * has no user_tvg_url column.
     */
    private suspend fun migrateTvgSources(db: AppDatabase) {
        val playlists = buildList {
            db.query(
                sql = "SELECT id, tvg_urls, user_tvg_url FROM playlists"
            ).use {
                while (it.moveToNext()) {
                    add(
                        PlaylistTvgRow(
                            id = it.getLong(0),
                            tvgUrls = it.getString(1),
                            userTvgUrl = it.getString(2)
                        )
                    )
                }
            }
        }

        execSql(
            db = db,
            sql = "CREATE TABLE IF NOT EXISTS `tvg_sources` " +
                "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`name` TEXT NOT NULL, `url` TEXT NOT NULL, " +
                "`time_offset` INTEGER NOT NULL)"
        )
        // The unique index on url has no IF NOT EXISTS, so the index name must be unused; it also
        // means two rows may not share a url, which the url-to-id map below keeps true.
        execSql(
            db = db,
            sql = "CREATE UNIQUE INDEX `index_tvg_sources_url` ON `tvg_sources` (`url`)"
        )

        execSql(
            db = db,
            sql = "CREATE TABLE IF NOT EXISTS `playlists_new` (`id` INTEGER PRIMARY KEY " +
                "AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, " +
                "`is_enabled` INTEGER NOT NULL, `auto_update` INTEGER NOT NULL, " +
                "`is_expanded` INTEGER NOT NULL, `channel_count` INTEGER NOT NULL, " +
                "`tvg_urls` TEXT NOT NULL, `tvg_shift` INTEGER NOT NULL, " +
                "`audio_track` TEXT NOT NULL, `aspect_ratio` TEXT NOT NULL, " +
                "`cache` INTEGER NOT NULL, `autoLoad` INTEGER NOT NULL, " +
                "`deinterlace` INTEGER NOT NULL, " +
                "`is_visible_in_all_channels` INTEGER NOT NULL, " +
                "`is_visible_in_all_favorites` INTEGER NOT NULL, " +
                "`logos_priority` INTEGER NOT NULL, `main_tvg_source_id` INTEGER, " +
                "`additional_tvg_source_id` INTEGER, `use_default_as_main_tvg_source` INTEGER " +
                "NOT NULL, `use_default_as_additional_tvg_source` INTEGER NOT NULL, " +
                "FOREIGN KEY(`main_tvg_source_id`) REFERENCES `tvg_sources`(`id`) ON UPDATE NO ACTION " +
                "ON DELETE SET NULL, FOREIGN KEY(`additional_tvg_source_id`) " +
                "REFERENCES `tvg_sources`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL)"
        )
        // Every playlist is copied with both source ids NULL, use_default_as_main_tvg_source 1 and
        // use_default_as_additional_tvg_source 0; the loop at the end may then set
        // main_tvg_source_id.
        execSql(
            db = db,
            sql = "INSERT INTO playlists_new (id, name, url, is_enabled, auto_update, " +
                "is_expanded, channel_count, tvg_urls, tvg_shift, audio_track, aspect_ratio, " +
                "cache, autoLoad, deinterlace, is_visible_in_all_channels, " +
                "is_visible_in_all_favorites, logos_priority, main_tvg_source_id, " +
                "additional_tvg_source_id, use_default_as_main_tvg_source, " +
                "use_default_as_additional_tvg_source) SELECT id, name, url, is_enabled, " +
                "auto_update, is_expanded, channel_count, tvg_urls, tvg_shift, audio_track, " +
                "aspect_ratio, cache, autoLoad, deinterlace, is_visible_in_all_channels, " +
                "is_visible_in_all_favorites, logos_priority, NULL, NULL, 1, 0 FROM playlists"
        )
        // Dropping playlists removes its indices; the two new ones are created on the renamed
        // table.
        execSql(db = db, sql = "DROP TABLE playlists")
        execSql(db = db, sql = "ALTER TABLE playlists_new RENAME TO playlists")
        execSql(
            db = db,
            sql = "CREATE INDEX `index_playlists_main_tvg_source_id` ON `playlists` " +
                "(`main_tvg_source_id`)"
        )
        execSql(
            db = db,
            sql = "CREATE INDEX `index_playlists_additional_tvg_source_id` ON `playlists` " +
                "(`additional_tvg_source_id`)"
        )

        // tvg_channels is rebuilt with icon_url kept and a nullable tvg_source_id that is NULL for
        // every copied row.
        execSql(
            db = db,
            sql = "CREATE TABLE IF NOT EXISTS `tvg_channels_new` (`id` INTEGER PRIMARY KEY " +
                "AUTOINCREMENT NOT NULL, `icon_url` TEXT NOT NULL, `tvg_source_id` INTEGER, " +
                "FOREIGN KEY(`tvg_source_id`) REFERENCES `tvg_sources`(`id`) " +
                "ON UPDATE NO ACTION ON DELETE SET NULL)"
        )
        execSql(
            db = db,
            sql = "INSERT INTO tvg_channels_new (id, icon_url, tvg_source_id) " +
                "SELECT id, icon_url, NULL FROM tvg_channels"
        )
        execSql(db = db, sql = "DROP TABLE tvg_channels")
        execSql(db = db, sql = "ALTER TABLE tvg_channels_new RENAME TO tvg_channels")
        execSql(
            db = db,
            sql = "CREATE INDEX `index_tvg_channels_tvg_source_id` ON `tvg_channels` " +
                "(`tvg_source_id`)"
        )

        // Of the four new channel columns, tvg_ch_no defaults to -1, is_tvg_updated to 0,
        // user_tvg_id is NOT NULL with a default, and user_tvg_source_type is nullable and starts
        // as NULL.
        execSql(
            db = db,
            sql = "ALTER TABLE channels " +
                "ADD COLUMN tvg_ch_no INTEGER NOT NULL DEFAULT -1"
        )
        execSql(
            db = db,
            sql = "ALTER TABLE channels " +
                "ADD COLUMN is_tvg_updated INTEGER NOT NULL DEFAULT 0"
        )
        execSql(
            db = db,
            sql = "ALTER TABLE channels " +
                "ADD COLUMN user_tvg_id TEXT NOT NULL DEFAULT \"\""
        )
        execSql(
            db = db,
            sql = "ALTER TABLE channels " +
                "ADD COLUMN user_tvg_source_type INTEGER DEFAULT NULL"
        )

        // Maps each url already inserted to its source id; nextTvgSourceId is the id the next new
        // url gets.
        val tvgSourceIds = HashMap<String, Long>()
        var nextTvgSourceId: Long

        // The default TV guide, if set, takes source id 1
        if (AppSettings.tvGuideUrl.isNotEmpty()) {
            // Ids are given explicitly rather than left to AUTOINCREMENT, so when a default url is
            // set it always gets id 1, and defaultTvgSourceId can be stored before any playlist is
            // handled.
            insertTvgSource(db, 1L, AppSettings.tvGuideUrl, tvgSourceIds)
            AppSettings.defaultTvgSourceId = 1L
            nextTvgSourceId = 2L
        } else {
            nextTvgSourceId = 1L
        }

        // A non-null userTvgUrl is taken as is; otherwise the first comma-separated entry of
        // tvgUrls, trimmed. Example: tvgUrls " a.xml , b.xml" gives a.xml. An empty userTvgUrl
        // does not fall back to tvgUrls and leads to the playlist being skipped.
        playlists.forEach { (id, tvgUrls, userTvgUrl) ->
            val tvgUrl = userTvgUrl ?: tvgUrls
                ?.substringBefore(',')
                ?.trim()
                .orEmpty()
            if (tvgUrl.isEmpty()) {
                return@forEach
            }
            val sourceId: Long
            // A url already in the map, the default guide url included, reuses its id, so
            // playlists sharing a url share one source row.
            val existingId = tvgSourceIds[tvgUrl]
            if (existingId != null) {
                sourceId = existingId
            } else {
                // Example with a default url set: playlists with urls x, y, x get ids 2, 3 and 2,
                // and nextTvgSourceId ends at 4.
                insertTvgSource(db, nextTvgSourceId, tvgUrl, tvgSourceIds)
                sourceId = nextTvgSourceId
                nextTvgSourceId++
            }

            // main_tvg_source_id is set only when longParamA is 0; otherwise the source rows are
            // still created but every playlist keeps the NULL from the copy.
            if (AppSettings.longParamA == 0) {
                execSql(
                    db = db,
                    sql = "UPDATE playlists SET main_tvg_source_id = " +
                        "$sourceId WHERE id = $id"
                )
            }
        }
    }

    /**
     * Helpers with no instance state, used by migrateTvgSources and by step 8.
     */
    companion object {
        /**
         * Inserts one source row with an explicit id, using the url as both name and url, with
         * time_offset 0, and records url to id in the caller's map. An empty url returns before
         * anything is written or recorded.
         */
        fun insertTvgSource(
            db: AppDatabase,
            sourceId: Long,
            url: String,
            tvgSourceIds: HashMap<String, Long>
        ) {
            if (url.isEmpty()) {
                return
            }
            // Each double quote in the url is doubled and the value wrapped in double quotes;
            // SQLite reads a double-quoted token that names no column as a string literal. Because
            // the id is explicit, an id already taken makes the insert fail.
            execSql(
                db = db,
                sql = "INSERT INTO tvg_sources (id, name, url, time_offset) VALUES(" +
                    "$sourceId, \"${url.replace("\"", "\"\"")}\", \"" +
                    url.replace("\"", "\"\"") + "\", 0)"
            )
            // Callers check this map to reuse the id for a repeated url instead of inserting it a
            // second time.
            tvgSourceIds[url] = sourceId
        }

        /**
         * Picks the tvg_source_id for one slot of a playlist and writes it with priority 0 for
         * main or 1 for additional. Inside, -1 means write nothing and null means write a row
         * whose tvg_source_id is NULL.
         */
        fun insertPlaylistTvgAssignment(
            db: AppDatabase,
            playlist: PlaylistRow,
            isMain: Boolean
        ) {
            // Main slot: when the playlist uses the default, a NULL-source row is written only if
            // defaultTvgSourceId is non-zero; otherwise the playlist's own mainSourceId is used,
            // and nothing is written when it is null. Example: useDefaultAsMain true with default
            // id 1 writes (playlist, NULL, 0).
            val sourceId: Long? = if (isMain) {
                if (playlist.useDefaultAsMain) {
                    if (AppSettings.defaultTvgSourceId == 0L) {
                        -1L
                    } else {
                        null
                    }
                } else {
                    playlist.mainSourceId ?: -1L
                }
            } else {
                // Additional slot: a NULL-source row is written only if the default is set and the
                // main slot is not using it, so a playlist never gets two NULL-source rows from
                // this code. Example: both use flags true and default 1 give a main NULL row and
                // no additional row; otherwise additionalSourceId is used when non-null.
                if (playlist.useDefaultAsAdditional) {
                    if (AppSettings.defaultTvgSourceId != 0L &&
                        !playlist.useDefaultAsMain
                    ) {
                        null
                    } else {
                        -1L
                    }
                } else {
                    playlist.additionalSourceId ?: -1L
                }
            }
            val priority = if (isMain) 0 else 1
            // OR IGNORE has SQLite skip the row instead of failing when it breaks a UNIQUE or NOT
            // NULL constraint.
            if (sourceId != -1L) {
                execSql(
                    db = db,
                    sql = "INSERT OR IGNORE INTO " +
                        "playlist_tvg_source_assignments " +
                        "(playlist_id, tvg_source_id, priority) " +
                        "VALUES (${playlist.id}, $sourceId, $priority)"
                )
            }
        }
    }

    // Rows the steps read before they rebuild a table.
    data class BlockedGroup(val playlistId: Long, val groupName: String)

    /**
     * Step 3's sets and removeAll rely on this data-class equality over both fields; the lambdas
     * destructure it as (playlistId, group).
     */
    data class PlaylistGroup(val playlistId: Long, val groupName: String)

    /**
     * Key of previousGroupsMap, groupIds and the saved-group lookup in step 4; equality is exact,
     * so names differing only in case or spaces are separate groups.
     */
    data class GroupKey(val playlistId: Long, val name: String)

    /**
     * One per playlist in step 7, keyed by playlist id; playlistUrl decides through
     * RemoteClient.isRemote whether the playlist gets its own source row, and the two ids resolve
     * each channel's source.
     */
    data class CategoryTvgState(
        val playlistUrl: String,
        val mainSourceId: Long?,
        val additionalSourceId: Long?,
        val useDefaultAsMainSource: Boolean,
        val useDefaultAsAdditionalSource: Boolean,
    )

    /**
     * One row per playlist with is_vod 0 in step 8; nullable ids mirror nullable columns, and
     * insertPlaylistTvgAssignment reads all five fields.
     */
    data class PlaylistRow(
        val id: Long,
        val mainSourceId: Long?,
        val additionalSourceId: Long?,
        val useDefaultAsMain: Boolean,
        val useDefaultAsAdditional: Boolean,
    )

    /**
     * Step 7 destructures this positionally as (channelId, sourceType, playlistId), so the order
     * of the constructor parameters matters.
     */
    data class ChannelData(val channelId: Long, val userTvgSourceType: Int, val playlistId: Long)

    /**
     * start and stop as read from start_seconds and stop_seconds, compared with the current time
     * in seconds; status as stored before the step 9 rebuild wrote 3 into every row.
     */
    data class RecordingRow(val id: Long, val start: Long, val stop: Long, val status: Int)

    /**
     * Step 17 destructures all eight fields positionally; reordering parameters of the same type,
     * such as the three counts, would swap values without a compile error.
     */
    data class PlaylistSummary(
        val id: Long,
        val url: String,
        val serverTimezone: String?,
        val expirationDate: Long?,
        val maxConnections: Int?,
        val channelCount: Int,
        val moviesCount: Int,
        val seriesCount: Int,
    )

    /**
     * originalGroupId is null for channels without an original group, which makes
     * removeDeletedGroupLinks delete the link.
     */
    data class ChannelGroupLinkRow(val linkId: Long, val groupId: Long, val originalGroupId: Long?)

    /**
     * tvgUrls is read as a non-null String and userTvgUrl as nullable; migrateTvgSources
     * destructures the row as (id, tvgUrls, userTvgUrl).
     */
    data class PlaylistTvgRow(val id: Long, val tvgUrls: String, val userTvgUrl: String?)
}
