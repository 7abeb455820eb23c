/*
 * Builds and fills SQLite UPDATE and DELETE statements for the channel, group, link, history,
 * movie, playlist, recording, series and tvg channel tables, choosing one fixed statement per
 * instance through the integer id. The caller first takes the SQL from createQuery and then hands
 * each row object to bind, which casts it and passes it to one of the private static binders. Each
 * binder fills the placeholders in exactly the column order of the matching SQL text, so the two
 * switches must stay in step. Nullable fields become SQL NULL, and booleans are stored as 1 or 0.
 */
package unnamed;

/**
 * Update/delete adapter for several tables; the query and the bindings used
 * are selected by {@link #id}.
 */
public final class SwitchingUpdateAdapter extends QueryRunner{

    /**
     * Picks both the SQL text in createQuery and the binder in bind; because it is final, one
     * instance always pairs the same statement with the same row type.
     */
    public final int id;

    /**
     * @param id - one of {@code CHANNEL}, {@code CHANNEL_POSITION}, {@code CHANNEL_NAME},
     * {@code CHANNEL_DELETION}, ... , {@code SERIES_DELETION}; any other value selects the tvg channel update
     */
    public SwitchingUpdateAdapter(int id) {
        // No range check is made: a value outside 0 to 20 is stored as given and later selects the
        // tvg channel statement and binder through the default branches.
        this.id = id;
    }

    public SwitchingUpdateAdapter(int id, Object owner) {
        // Keeps only id, exactly as the one-argument constructor does, so an adapter built either
        // way behaves the same.
        this.id = id;
    }

    @Override
    public String createQuery() {
        // Every UPDATE here sets `id` from a bound value and also filters on `id`, so the row key
        // fills both the first and the last placeholder. UPDATE OR ABORT makes SQLite abort the
        // statement on a constraint conflict and roll back that statement's changes.
        switch (id) {
            case CHANNEL: return "UPDATE OR ABORT `channels` SET `id` = ?,`xc_id` = ?,`stalker_id` = ?,`name` = ?,`url` = ?,`logo` = ?,`original_group_id` = ?,`tvg_id` = ?,`tvg_name` = ?,`tvg_shift` = ?,`tvg_ch_no` = ?,`drm_scheme` = ?,`drm_license_url` = ?,`server_timezone` = ?,`catchup_type` = ?,`catchup_hours` = ?,`catchup_source` = ?,`position_in_playlist` = ?,`position_in_group` = ?,`deleted_time` = ? WHERE `id` = ?";
            case CHANNEL_POSITION: return "UPDATE OR ABORT `channels` SET `id` = ?,`position_in_playlist` = ?,`position_in_group` = ? WHERE `id` = ?";
            case CHANNEL_NAME: return "UPDATE OR ABORT `channels` SET `id` = ?,`name` = ? WHERE `id` = ?";
            case CHANNEL_DELETION: return "UPDATE OR ABORT `channels` SET `id` = ?,`deleted_time` = ? WHERE `id` = ?";
            case CHANNEL_GROUP: return "UPDATE OR ABORT `channel_groups` SET `id` = ?,`playlist_id` = ?,`xc_id` = ?,`stalker_id` = ?,`name` = ?,`is_custom` = ?,`position_in_playlist` = ?,`deleted_time` = ? WHERE `id` = ?";
            case CHANNEL_GROUP_DELETION: return "UPDATE OR ABORT `channel_groups` SET `id` = ?,`deleted_time` = ? WHERE `id` = ?";
            // This is the only plain DELETE: it has a single placeholder, and the matched link row
            // is removed instead of being marked with a deleted time.
            case CHANNEL_GROUP_DELETE: return "DELETE FROM `channel_group_links` WHERE `id` = ?";
            // OR IGNORE differs from the other statements: a link update that breaks a constraint
            // is skipped quietly rather than aborting.
            case CHANNEL_GROUP_LINK: return "UPDATE OR IGNORE `channel_group_links` SET `id` = ?,`channel_id` = ?,`group_id` = ? WHERE `id` = ?";
            case HISTORY_PROGRAM: return "UPDATE OR ABORT `history_programs` SET `id` = ?,`channel_id` = ?,`program_start_seconds` = ?,`program_stop_seconds` = ?,`program_title` = ?,`program_desc` = ?,`last_turn_on_time` = ? WHERE `id` = ?";
            case MOVIE_CATEGORY: return "UPDATE OR ABORT `movie_categories` SET `id` = ?,`playlist_id` = ?,`xc_id` = ?,`stalker_id` = ?,`stalker_genre_id` = ?,`stalker_type` = ?,`item_count` = ?,`name` = ?,`is_visible` = ?,`manual_position` = ?,`position_in_playlist` = ?,`max_movie_added_time` = ?,`deleted_time` = ? WHERE `id` = ?";
            case MOVIE_CATEGORY_DELETION: return "UPDATE OR ABORT `movie_categories` SET `id` = ?,`deleted_time` = ? WHERE `id` = ?";
            case MOVIE: return "UPDATE OR ABORT `movies` SET `id` = ?,`category_id` = ?,`xc_id` = ?,`stalker_json` = ?,`name` = ?,`url` = ?,`image` = ?,`rating` = ?,`added_time` = ?,`drm_scheme` = ?,`drm_license_url` = ?,`position_in_category` = ?,`deleted_time` = ? WHERE `id` = ?";
            case MOVIE_POSITION: return "UPDATE OR ABORT `movies` SET `id` = ?,`position_in_category` = ? WHERE `id` = ?";
            case MOVIE_DELETION: return "UPDATE OR ABORT `movies` SET `id` = ?,`deleted_time` = ? WHERE `id` = ?";
            // The longest statement: 42 SET columns plus the WHERE key make 43 placeholders, which
            // bindPlaylist fills from 1 to 43 in this order.
            case PLAYLIST: return "UPDATE OR ABORT `playlists` SET `id` = ?,`name` = ?,`url` = ?,`is_vod` = ?,`is_enabled` = ?,`auto_update` = ?,`update_interval_hours` = ?,`last_update_time` = ?,`include_tv_channels` = ?,`include_vod` = ?,`is_expanded` = ?,`is_expanded_in_movies` = ?,`is_expanded_in_series` = ?,`tvg_urls` = ?,`tvg_shift` = ?,`server_timezone` = ?,`expiration_date` = ?,`max_connections` = ?,`channel_count` = ?,`movie_count` = ?,`series_count` = ?,`catchup_type` = ?,`catchup_hours` = ?,`catchup_source` = ?,`user_catchup_type` = ?,`user_catchup_hours` = ?,`user_catchup_time_offset` = ?,`is_visible_in_all_channels` = ?,`is_visible_in_all_favorites` = ?,`logos_priority` = ?,`groups_sorting` = ?,`prev_groups_sorting` = ?,`movie_groups_sorting` = ?,`prev_movie_groups_sorting` = ?,`series_groups_sorting` = ?,`prev_series_groups_sorting` = ?,`position` = ?,`stalker_token` = ?,`user_agent` = ?,`are_new_groups_visible` = ?,`are_new_movie_groups_visible` = ?,`are_new_series_groups_visible` = ? WHERE `id` = ?";
            case RECORDING: return "UPDATE OR ABORT `recordings` SET `id` = ?,`parent_id` = ?,`start_seconds` = ?,`stop_seconds` = ?,`file_path` = ?,`channel_id` = ?,`original_channel_name` = ?,`program_start_seconds` = ?,`program_stop_seconds` = ?,`program_title` = ?,`program_desc` = ?,`custom_recording_name` = ?,`repeat_rules` = ?,`last_played_position_ms` = ?,`status` = ?,`audio_track_selection` = ?,`video_track_selection` = ?,`closed_captions_selection` = ?,`display_mode` = ?,`audio_offset` = ? WHERE `id` = ?";
            case SERIES_CATEGORY: return "UPDATE OR ABORT `series_categories` SET `id` = ?,`playlist_id` = ?,`xc_id` = ?,`stalker_id` = ?,`stalker_genre_id` = ?,`stalker_type` = ?,`item_count` = ?,`name` = ?,`is_visible` = ?,`manual_position` = ?,`position_in_playlist` = ?,`max_series_last_modified_time` = ?,`deleted_time` = ? WHERE `id` = ?";
            case SERIES_CATEGORY_DELETION: return "UPDATE OR ABORT `series_categories` SET `id` = ?,`deleted_time` = ? WHERE `id` = ?";
            case SERIES: return "UPDATE OR ABORT `series` SET `id` = ?,`category_id` = ?,`xc_id` = ?,`stalker_json` = ?,`name` = ?,`image` = ?,`rating` = ?,`last_modified_time` = ?,`position_in_category` = ?,`deleted_time` = ? WHERE `id` = ?";
            case SERIES_POSITION: return "UPDATE OR ABORT `series` SET `id` = ?,`position_in_category` = ? WHERE `id` = ?";
            case SERIES_DELETION: return "UPDATE OR ABORT `series` SET `id` = ?,`deleted_time` = ? WHERE `id` = ?";
            // Reached for every id that is not one of the 21 constants, including negative values
            // and values above 20.
            default: // tvg channel
                return "UPDATE OR ABORT `tvg_channels` SET `id` = ?,`xmltv_channel_id` = ?,`icon_url` = ?,`tvg_source_id` = ? WHERE `id` = ?";
        }
    }

    @Override
    public void bind(SqlStatement statement, Object value) {
        // Each case casts value to the row type its binder expects, so passing an object of
        // another class raises ClassCastException before anything is bound. The id must be the one
        // used to build the statement; a mismatch would fill the wrong number of placeholders.
        switch (id) {
            case CHANNEL:
                bindChannel(statement, (ChannelForUpdating) value);
                break;
            case CHANNEL_POSITION:
                bindChannelPosition(statement, (ChannelForUpdatingPosition) value);
                break;
            case CHANNEL_NAME:
                bindChannelName(statement, (ChannelUpdateName) value);
                break;
            case CHANNEL_DELETION:
                bindChannelDeletion(statement, (ChannelToDelete) value);
                break;
            case CHANNEL_GROUP:
                bindChannelGroup(statement, (ChannelGroup) value);
                break;
            case CHANNEL_GROUP_DELETION:
                bindChannelGroupDeletion(statement, (ChannelGroupDeletion) value);
                break;
            case CHANNEL_GROUP_DELETE:
                bindChannelGroupDelete(statement, (ChannelGroupLink) value);
                break;
            case CHANNEL_GROUP_LINK:
                bindChannelGroupLink(statement, (ChannelGroupLink) value);
                break;
            case HISTORY_PROGRAM:
                bindHistoryProgram(statement, (HistoryProgram) value);
                break;
            case MOVIE_CATEGORY:
                bindMovieCategory(statement, (MovieCategory) value);
                break;
            case MOVIE_CATEGORY_DELETION:
                bindMovieCategoryDeletion(statement, (MovieCategoryDeletion) value);
                break;
            case MOVIE:
                bindMovie(statement, (Movie) value);
                break;
            case MOVIE_POSITION:
                bindMoviePosition(statement, (MoviePosition) value);
                break;
            case MOVIE_DELETION:
                bindMovieDeletion(statement, (MovieDeletion) value);
                break;
            case PLAYLIST:
                bindPlaylist(statement, (Playlist) value);
                break;
            case RECORDING:
                bindRecording(statement, (Recording) value);
                break;
            case SERIES_CATEGORY:
                bindSeriesCategory(statement, (SeriesCategory2) value);
                break;
            case SERIES_CATEGORY_DELETION:
                bindSeriesCategoryDeletion(statement, (DeletedSeriesCategory) value);
                break;
            case SERIES:
                bindSeries(statement, (Series2) value);
                break;
            case SERIES_POSITION:
                bindSeriesPosition(statement, (SeriesPositionKey) value);
                break;
            case SERIES_DELETION:
                bindSeriesDeletion(statement, (SeriesToDelete) value);
                break;
            default:
                // The fallback casts to TvgChannel, so an unknown id combined with any other row
                // type fails at this cast.
                bindTvgChannel(statement, (TvgChannel) value);
                break;
        }
    }

    /**
     * The 21 codes run from 0 to 20 without gaps, one for each named case in both switches; a new
     * code needs a case in createQuery and in bind, or it falls through to the tvg channel branch.
     */
    private static final int CHANNEL = 0;
    private static final int CHANNEL_POSITION = 1;
    private static final int CHANNEL_NAME = 2;
    private static final int CHANNEL_DELETION = 3;
    private static final int CHANNEL_GROUP = 4;
    private static final int CHANNEL_GROUP_DELETION = 5;
    private static final int CHANNEL_GROUP_DELETE = 6;
    private static final int CHANNEL_GROUP_LINK = 7;
    private static final int HISTORY_PROGRAM = 8;
    private static final int MOVIE_CATEGORY = 9;
    private static final int MOVIE_CATEGORY_DELETION = 10;
    private static final int MOVIE = 11;
    private static final int MOVIE_POSITION = 12;
    private static final int MOVIE_DELETION = 13;
    private static final int PLAYLIST = 14;
    private static final int RECORDING = 15;
    private static final int SERIES_CATEGORY = 16;
    private static final int SERIES_CATEGORY_DELETION = 17;
    private static final int SERIES = 18;
    private static final int SERIES_POSITION = 19;
    private static final int SERIES_DELETION = 20;

    /**
     * Fills the 21 placeholders of the full channel update, with the id taken from channelId.
     * Throughout these binders, bindLong is called with the value first and the index second,
     * while bindString, bindDouble and bindNull take the index first; keep that order when adding
     * columns.
     */
    private static void bindChannel(final SqlStatement __stmt, final ChannelForUpdating entity) {
        // Position 1 is the new value of `id`. Because it comes from the same field as the WHERE
        // key at 21, the row keeps its key.
        final long _identifier____id = entity.channelId;
        __stmt.bindLong(_identifier____id, 1);
        // Nullable pattern used everywhere: a null field binds SQL NULL at its slot, and only a
        // non-null value is unboxed and bound, so unboxing never meets null.
        if (entity.xcId == null) {
            __stmt.bindNull(2);
        } else {
            __stmt.bindLong(entity.xcId, 2);
        }
        if (entity.stalkerId == null) {
            __stmt.bindNull(3);
        } else {
            __stmt.bindLong(entity.stalkerId, 3);
        }

        // name, url and logo go straight to bindString with no null branch, unlike serverTimezone
        // and catchupSource further down.
        __stmt.bindString(4, entity.name);
        __stmt.bindString(5, entity.url);
        __stmt.bindString(6, entity.logo);
        if (entity.originalGroupId == null) {
            __stmt.bindNull(7);
        } else {
            __stmt.bindLong(entity.originalGroupId, 7);
        }
        __stmt.bindString(8, entity.tvgId);
        __stmt.bindString(9, entity.tvgName);
        __stmt.bindLong(entity.tvgShift, 10);
        __stmt.bindLong(entity.tvgChNo, 11);
        __stmt.bindString(12, entity.drmScheme);
        __stmt.bindString(13, entity.drmLicenseUrl);
        if (entity.serverTimezone == null) {
            __stmt.bindNull(14);
        } else {
            __stmt.bindString(14, entity.serverTimezone);
        }
        // catchupType goes through the converter first, and the null check applies to the
        // converted Integer, so either a null source or a null result from the converter becomes
        // NULL at slot 15.
        Integer _converted_catchupType = Converters.catchupTypeToInt(entity.catchupType);
        if (_converted_catchupType == null) {
            __stmt.bindNull(15);
        } else {
            __stmt.bindLong(_converted_catchupType, 15);
        }
        if (entity.catchupHours == null) {
            __stmt.bindNull(16);
        } else {
            __stmt.bindLong(entity.catchupHours, 16);
        }
        if (entity.catchupSource == null) {
            __stmt.bindNull(17);
        } else {
            __stmt.bindString(17, entity.catchupSource);
        }
        if (entity.positionInPlaylist == null) {
            __stmt.bindNull(18);
        } else {
            __stmt.bindLong(entity.positionInPlaylist, 18);
        }
        // positionInGroup has no null branch, while positionInPlaylist just above may be NULL.
        __stmt.bindLong(entity.positionInGroup, 19);
        if (entity.deletedTime == null) {
            __stmt.bindNull(20);
        } else {
            __stmt.bindLong(entity.deletedTime, 20);
        }
        // Binds the WHERE key last. For channelId 7 the statement runs with 7 at slot 1 and 7 at
        // slot 21, so it rewrites row 7 in place.
        final long _identifier____id_2 = entity.channelId;
        __stmt.bindLong(_identifier____id_2, 21);
    }

    /**
     * Four placeholders: the id, the playlist position (possibly NULL), the group position and the
     * id again for WHERE.
     */
    private static void bindChannelPosition(final SqlStatement __stmt, final ChannelForUpdatingPosition entity) {
        final long _identifier____id = entity.id;
        __stmt.bindLong(_identifier____id, 1);
        if (entity.positionInPlaylist == null) {
            __stmt.bindNull(2);
        } else {
            __stmt.bindLong(entity.positionInPlaylist, 2);
        }
        __stmt.bindLong(entity.positionInGroup, 3);
        final long _identifier____id_2 = entity.id;
        __stmt.bindLong(_identifier____id_2, 4);
    }

    /**
     * Three placeholders: channelId, the new name, then channelId again; only the name column
     * actually changes value.
     */
    private static void bindChannelName(final SqlStatement __stmt, final ChannelUpdateName entity) {
        final long _identifier____channelId = entity.channelId;
        __stmt.bindLong(_identifier____channelId, 1);
        __stmt.bindString(2, entity.name);
        final long _identifier____channelId_2 = entity.channelId;
        __stmt.bindLong(_identifier____channelId_2, 3);
    }

    /**
     * Marks a channel as deleted by setting deleted_time and keeps the row. For id 42 and
     * deletedTime 1000 the bound values are 42, 1000, 42.
     */
    private static void bindChannelDeletion(final SqlStatement __stmt, final ChannelToDelete entity) {
        final long _identifier____id = entity.id;
        __stmt.bindLong(_identifier____id, 1);
        __stmt.bindLong(entity.deletedTime, 2);
        final long _identifier____id_2 = entity.id;
        __stmt.bindLong(_identifier____id_2, 3);
    }

    /**
     * Nine placeholders in the order of the channel_groups statement: id, three nullable keys,
     * name, the custom flag, the nullable position, the nullable deleted time and the WHERE id.
     */
    private static void bindChannelGroup(final SqlStatement __stmt, final ChannelGroup entity) {
        final long _identifier____id = entity.id;
        __stmt.bindLong(_identifier____id, 1);
        if (entity.playlistId == null) {
            __stmt.bindNull(2);
        } else {
            __stmt.bindLong(entity.playlistId, 2);
        }
        if (entity.xcId == null) {
            __stmt.bindNull(3);
        } else {
            __stmt.bindLong(entity.xcId, 3);
        }
        if (entity.stalkerId == null) {
            __stmt.bindNull(4);
        } else {
            __stmt.bindLong(entity.stalkerId, 4);
        }
        __stmt.bindString(5, entity.name);
        // Booleans are written as the integers 1 and 0 because SQLite has no separate boolean
        // type.
        __stmt.bindLong(entity.isCustom ? 1l : 0l, 6);
        if (entity.positionInPlaylist == null) {
            __stmt.bindNull(7);
        } else {
            __stmt.bindLong(entity.positionInPlaylist, 7);
        }
        if (entity.deletedTime == null) {
            __stmt.bindNull(8);
        } else {
            __stmt.bindLong(entity.deletedTime, 8);
        }
        final long _identifier____id_2 = entity.id;
        __stmt.bindLong(_identifier____id_2, 9);
    }

    /**
     * Same three-slot shape as the other deletion binders: id, deletedTime, id.
     */
    private static void bindChannelGroupDeletion(final SqlStatement __stmt, final ChannelGroupDeletion entity) {
        final long _identifier____id = entity.id;
        __stmt.bindLong(_identifier____id, 1);
        __stmt.bindLong(entity.deletedTime, 2);
        final long _identifier____id_2 = entity.id;
        __stmt.bindLong(_identifier____id_2, 3);
    }

    /**
     * Fills the single placeholder of the DELETE with the link's id; channelId and groupId of the
     * same object are not read here.
     */
    private static void bindChannelGroupDelete(final SqlStatement __stmt, final ChannelGroupLink entity) {
        final long _identifier____id = entity.id;
        __stmt.bindLong(_identifier____id, 1);
    }

    /**
     * Four placeholders: the id, channelId, groupId and the id again as the key.
     */
    private static void bindChannelGroupLink(final SqlStatement __stmt, final ChannelGroupLink entity) {
        final long _identifier____id = entity.id;
        __stmt.bindLong(_identifier____id, 1);
        __stmt.bindLong(entity.channelId, 2);
        __stmt.bindLong(entity.groupId, 3);
        final long _identifier____id_2 = entity.id;
        __stmt.bindLong(_identifier____id_2, 4);
    }

    /**
     * Eight placeholders, all bound without null branches: the id, channel, program start and stop
     * seconds, title, description, last turn-on time and the WHERE id.
     */
    private static void bindHistoryProgram(final SqlStatement __stmt, final HistoryProgram entity) {
        final long _identifier____id = entity.id;
        __stmt.bindLong(_identifier____id, 1);
        __stmt.bindLong(entity.channelId, 2);
        __stmt.bindLong(entity.programStartSeconds, 3);
        __stmt.bindLong(entity.programStopSeconds, 4);
        __stmt.bindString(5, entity.programTitle);
        __stmt.bindString(6, entity.programDesc);
        __stmt.bindLong(entity.lastTurnOnTime, 7);
        final long _identifier____id_2 = entity.id;
        __stmt.bindLong(_identifier____id_2, 8);
    }

    /**
     * Fourteen placeholders; both the new `id` and the WHERE key come from categoryId.
     */
    private static void bindMovieCategory(final SqlStatement __stmt, final MovieCategory entity) {
        final long _identifier____categoryId = entity.categoryId;
        __stmt.bindLong(_identifier____categoryId, 1);
        __stmt.bindLong(entity.playlistId, 2);
        if (entity.xcId == null) {
            __stmt.bindNull(3);
        } else {
            __stmt.bindLong(entity.xcId, 3);
        }
        if (entity.stalkerId == null) {
            __stmt.bindNull(4);
        } else {
            __stmt.bindLong(entity.stalkerId, 4);
        }
        if (entity.stalkerGenreId == null) {
            __stmt.bindNull(5);
        } else {
            __stmt.bindLong(entity.stalkerGenreId, 5);
        }
        if (entity.stalkerType == null) {
            __stmt.bindNull(6);
        } else {
            __stmt.bindString(6, entity.stalkerType);
        }
        if (entity.itemCount == null) {
            __stmt.bindNull(7);
        } else {
            __stmt.bindLong(entity.itemCount, 7);
        }
        // The `name` column takes categoryName, and `is_visible` at slot 9 takes visible, stored
        // as 1 or 0.
        __stmt.bindString(8, entity.categoryName);
        __stmt.bindLong(entity.visible ? 1l : 0l, 9);
        if (entity.manualPosition == null) {
            __stmt.bindNull(10);
        } else {
            __stmt.bindLong(entity.manualPosition, 10);
        }
        if (entity.positionInPlaylist == null) {
            __stmt.bindNull(11);
        } else {
            __stmt.bindLong(entity.positionInPlaylist, 11);
        }
        if (entity.maxMovieAddedTime == null) {
            __stmt.bindNull(12);
        } else {
            __stmt.bindLong(entity.maxMovieAddedTime, 12);
        }
        if (entity.deletedTime == null) {
            __stmt.bindNull(13);
        } else {
            __stmt.bindLong(entity.deletedTime, 13);
        }
        final long _identifier____categoryId_2 = entity.categoryId;
        __stmt.bindLong(_identifier____categoryId_2, 14);
    }

    /**
     * Deletion shape again: the id, deletedTime, then the id as the WHERE key.
     */
    private static void bindMovieCategoryDeletion(final SqlStatement __stmt, final MovieCategoryDeletion entity) {
        final long _identifier____id = entity.id;
        __stmt.bindLong(_identifier____id, 1);
        __stmt.bindLong(entity.deletedTime, 2);
        final long _identifier____id_2 = entity.id;
        __stmt.bindLong(_identifier____id_2, 3);
    }

    /**
     * Fourteen placeholders for the movies update. Only id and name are bound without a null
     * branch; every other field may become NULL.
     */
    private static void bindMovie(final SqlStatement __stmt, final Movie entity) {
        final long _identifier____id = entity.id;
        __stmt.bindLong(_identifier____id, 1);
        if (entity.categoryId == null) {
            __stmt.bindNull(2);
        } else {
            __stmt.bindLong(entity.categoryId, 2);
        }
        if (entity.xcId == null) {
            __stmt.bindNull(3);
        } else {
            __stmt.bindLong(entity.xcId, 3);
        }
        if (entity.stalkerJson == null) {
            __stmt.bindNull(4);
        } else {
            __stmt.bindString(4, entity.stalkerJson);
        }
        __stmt.bindString(5, entity.name);
        if (entity.url == null) {
            __stmt.bindNull(6);
        } else {
            __stmt.bindString(6, entity.url);
        }
        if (entity.image == null) {
            __stmt.bindNull(7);
        } else {
            __stmt.bindString(7, entity.image);
        }
        if (entity.rating == null) {
            __stmt.bindNull(8);
        } else {
            // The rating is bound through floatValue and then widened to double, so a rating of
            // 7.1 is stored as 7.099999904632568.
            __stmt.bindDouble(8, entity.rating.floatValue());
        }
        if (entity.addedTime == null) {
            __stmt.bindNull(9);
        } else {
            __stmt.bindLong(entity.addedTime, 9);
        }
        if (entity.drmScheme == null) {
            __stmt.bindNull(10);
        } else {
            __stmt.bindString(10, entity.drmScheme);
        }
        if (entity.drmLicenseUrl == null) {
            __stmt.bindNull(11);
        } else {
            __stmt.bindString(11, entity.drmLicenseUrl);
        }
        if (entity.positionInCategory == null) {
            __stmt.bindNull(12);
        } else {
            __stmt.bindLong(entity.positionInCategory, 12);
        }
        if (entity.deletedTime == null) {
            __stmt.bindNull(13);
        } else {
            __stmt.bindLong(entity.deletedTime, 13);
        }
        final long _identifier____id_2 = entity.id;
        __stmt.bindLong(_identifier____id_2, 14);
    }

    /**
     * Three placeholders: the id, positionInCategory, then the id again for WHERE.
     */
    private static void bindMoviePosition(final SqlStatement __stmt, final MoviePosition entity) {
        final long _identifier____id = entity.id;
        __stmt.bindLong(_identifier____id, 1);
        __stmt.bindLong(entity.positionInCategory, 2);
        final long _identifier____id_2 = entity.id;
        __stmt.bindLong(_identifier____id_2, 3);
    }

    /**
     * Sets deleted_time for one movie, binding the id at both ends.
     */
    private static void bindMovieDeletion(final SqlStatement __stmt, final MovieDeletion entity) {
        final long _identifier____id = entity.id;
        __stmt.bindLong(_identifier____id, 1);
        __stmt.bindLong(entity.deletedTime, 2);
        final long _identifier____id_2 = entity.id;
        __stmt.bindLong(_identifier____id_2, 3);
    }

    /**
     * The id comes from playlistId and is bound at slot 1 and again at slot 43 as the WHERE key.
     */
    private static void bindPlaylist(final SqlStatement __stmt, final Playlist entity) {
        final long _identifier____playlistId = entity.playlistId;
        __stmt.bindLong(_identifier____playlistId, 1);
        __stmt.bindString(2, entity.name);
        __stmt.bindString(3, entity.url);
        // The nine flags from isVod through isExpandedInSeries each turn into 1 or 0 at slots 4 to
        // 13, with the two numeric fields at 7 and 8 placed between them in the same order as the
        // SQL.
        __stmt.bindLong(entity.isVod ? 1l : 0l, 4);
        __stmt.bindLong(entity.isEnabled ? 1l : 0l, 5);
        __stmt.bindLong(entity.autoUpdate ? 1l : 0l, 6);
        __stmt.bindLong(entity.updateIntervalHours, 7);
        __stmt.bindLong(entity.lastUpdateTime, 8);
        __stmt.bindLong(entity.includeTvChannels ? 1l : 0l, 9);
        __stmt.bindLong(entity.includeVod ? 1l : 0l, 10);
        __stmt.bindLong(entity.isExpanded ? 1l : 0l, 11);
        __stmt.bindLong(entity.isExpandedInMovies ? 1l : 0l, 12);
        __stmt.bindLong(entity.isExpandedInSeries ? 1l : 0l, 13);
        __stmt.bindString(14, entity.tvgUrls);
        __stmt.bindLong(entity.tvgShift, 15);
        if (entity.serverTimezone == null) {
            __stmt.bindNull(16);
        } else {
            __stmt.bindString(16, entity.serverTimezone);
        }
        if (entity.expirationDate == null) {
            __stmt.bindNull(17);
        } else {
            __stmt.bindLong(entity.expirationDate, 17);
        }
        if (entity.maxConnections == null) {
            __stmt.bindNull(18);
        } else {
            __stmt.bindLong(entity.maxConnections, 18);
        }
        __stmt.bindLong(entity.channelCount, 19);
        __stmt.bindLong(entity.movieCount, 20);
        __stmt.bindLong(entity.seriesCount, 21);
        // The provider catchup type here and the user catchup type at slot 25 share one converter;
        // each gets its own null check on the converted value.
        Integer _converted_catchupType = Converters.catchupTypeToInt(entity.catchupType);
        if (_converted_catchupType == null) {
            __stmt.bindNull(22);
        } else {
            __stmt.bindLong(_converted_catchupType, 22);
        }
        if (entity.catchupHours == null) {
            __stmt.bindNull(23);
        } else {
            __stmt.bindLong(entity.catchupHours, 23);
        }
        if (entity.catchupSource == null) {
            __stmt.bindNull(24);
        } else {
            __stmt.bindString(24, entity.catchupSource);
        }
        Integer _converted_userCatchupType = Converters.catchupTypeToInt(entity.userCatchupType);
        if (_converted_userCatchupType == null) {
            __stmt.bindNull(25);
        } else {
            __stmt.bindLong(_converted_userCatchupType, 25);
        }
        if (entity.userCatchupHours == null) {
            __stmt.bindNull(26);
        } else {
            __stmt.bindLong(entity.userCatchupHours, 26);
        }
        if (entity.userCatchupTimeOffset == null) {
            __stmt.bindNull(27);
        } else {
            __stmt.bindLong(entity.userCatchupTimeOffset, 27);
        }
        __stmt.bindLong(entity.isVisibleInAllChannels ? 1l : 0l, 28);
        __stmt.bindLong(entity.isVisibleInAllFavorites ? 1l : 0l, 29);
        // logosPriority is read through its value field with no null branch, so a null
        // logosPriority throws NullPointerException at this line.
        __stmt.bindLong(entity.logosPriority.value, 30);
        // The six sorting fields at slots 31 to 36 pass through the same converter, each current
        // value followed by its previous value: groups, movie groups, series groups.
        Integer _converted_groupsSorting = Converters.groupsSortingToInt(entity.groupsSorting);
        if (_converted_groupsSorting == null) {
            __stmt.bindNull(31);
        } else {
            __stmt.bindLong(_converted_groupsSorting, 31);
        }
        Integer _converted_prevGroupsSorting = Converters.groupsSortingToInt(entity.prevGroupsSorting);
        if (_converted_prevGroupsSorting == null) {
            __stmt.bindNull(32);
        } else {
            __stmt.bindLong(_converted_prevGroupsSorting, 32);
        }
        Integer _converted_movieGroupsSorting = Converters.groupsSortingToInt(entity.movieGroupsSorting);
        if (_converted_movieGroupsSorting == null) {
            __stmt.bindNull(33);
        } else {
            __stmt.bindLong(_converted_movieGroupsSorting, 33);
        }
        Integer _converted_prevMovieGroupsSorting = Converters.groupsSortingToInt(entity.prevMovieGroupsSorting);
        if (_converted_prevMovieGroupsSorting == null) {
            __stmt.bindNull(34);
        } else {
            __stmt.bindLong(_converted_prevMovieGroupsSorting, 34);
        }
        Integer _converted_seriesGroupsSorting = Converters.groupsSortingToInt(entity.seriesGroupsSorting);
        if (_converted_seriesGroupsSorting == null) {
            __stmt.bindNull(35);
        } else {
            __stmt.bindLong(_converted_seriesGroupsSorting, 35);
        }
        Integer _converted_prevSeriesGroupsSorting = Converters.groupsSortingToInt(entity.prevSeriesGroupsSorting);
        if (_converted_prevSeriesGroupsSorting == null) {
            __stmt.bindNull(36);
        } else {
            __stmt.bindLong(_converted_prevSeriesGroupsSorting, 36);
        }
        if (entity.position == null) {
            __stmt.bindNull(37);
        } else {
            __stmt.bindLong(entity.position, 37);
        }
        if (entity.stalkerToken == null) {
            __stmt.bindNull(38);
        } else {
            __stmt.bindString(38, entity.stalkerToken);
        }
        if (entity.userAgent == null) {
            __stmt.bindNull(39);
        } else {
            __stmt.bindString(39, entity.userAgent);
        }
        __stmt.bindLong(entity.areNewGroupsVisible ? 1l : 0l, 40);
        __stmt.bindLong(entity.areNewMovieGroupsVisible ? 1l : 0l, 41);
        __stmt.bindLong(entity.areNewSeriesGroupsVisible ? 1l : 0l, 42);
        // The WHERE key is bound last at slot 43, matching the placeholder after the 42 SET
        // columns.
        final long _identifier____playlistId_2 = entity.playlistId;
        __stmt.bindLong(_identifier____playlistId_2, 43);
    }

    /**
     * Twenty-one placeholders for the recordings update; start, stop, file path, original channel
     * name and last played position are bound without null branches.
     */
    private static void bindRecording(final SqlStatement __stmt, final Recording entity) {
        final long _identifier____id = entity.id;
        __stmt.bindLong(_identifier____id, 1);
        if (entity.parentId == null) {
            __stmt.bindNull(2);
        } else {
            __stmt.bindLong(entity.parentId, 2);
        }
        __stmt.bindLong(entity.startSeconds, 3);
        __stmt.bindLong(entity.stopSeconds, 4);
        __stmt.bindString(5, entity.filePath);
        if (entity.channelId == null) {
            __stmt.bindNull(6);
        } else {
            __stmt.bindLong(entity.channelId, 6);
        }
        __stmt.bindString(7, entity.originalChannelName);
        if (entity.programStartSeconds == null) {
            __stmt.bindNull(8);
        } else {
            __stmt.bindLong(entity.programStartSeconds, 8);
        }
        if (entity.programStopSeconds == null) {
            __stmt.bindNull(9);
        } else {
            __stmt.bindLong(entity.programStopSeconds, 9);
        }
        if (entity.programTitle == null) {
            __stmt.bindNull(10);
        } else {
            __stmt.bindString(10, entity.programTitle);
        }
        if (entity.programDesc == null) {
            __stmt.bindNull(11);
        } else {
            __stmt.bindString(11, entity.programDesc);
        }
        if (entity.customRecordingName == null) {
            __stmt.bindNull(12);
        } else {
            __stmt.bindString(12, entity.customRecordingName);
        }
        if (entity.repeatRules == null) {
            __stmt.bindNull(13);
        } else {
            __stmt.bindString(13, entity.repeatRules);
        }
        __stmt.bindLong(entity.lastPlayedPositionMs, 14);
        // status is read through its value field with no null branch, so it must be non-null when
        // this runs.
        __stmt.bindLong(entity.status.value, 15);
        // The three track selections become strings through one converter; a null result binds
        // NULL at slots 16, 17 and 18 respectively.
        String _converted_audioTrackSelection = Converters.selectionToString(entity.audioTrackSelection);
        if (_converted_audioTrackSelection == null) {
            __stmt.bindNull(16);
        } else {
            __stmt.bindString(16, _converted_audioTrackSelection);
        }
        String _converted_videoTrackSelection = Converters.selectionToString(entity.videoTrackSelection);
        if (_converted_videoTrackSelection == null) {
            __stmt.bindNull(17);
        } else {
            __stmt.bindString(17, _converted_videoTrackSelection);
        }
        String _converted_closedCaptionsSelection = Converters.selectionToString(entity.closedCaptionsSelection);
        if (_converted_closedCaptionsSelection == null) {
            __stmt.bindNull(18);
        } else {
            __stmt.bindString(18, _converted_closedCaptionsSelection);
        }
        // displayMode is converted to an Integer, and a null result binds NULL at slot 19.
        Integer _converted_displayMode = Converters.displayModeToInt(entity.displayMode);
        if (_converted_displayMode == null) {
            __stmt.bindNull(19);
        } else {
            __stmt.bindLong(_converted_displayMode, 19);
        }
        if (entity.audioOffset == null) {
            __stmt.bindNull(20);
        } else {
            __stmt.bindLong(entity.audioOffset, 20);
        }
        final long _identifier____id_2 = entity.id;
        __stmt.bindLong(_identifier____id_2, 21);
    }

    /**
     * Fourteen placeholders for series_categories; playlistId at slot 2 has no null branch.
     */
    private static void bindSeriesCategory(final SqlStatement __stmt, final SeriesCategory2 entity) {
        final long _identifier____id = entity.id;
        __stmt.bindLong(_identifier____id, 1);
        __stmt.bindLong(entity.playlistId, 2);
        // The xc_id slot of this statement is filled from the entity's categoryId field.
        if (entity.categoryId == null) {
            __stmt.bindNull(3);
        } else {
            __stmt.bindLong(entity.categoryId, 3);
        }
        if (entity.stalkerId == null) {
            __stmt.bindNull(4);
        } else {
            __stmt.bindLong(entity.stalkerId, 4);
        }
        if (entity.stalkerGenreId == null) {
            __stmt.bindNull(5);
        } else {
            __stmt.bindLong(entity.stalkerGenreId, 5);
        }
        if (entity.stalkerType == null) {
            __stmt.bindNull(6);
        } else {
            __stmt.bindString(6, entity.stalkerType);
        }
        if (entity.itemCount == null) {
            __stmt.bindNull(7);
        } else {
            __stmt.bindLong(entity.itemCount, 7);
        }
        // name and isVisible are bound unconditionally; isVisible is stored as 1 or 0.
        __stmt.bindString(8, entity.name);
        __stmt.bindLong(entity.isVisible ? 1l : 0l, 9);
        if (entity.manualPosition == null) {
            __stmt.bindNull(10);
        } else {
            __stmt.bindLong(entity.manualPosition, 10);
        }
        if (entity.positionInPlaylist == null) {
            __stmt.bindNull(11);
        } else {
            __stmt.bindLong(entity.positionInPlaylist, 11);
        }
        if (entity.maxSeriesLastModifiedTime == null) {
            __stmt.bindNull(12);
        } else {
            __stmt.bindLong(entity.maxSeriesLastModifiedTime, 12);
        }
        if (entity.deletedTime == null) {
            __stmt.bindNull(13);
        } else {
            __stmt.bindLong(entity.deletedTime, 13);
        }
        final long _identifier____id_2 = entity.id;
        __stmt.bindLong(_identifier____id_2, 14);
    }

    /**
     * Deletion shape: the id, deletedTime, then the id for WHERE.
     */
    private static void bindSeriesCategoryDeletion(final SqlStatement __stmt, final DeletedSeriesCategory entity) {
        final long _identifier____id = entity.id;
        __stmt.bindLong(_identifier____id, 1);
        __stmt.bindLong(entity.deletedTime, 2);
        final long _identifier____id_2 = entity.id;
        __stmt.bindLong(_identifier____id_2, 3);
    }

    /**
     * Eleven placeholders for the series update; unlike movies there is no url or DRM column, so
     * slots move up by one after name.
     */
    private static void bindSeries(final SqlStatement __stmt, final Series2 entity) {
        final long _identifier____id = entity.id;
        __stmt.bindLong(_identifier____id, 1);
        if (entity.categoryId == null) {
            __stmt.bindNull(2);
        } else {
            __stmt.bindLong(entity.categoryId, 2);
        }
        if (entity.xcId == null) {
            __stmt.bindNull(3);
        } else {
            __stmt.bindLong(entity.xcId, 3);
        }
        if (entity.stalkerJson == null) {
            __stmt.bindNull(4);
        } else {
            __stmt.bindString(4, entity.stalkerJson);
        }
        __stmt.bindString(5, entity.name);
        if (entity.image == null) {
            __stmt.bindNull(6);
        } else {
            __stmt.bindString(6, entity.image);
        }
        if (entity.rating == null) {
            __stmt.bindNull(7);
        } else {
            // As for movies, floatValue is widened to double, so 8.3 is stored as
            // 8.300000190734863.
            __stmt.bindDouble(7, entity.rating.floatValue());
        }
        if (entity.lastModifiedTime == null) {
            __stmt.bindNull(8);
        } else {
            __stmt.bindLong(entity.lastModifiedTime, 8);
        }
        if (entity.positionInCategory == null) {
            __stmt.bindNull(9);
        } else {
            __stmt.bindLong(entity.positionInCategory, 9);
        }
        if (entity.deletedTime == null) {
            __stmt.bindNull(10);
        } else {
            __stmt.bindLong(entity.deletedTime, 10);
        }
        final long _identifier____id_2 = entity.id;
        __stmt.bindLong(_identifier____id_2, 11);
    }

    /**
     * The series key comes from seriesId and fills slots 1 and 3 around positionInCategory.
     */
    private static void bindSeriesPosition(final SqlStatement __stmt, final SeriesPositionKey entity) {
        final long _identifier____seriesId = entity.seriesId;
        __stmt.bindLong(_identifier____seriesId, 1);
        __stmt.bindLong(entity.positionInCategory, 2);
        final long _identifier____seriesId_2 = entity.seriesId;
        __stmt.bindLong(_identifier____seriesId_2, 3);
    }

    /**
     * Sets deleted_time for one series; the row is kept, and only that column changes value.
     */
    private static void bindSeriesDeletion(final SqlStatement __stmt, final SeriesToDelete entity) {
        final long _identifier____id = entity.id;
        __stmt.bindLong(_identifier____id, 1);
        __stmt.bindLong(entity.deletedTime, 2);
        final long _identifier____id_2 = entity.id;
        __stmt.bindLong(_identifier____id_2, 3);
    }

    /**
     * Five placeholders: the id, the channel id string, the icon URL, the nullable source id and
     * the id again; this binder serves every id outside the 21 named codes.
     */
    private static void bindTvgChannel(final SqlStatement __stmt, final TvgChannel entity) {
        final long _identifier____id = entity.id;
        __stmt.bindLong(_identifier____id, 1);
        __stmt.bindString(2, entity.xmltvChannelId);
        __stmt.bindString(3, entity.iconUrl);
        if (entity.tvgSourceId == null) {
            __stmt.bindNull(4);
        } else {
            __stmt.bindLong(entity.tvgSourceId, 4);
        }
        final long _identifier____id_2 = entity.id;
        __stmt.bindLong(_identifier____id_2, 5);
    }
}
