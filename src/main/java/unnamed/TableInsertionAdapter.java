/*
 * Maps entity objects to rows of an SQLite database through Room's EntityInsertAdapter:
 * createQuery supplies the INSERT text, and bind fills its placeholders from one entity. Room
 * prepares the statement from createQuery and then calls bind for each entity it inserts. Both
 * methods switch on the same final table number, so one instance pairs one statement with one
 * entity type. Numbers 0 to 20 pick named tables, and any other number falls to the tvg_sources
 * branch. Within each bind branch, the order of bound values must match the column list in the
 * matching createQuery string position by position, and nullable fields turn into SQL NULL.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;

/**
 * Insertion adapter shared by several tables; {@link #tableId} selects the table
 * whose insert statement is created and bound.
 */
public final class TableInsertionAdapter extends EntityInsertAdapter<Object> {
    /**
     * Fixed at construction and read by both bind and createQuery, so the statement text and the
     * values bound into it always come from the same branch number. Values 0 to 20 select a named
     * table, and every other int, negative ones included, reaches the default branch of both
     * switches.
     */
    public final int tableId;

    /**
     * Stores i as the table number; nothing else is set, so the adapter carries no per-insert
     * state and one instance can be reused for many entities of its table.
     */
    public TableInsertionAdapter(int i) {
        this.tableId = i;
    }

    /**
     * Sets tableId from i just as the one-argument constructor does; the table chosen depends only
     * on i.
     */
    public TableInsertionAdapter(int i, Object owner) {
        this.tableId = i;
    }

    /**
     * Copies the fields of obj into the placeholders of the statement built from createQuery for
     * the same tableId. Indices are 1-based and follow the column order of that query string, so
     * adding, removing or reordering a column means changing both methods together. obj must be
     * the entity class cast in the matching case, or the cast throws ClassCastException before
     * anything is bound.
     */
    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, Object obj) {
        // All binding below goes through this wrapper, not the raw androidx statement. In its
        // calls bindLong takes the value first and the index second, while bindString, bindDouble
        // and bindNull take the index first; mixing these up would bind a field value as a column
        // position.
        SqlStatement sQLiteStatement = AppDatabaseConnection.wrap(statement);
        // These locals hold a nullable Integer built from a Boolean or an enum code before
        // binding. num serves case 0, num2 and num6/num7 case 3, num3 case 4, num4 case 10, and
        // num5 case 18; they are declared here because Java switch cases share one scope.
        Integer num;
        Integer num2;
        Integer num3;
        Integer num4;
        Integer num5;
        Integer num6;
        Integer num7;
        // Every branch ends in a return, so control never falls through into the next table's
        // bindings.
        switch (this.tableId) {
            case 0:
                // The channels row has 42 columns, and this branch binds indices 1 through 42 in
                // the order of the channels column list in createQuery.
                Channel2 channel2 = (Channel2) obj;
                // A value of 0 here becomes NULL through the nullif wrapper in the query text,
                // while any other value is inserted as the row's id.
                sQLiteStatement.bindLong(channel2.id, 1);
                sQLiteStatement.bindLong(channel2.playlistId, 2);
                // Boxed numeric fields follow one pattern: null binds SQL NULL, and otherwise the
                // unboxed number is bound. For example, xcId = 15 binds 15 at index 3, and xcId =
                // null leaves xc_id NULL.
                if (channel2.xcId == null) {
                    sQLiteStatement.bindNull(3);
                } else {
                    sQLiteStatement.bindLong(channel2.xcId.intValue(), 3);
                }
                if (channel2.stalkerId == null) {
                    sQLiteStatement.bindNull(4);
                } else {
                    sQLiteStatement.bindLong(channel2.stalkerId.longValue(), 4);
                }
                // String fields bound without a null check, such as name, url and logo here, are
                // expected to hold a value, since bindString receives them as they are.
                sQLiteStatement.bindString(5, channel2.name);
                String str6 = channel2.customName;
                if (str6 == null) {
                    sQLiteStatement.bindNull(6);
                } else {
                    sQLiteStatement.bindString(6, str6);
                }
                sQLiteStatement.bindString(7, channel2.url);
                sQLiteStatement.bindString(8, channel2.logo);
                if (channel2.originalGroupId == null) {
                    sQLiteStatement.bindNull(9);
                } else {
                    sQLiteStatement.bindLong(channel2.originalGroupId.longValue(), 9);
                }
                sQLiteStatement.bindString(10, channel2.tvgId);
                sQLiteStatement.bindString(11, channel2.tvgName);
                // Primitive numbers such as tvgShift and tvgChNo have no null branch and are
                // always bound as a number, 0 included.
                sQLiteStatement.bindLong(channel2.tvgShift, 12);
                sQLiteStatement.bindLong(channel2.tvgChNo, 13);
                sQLiteStatement.bindString(14, channel2.drmScheme);
                sQLiteStatement.bindString(15, channel2.drmLicenseUrl);
                String str8 = channel2.serverTimezone;
                if (str8 == null) {
                    sQLiteStatement.bindNull(16);
                } else {
                    sQLiteStatement.bindString(16, str8);
                }
                CatchupType catchupType = channel2.catchupType;
                // catchupType is converted to an integer code by Converters before binding; if the
                // converter returns null, for example for a missing catchup type, the column gets
                // SQL NULL.
                Integer catchupTypeToInt = Converters.catchupTypeToInt(catchupType);
                if (catchupTypeToInt == null) {
                    sQLiteStatement.bindNull(17);
                } else {
                    sQLiteStatement.bindLong(catchupTypeToInt.intValue(), 17);
                }
                if (channel2.catchupHours == null) {
                    sQLiteStatement.bindNull(18);
                } else {
                    sQLiteStatement.bindLong(channel2.catchupHours.intValue(), 18);
                }
                String str9 = channel2.catchupSource;
                if (str9 == null) {
                    sQLiteStatement.bindNull(19);
                } else {
                    sQLiteStatement.bindString(19, str9);
                }
                if (channel2.positionInPlaylist == null) {
                    sQLiteStatement.bindNull(20);
                } else {
                    sQLiteStatement.bindLong(channel2.positionInPlaylist.intValue(), 20);
                }
                sQLiteStatement.bindLong(channel2.positionInGroup, 21);
                // SQLite has no boolean type, so primitive booleans are stored as 1 for true and 0
                // for false; isVisible = true binds 1 at index 22.
                sQLiteStatement.bindLong(channel2.isVisible ? 1L : 0L, 22);
                sQLiteStatement.bindLong(channel2.isBlocked ? 1L : 0L, 23);
                sQLiteStatement.bindLong(channel2.isFavorite ? 1L : 0L, 24);
                sQLiteStatement.bindLong(channel2.lastTurnOnTime, 25);
                if (channel2.lastGroupId == null) {
                    sQLiteStatement.bindNull(26);
                } else {
                    sQLiteStatement.bindLong(channel2.lastGroupId.longValue(), 26);
                }
                sQLiteStatement.bindLong(channel2.lastGroupTypeId, 27);
                sQLiteStatement.bindLong(channel2.lastGroupPlaylistId, 28);
                sQLiteStatement.bindLong(channel2.watchTime, 29);
                // Each track selection is turned into a String by Converters, and a null result is
                // stored as NULL. The audio, video and closed-caption selections use the same
                // converter but go to indices 30, 31 and 32 respectively.
                String trackSelectionToString = Converters.trackSelectionToString(channel2.audioTrackSelection);
                if (trackSelectionToString == null) {
                    sQLiteStatement.bindNull(30);
                } else {
                    sQLiteStatement.bindString(30, trackSelectionToString);
                }
                String trackSelectionToString2 = Converters.trackSelectionToString(channel2.videoTrackSelection);
                if (trackSelectionToString2 == null) {
                    sQLiteStatement.bindNull(31);
                } else {
                    sQLiteStatement.bindString(31, trackSelectionToString2);
                }
                String trackSelectionToString3 = Converters.trackSelectionToString(channel2.closedCaptionsSelection);
                if (trackSelectionToString3 == null) {
                    sQLiteStatement.bindNull(32);
                } else {
                    sQLiteStatement.bindString(32, trackSelectionToString3);
                }
                // displayMode becomes an integer through Converters; null from the converter
                // leaves display_mode NULL.
                Integer displayModeToInt = Converters.displayModeToInt(channel2.displayMode);
                if (displayModeToInt == null) {
                    sQLiteStatement.bindNull(33);
                } else {
                    sQLiteStatement.bindLong(displayModeToInt.intValue(), 33);
                }
                if (channel2.audioOffset == null) {
                    sQLiteStatement.bindNull(34);
                } else {
                    sQLiteStatement.bindLong(channel2.audioOffset.intValue(), 34);
                }
                sQLiteStatement.bindString(35, channel2.userTvgId);
                if (channel2.userTvgSourceId == null) {
                    sQLiteStatement.bindNull(36);
                } else {
                    sQLiteStatement.bindLong(channel2.userTvgSourceId.longValue(), 36);
                }
                if (channel2.userTvgTimeOffset == null) {
                    sQLiteStatement.bindNull(37);
                } else {
                    sQLiteStatement.bindLong(channel2.userTvgTimeOffset.intValue(), 37);
                }
                sQLiteStatement.bindString(38, channel2.blockedTvgIds);
                if (channel2.audioDecoderPriority == null) {
                    sQLiteStatement.bindNull(39);
                } else {
                    sQLiteStatement.bindLong(channel2.audioDecoderPriority.intValue(), 39);
                }
                if (channel2.videoDecoderPriority == null) {
                    sQLiteStatement.bindNull(40);
                } else {
                    sQLiteStatement.bindLong(channel2.videoDecoderPriority.intValue(), 40);
                }
                // A nullable Boolean keeps three states in the column: null stores NULL, TRUE
                // stores 1 and FALSE stores 0. For example, useExternalPlayer = Boolean.FALSE
                // gives num = 0, which is bound at index 41.
                Boolean bool = channel2.useExternalPlayer;
                if (bool == null) {
                    num = null;
                } else {
                    num = Integer.valueOf(bool.booleanValue() ? 1 : 0);
                }
                if (num == null) {
                    sQLiteStatement.bindNull(41);
                } else {
                    sQLiteStatement.bindLong(num.intValue(), 41);
                }
                // deletedTime fills the last channels column, so both branches return here once
                // index 42 is set.
                if (channel2.deletedTime == null) {
                    sQLiteStatement.bindNull(42);
                    return;
                } else {
                    sQLiteStatement.bindLong(channel2.deletedTime.longValue(), 42);
                    return;
                }
            case 1:
                // channel_groups takes 8 values; playlistId, xcId, stalkerId, positionInPlaylist
                // and deletedTime may be null, while name and isCustom are always bound.
                ChannelGroup channelGroup = (ChannelGroup) obj;
                sQLiteStatement.bindLong(channelGroup.id, 1);
                if (channelGroup.playlistId == null) {
                    sQLiteStatement.bindNull(2);
                } else {
                    sQLiteStatement.bindLong(channelGroup.playlistId.longValue(), 2);
                }
                if (channelGroup.xcId == null) {
                    sQLiteStatement.bindNull(3);
                } else {
                    sQLiteStatement.bindLong(channelGroup.xcId.intValue(), 3);
                }
                if (channelGroup.stalkerId == null) {
                    sQLiteStatement.bindNull(4);
                } else {
                    sQLiteStatement.bindLong(channelGroup.stalkerId.longValue(), 4);
                }
                sQLiteStatement.bindString(5, channelGroup.name);
                // isCustom is a primitive boolean, so it is stored as 1 or 0 and never NULL.
                sQLiteStatement.bindLong(channelGroup.isCustom ? 1L : 0L, 6);
                if (channelGroup.positionInPlaylist == null) {
                    sQLiteStatement.bindNull(7);
                } else {
                    sQLiteStatement.bindLong(channelGroup.positionInPlaylist.intValue(), 7);
                }
                // deletedTime is the eighth and last column of channel_groups, so binding it
                // completes the row.
                if (channelGroup.deletedTime == null) {
                    sQLiteStatement.bindNull(8);
                    return;
                } else {
                    sQLiteStatement.bindLong(channelGroup.deletedTime.longValue(), 8);
                    return;
                }
            case 2:
                // channel_group_links rows hold only an id and the two ids they join; all three
                // are primitives, so no NULL is ever bound for this table.
                ChannelGroupLink channelGroupLink = (ChannelGroupLink) obj;
                sQLiteStatement.bindLong(channelGroupLink.id, 1);
                sQLiteStatement.bindLong(channelGroupLink.channelId, 2);
                sQLiteStatement.bindLong(channelGroupLink.groupId, 3);
                return;
            case 3:
                // channel_group_options takes 13 values. Its type column comes from the enum's
                // code, and the sorting columns come from the codes of sorting and prevSorting.
                ChannelGroupOptions channel3 = (ChannelGroupOptions) obj;
                sQLiteStatement.bindLong(channel3.id, 1);
                // A null groupType leaves num2 null, which binds NULL at index 2; otherwise the
                // enum's code is stored, so the column holds the code and not the enum name.
                ChannelGroupType channelGroupType = channel3.groupType;
                if (channelGroupType == null) {
                    num2 = null;
                } else {
                    num2 = channelGroupType.code;
                }
                if (num2 == null) {
                    sQLiteStatement.bindNull(2);
                } else {
                    sQLiteStatement.bindLong(num2.intValue(), 2);
                }
                sQLiteStatement.bindLong(channel3.playlistId, 3);
                if (channel3.groupId == null) {
                    sQLiteStatement.bindNull(4);
                } else {
                    sQLiteStatement.bindLong(channel3.groupId.longValue(), 4);
                }
                String customGroupName = channel3.customGroupName;
                if (customGroupName == null) {
                    sQLiteStatement.bindNull(5);
                } else {
                    sQLiteStatement.bindString(5, customGroupName);
                }
                // sorting and prevSorting are dereferenced with no null check, so both must be set
                // on every options object passed in, or a NullPointerException is thrown partway
                // through binding.
                sQLiteStatement.bindLong(channel3.sorting.code, 6);
                sQLiteStatement.bindLong(channel3.prevSorting.code, 7);
                sQLiteStatement.bindLong(channel3.isVisible ? 1L : 0L, 8);
                // isBlocked and useExternalPlayer are nullable Booleans and keep three states:
                // NULL, 1 or 0. areFavoritesOnly and isVisible are primitives and always give 1 or
                // 0.
                Boolean isBlocked = channel3.isBlocked;
                if (isBlocked == null) {
                    num6 = null;
                } else {
                    num6 = Integer.valueOf(isBlocked.booleanValue() ? 1 : 0);
                }
                if (num6 == null) {
                    sQLiteStatement.bindNull(9);
                } else {
                    sQLiteStatement.bindLong(num6.intValue(), 9);
                }
                sQLiteStatement.bindLong(channel3.areFavoritesOnly ? 1L : 0L, 10);
                Boolean useExternalPlayer = channel3.useExternalPlayer;
                if (useExternalPlayer == null) {
                    num7 = null;
                } else {
                    num7 = Integer.valueOf(useExternalPlayer.booleanValue() ? 1 : 0);
                }
                if (num7 == null) {
                    sQLiteStatement.bindNull(11);
                } else {
                    sQLiteStatement.bindLong(num7.intValue(), 11);
                }
                if (channel3.manualPosition == null) {
                    sQLiteStatement.bindNull(12);
                } else {
                    sQLiteStatement.bindLong(channel3.manualPosition.intValue(), 12);
                }
                // tvgTimeOffset is the 13th and last options column; both branches return after
                // binding it.
                if (channel3.tvgTimeOffset == null) {
                    sQLiteStatement.bindNull(13);
                    return;
                } else {
                    sQLiteStatement.bindLong(channel3.tvgTimeOffset.intValue(), 13);
                    return;
                }
            case 4:
                // channel_manual_positions rows hold a channel, a group type code, a playlist, an
                // optional group and a position; the entity's own id is not read.
                ChannelManualPositionEntity channelManualPositionEntity = (ChannelManualPositionEntity) obj;
                // The id column is always bound as 0 so that a new row id is generated.
                sQLiteStatement.bindLong(0L, 1);
                sQLiteStatement.bindLong(channelManualPositionEntity.channelId, 2);
                // Same enum-to-code step as case 3: a null groupType becomes NULL in the type
                // column at index 3.
                ChannelGroupType channelGroupType2 = channelManualPositionEntity.groupType;
                if (channelGroupType2 == null) {
                    num3 = null;
                } else {
                    num3 = channelGroupType2.code;
                }
                if (num3 == null) {
                    sQLiteStatement.bindNull(3);
                } else {
                    sQLiteStatement.bindLong(num3.intValue(), 3);
                }
                sQLiteStatement.bindLong(channelManualPositionEntity.playlistId, 4);
                if (channelManualPositionEntity.groupId == null) {
                    sQLiteStatement.bindNull(5);
                } else {
                    sQLiteStatement.bindLong(channelManualPositionEntity.groupId.longValue(), 5);
                }
                // position is a primitive and is always bound, 0 included.
                sQLiteStatement.bindLong(channelManualPositionEntity.position, 6);
                return;
            case 5:
                // channel_tvg_bindings links a channel to a tvg channel, with an updated flag
                // stored as 1 or 0.
                ChannelTvgBindingEntity channelTvgBindingEntity = (ChannelTvgBindingEntity) obj;
                // As in case 4, the id placeholder always gets 0, which nullif turns into NULL.
                // Under OR REPLACE, a constraint conflict with an existing row deletes that row
                // before the insert.
                sQLiteStatement.bindLong(0L, 1);
                sQLiteStatement.bindLong(channelTvgBindingEntity.channelId, 2);
                sQLiteStatement.bindLong(channelTvgBindingEntity.tvgChannelId, 3);
                sQLiteStatement.bindLong(channelTvgBindingEntity.isTvgUpdated ? 1L : 0L, 4);
                return;
            case 6:
                // episode_last_played_positions stores a playback position and duration in
                // milliseconds for one episode of a series. Its id comes from the entity, so a
                // nonzero id that matches a stored row replaces it under OR REPLACE.
                EpisodeLastPlayed episodeLastPlayed = (EpisodeLastPlayed) obj;
                sQLiteStatement.bindLong(episodeLastPlayed.id, 1);
                sQLiteStatement.bindLong(episodeLastPlayed.seriesId, 2);
                sQLiteStatement.bindLong(episodeLastPlayed.episodeXcId, 3);
                sQLiteStatement.bindLong(episodeLastPlayed.positionMs, 4);
                sQLiteStatement.bindLong(episodeLastPlayed.durationMs, 5);
                return;
            case 7:
                // history_programs copies a program's time span in seconds, its title and
                // description, and the last time it was turned on; all seven values are non-null
                // primitives or strings.
                HistoryProgram historyProgram = (HistoryProgram) obj;
                sQLiteStatement.bindLong(historyProgram.id, 1);
                sQLiteStatement.bindLong(historyProgram.channelId, 2);
                sQLiteStatement.bindLong(historyProgram.programStartSeconds, 3);
                sQLiteStatement.bindLong(historyProgram.programStopSeconds, 4);
                sQLiteStatement.bindString(5, historyProgram.programTitle);
                sQLiteStatement.bindString(6, historyProgram.programDesc);
                // lastTurnOnTime is the seventh and last column of history_programs.
                sQLiteStatement.bindLong(historyProgram.lastTurnOnTime, 7);
                return;
            case 8:
                // last_played_positions is keyed per channel and program start; the id is bound as
                // 0, so nullif always leaves it NULL and the row id is not taken from the entity.
                LastPlayedPosition lastPlayedPosition = (LastPlayedPosition) obj;
                sQLiteStatement.bindLong(0L, 1);
                sQLiteStatement.bindLong(lastPlayedPosition.channelId, 2);
                sQLiteStatement.bindLong(lastPlayedPosition.programStartSeconds, 3);
                sQLiteStatement.bindLong(lastPlayedPosition.positionMs, 4);
                sQLiteStatement.bindLong(lastPlayedPosition.lastUpdateTime, 5);
                return;
            case 9:
                // MovieCategory's categoryId fills the id column at index 1, so a categoryId of 0
                // becomes NULL through nullif. The playlist, xc and stalker ids follow at indices
                // 2 to 4.
                MovieCategory movieCategory = (MovieCategory) obj;
                sQLiteStatement.bindLong(movieCategory.categoryId, 1);
                sQLiteStatement.bindLong(movieCategory.playlistId, 2);
                if (movieCategory.xcId == null) {
                    sQLiteStatement.bindNull(3);
                } else {
                    sQLiteStatement.bindLong(movieCategory.xcId.intValue(), 3);
                }
                if (movieCategory.stalkerId == null) {
                    sQLiteStatement.bindNull(4);
                } else {
                    sQLiteStatement.bindLong(movieCategory.stalkerId.longValue(), 4);
                }
                // stalkerGenreId and stalkerType are both nullable and are stored as NULL when
                // absent.
                if (movieCategory.stalkerGenreId == null) {
                    sQLiteStatement.bindNull(5);
                } else {
                    sQLiteStatement.bindLong(movieCategory.stalkerGenreId.longValue(), 5);
                }
                String str10 = movieCategory.stalkerType;
                if (str10 == null) {
                    sQLiteStatement.bindNull(6);
                } else {
                    sQLiteStatement.bindString(6, str10);
                }
                // itemCount may be null, which stores NULL and not 0, so a missing count stays
                // apart from an empty category.
                if (movieCategory.itemCount == null) {
                    sQLiteStatement.bindNull(7);
                } else {
                    sQLiteStatement.bindLong(movieCategory.itemCount.intValue(), 7);
                }
                // categoryName is bound into the name column at index 8, and the primitive visible
                // flag goes to is_visible as 1 or 0.
                sQLiteStatement.bindString(8, movieCategory.categoryName);
                sQLiteStatement.bindLong(movieCategory.visible ? 1L : 0L, 9);
                if (movieCategory.manualPosition == null) {
                    sQLiteStatement.bindNull(10);
                } else {
                    sQLiteStatement.bindLong(movieCategory.manualPosition.intValue(), 10);
                }
                if (movieCategory.positionInPlaylist == null) {
                    sQLiteStatement.bindNull(11);
                } else {
                    sQLiteStatement.bindLong(movieCategory.positionInPlaylist.intValue(), 11);
                }
                // maxMovieAddedTime and deletedTime are nullable longs and fill the last two of
                // the 13 movie_categories columns.
                if (movieCategory.maxMovieAddedTime == null) {
                    sQLiteStatement.bindNull(12);
                } else {
                    sQLiteStatement.bindLong(movieCategory.maxMovieAddedTime.longValue(), 12);
                }
                if (movieCategory.deletedTime == null) {
                    sQLiteStatement.bindNull(13);
                    return;
                } else {
                    sQLiteStatement.bindLong(movieCategory.deletedTime.longValue(), 13);
                    return;
                }
            case 10:
                // movies takes 24 values. Nullable strings such as url, image, drm fields and
                // stalkerJson become NULL when absent, while name is always bound as given.
                MovieEntity movieEntity = (MovieEntity) obj;
                sQLiteStatement.bindLong(movieEntity.id, 1);
                sQLiteStatement.bindLong(movieEntity.playlistId, 2);
                if (movieEntity.categoryId == null) {
                    sQLiteStatement.bindNull(3);
                } else {
                    sQLiteStatement.bindLong(movieEntity.categoryId.longValue(), 3);
                }
                if (movieEntity.xcId == null) {
                    sQLiteStatement.bindNull(4);
                } else {
                    sQLiteStatement.bindLong(movieEntity.xcId.intValue(), 4);
                }
                if (movieEntity.stalkerId == null) {
                    sQLiteStatement.bindNull(5);
                } else {
                    sQLiteStatement.bindLong(movieEntity.stalkerId.longValue(), 5);
                }
                String str11 = movieEntity.stalkerJson;
                if (str11 == null) {
                    sQLiteStatement.bindNull(6);
                } else {
                    sQLiteStatement.bindString(6, str11);
                }
                sQLiteStatement.bindString(7, movieEntity.name);
                String str12 = movieEntity.url;
                if (str12 == null) {
                    sQLiteStatement.bindNull(8);
                } else {
                    sQLiteStatement.bindString(8, str12);
                }
                String str13 = movieEntity.image;
                if (str13 == null) {
                    sQLiteStatement.bindNull(9);
                } else {
                    sQLiteStatement.bindString(9, str13);
                }
                if (movieEntity.rating == null) {
                    sQLiteStatement.bindNull(10);
                } else {
                    // rating is a nullable Float widened to double for bindDouble, so the stored
                    // value is the float's exact binary value; for example 7.3f is stored as
                    // 7.300000190734863.
                    sQLiteStatement.bindDouble(10, movieEntity.rating.floatValue());
                }
                if (movieEntity.addedTime == null) {
                    sQLiteStatement.bindNull(11);
                } else {
                    sQLiteStatement.bindLong(movieEntity.addedTime.longValue(), 11);
                }
                String str14 = movieEntity.drmScheme;
                if (str14 == null) {
                    sQLiteStatement.bindNull(12);
                } else {
                    sQLiteStatement.bindString(12, str14);
                }
                String str15 = movieEntity.drmLicenseUrl;
                if (str15 == null) {
                    sQLiteStatement.bindNull(13);
                } else {
                    sQLiteStatement.bindString(13, str15);
                }
                if (movieEntity.positionInCategory == null) {
                    sQLiteStatement.bindNull(14);
                } else {
                    sQLiteStatement.bindLong(movieEntity.positionInCategory.intValue(), 14);
                }
                // The three track selections of a movie go through the same converter as those of
                // channels, into indices 15, 16 and 17.
                String trackSelectionToString4 = Converters.trackSelectionToString(movieEntity.audioTrackSelection);
                if (trackSelectionToString4 == null) {
                    sQLiteStatement.bindNull(15);
                } else {
                    sQLiteStatement.bindString(15, trackSelectionToString4);
                }
                String trackSelectionToString5 = Converters.trackSelectionToString(movieEntity.videoTrackSelection);
                if (trackSelectionToString5 == null) {
                    sQLiteStatement.bindNull(16);
                } else {
                    sQLiteStatement.bindString(16, trackSelectionToString5);
                }
                String trackSelectionToString6 = Converters.trackSelectionToString(movieEntity.closedCaptionsSelection);
                if (trackSelectionToString6 == null) {
                    sQLiteStatement.bindNull(17);
                } else {
                    sQLiteStatement.bindString(17, trackSelectionToString6);
                }
                Integer displayModeToInt2 = Converters.displayModeToInt(movieEntity.displayMode);
                if (displayModeToInt2 == null) {
                    sQLiteStatement.bindNull(18);
                } else {
                    sQLiteStatement.bindLong(displayModeToInt2.intValue(), 18);
                }
                if (movieEntity.audioOffset == null) {
                    sQLiteStatement.bindNull(19);
                } else {
                    sQLiteStatement.bindLong(movieEntity.audioOffset.intValue(), 19);
                }
                // isFavorite is a nullable Boolean for movies, unlike the primitive flag on
                // channels, so it can be NULL, 1 or 0.
                Boolean bool2 = movieEntity.isFavorite;
                if (bool2 == null) {
                    num4 = null;
                } else {
                    num4 = Integer.valueOf(bool2.booleanValue() ? 1 : 0);
                }
                if (num4 == null) {
                    sQLiteStatement.bindNull(20);
                } else {
                    sQLiteStatement.bindLong(num4.intValue(), 20);
                }
                if (movieEntity.lastTurnOnTime == null) {
                    sQLiteStatement.bindNull(21);
                } else {
                    sQLiteStatement.bindLong(movieEntity.lastTurnOnTime.longValue(), 21);
                }
                // lastPlayedPositionMs and durationMs are nullable longs in milliseconds, stored
                // as NULL when unknown.
                if (movieEntity.lastPlayedPositionMs == null) {
                    sQLiteStatement.bindNull(22);
                } else {
                    sQLiteStatement.bindLong(movieEntity.lastPlayedPositionMs.longValue(), 22);
                }
                if (movieEntity.durationMs == null) {
                    sQLiteStatement.bindNull(23);
                } else {
                    sQLiteStatement.bindLong(movieEntity.durationMs.longValue(), 23);
                }
                // deletedTime is the 24th and last movies column, and binding it ends the branch.
                if (movieEntity.deletedTime == null) {
                    sQLiteStatement.bindNull(24);
                    return;
                } else {
                    sQLiteStatement.bindLong(movieEntity.deletedTime.longValue(), 24);
                    return;
                }
            case 11:
                // ProgramEntry's programId fills the id column of my_programs, so a programId of 0
                // lets nullif leave it NULL.
                ProgramEntry programEntry = (ProgramEntry) obj;
                sQLiteStatement.bindLong(programEntry.programId, 1);
                sQLiteStatement.bindLong(programEntry.channelId, 2);
                sQLiteStatement.bindLong(programEntry.programStartSeconds, 3);
                sQLiteStatement.bindLong(programEntry.programStopSeconds, 4);
                sQLiteStatement.bindString(5, programEntry.programTitle);
                sQLiteStatement.bindString(6, programEntry.programDesc);
                return;
            case 12:
                // playlists takes 42 values; playlistId fills the id column, and the 42 bindings
                // run in the order of the playlists column list.
                Playlist playlist = (Playlist) obj;
                sQLiteStatement.bindLong(playlist.playlistId, 1);
                sQLiteStatement.bindString(2, playlist.name);
                sQLiteStatement.bindString(3, playlist.url);
                // Each primitive boolean flag of the playlist, from isVod through
                // isExpandedInSeries, is stored as 1 or 0.
                sQLiteStatement.bindLong(playlist.isVod ? 1L : 0L, 4);
                sQLiteStatement.bindLong(playlist.isEnabled ? 1L : 0L, 5);
                sQLiteStatement.bindLong(playlist.autoUpdate ? 1L : 0L, 6);
                sQLiteStatement.bindLong(playlist.updateIntervalHours, 7);
                sQLiteStatement.bindLong(playlist.lastUpdateTime, 8);
                sQLiteStatement.bindLong(playlist.includeTvChannels ? 1L : 0L, 9);
                sQLiteStatement.bindLong(playlist.includeVod ? 1L : 0L, 10);
                sQLiteStatement.bindLong(playlist.isExpanded ? 1L : 0L, 11);
                sQLiteStatement.bindLong(playlist.isExpandedInMovies ? 1L : 0L, 12);
                sQLiteStatement.bindLong(playlist.isExpandedInSeries ? 1L : 0L, 13);
                // tvgUrls is bound as one string, with no null branch.
                sQLiteStatement.bindString(14, playlist.tvgUrls);
                sQLiteStatement.bindLong(playlist.tvgShift, 15);
                String str16 = playlist.serverTimezone;
                if (str16 == null) {
                    sQLiteStatement.bindNull(16);
                } else {
                    sQLiteStatement.bindString(16, str16);
                }
                // expirationDate and maxConnections are nullable and become NULL when the playlist
                // does not have them.
                if (playlist.expirationDate == null) {
                    sQLiteStatement.bindNull(17);
                } else {
                    sQLiteStatement.bindLong(playlist.expirationDate.longValue(), 17);
                }
                if (playlist.maxConnections == null) {
                    sQLiteStatement.bindNull(18);
                } else {
                    sQLiteStatement.bindLong(playlist.maxConnections.intValue(), 18);
                }
                sQLiteStatement.bindLong(playlist.channelCount, 19);
                sQLiteStatement.bindLong(playlist.movieCount, 20);
                sQLiteStatement.bindLong(playlist.seriesCount, 21);
                // catchupType and userCatchupType both go through Converters.catchupTypeToInt into
                // separate columns, 22 and 25, so the playlist's own catchup settings and the
                // user's overrides are stored side by side.
                CatchupType catchupType2 = playlist.catchupType;
                Integer catchupTypeToInt2 = Converters.catchupTypeToInt(catchupType2);
                if (catchupTypeToInt2 == null) {
                    sQLiteStatement.bindNull(22);
                } else {
                    sQLiteStatement.bindLong(catchupTypeToInt2.intValue(), 22);
                }
                if (playlist.catchupHours == null) {
                    sQLiteStatement.bindNull(23);
                } else {
                    sQLiteStatement.bindLong(playlist.catchupHours.intValue(), 23);
                }
                String str17 = playlist.catchupSource;
                if (str17 == null) {
                    sQLiteStatement.bindNull(24);
                } else {
                    sQLiteStatement.bindString(24, str17);
                }
                // userCatchupHours and userCatchupTimeOffset are nullable; NULL in these columns
                // means no user value was set.
                CatchupType catchupType3 = playlist.userCatchupType;
                Integer catchupTypeToInt3 = Converters.catchupTypeToInt(catchupType3);
                if (catchupTypeToInt3 == null) {
                    sQLiteStatement.bindNull(25);
                } else {
                    sQLiteStatement.bindLong(catchupTypeToInt3.intValue(), 25);
                }
                if (playlist.userCatchupHours == null) {
                    sQLiteStatement.bindNull(26);
                } else {
                    sQLiteStatement.bindLong(playlist.userCatchupHours.intValue(), 26);
                }
                if (playlist.userCatchupTimeOffset == null) {
                    sQLiteStatement.bindNull(27);
                } else {
                    sQLiteStatement.bindLong(playlist.userCatchupTimeOffset.intValue(), 27);
                }
                sQLiteStatement.bindLong(playlist.isVisibleInAllChannels ? 1L : 0L, 28);
                sQLiteStatement.bindLong(playlist.isVisibleInAllFavorites ? 1L : 0L, 29);
                // logosPriority is dereferenced with no null check, so it must be set; its value
                // field is what is stored.
                sQLiteStatement.bindLong(playlist.logosPriority.value, 30);
                // Six sorting settings, current and previous for groups, movie groups and series
                // groups, go through Converters.sortingToInt into indices 31 to 36, and a null
                // result is stored as NULL.
                Integer sortingToInt = Converters.sortingToInt(playlist.groupsSorting);
                if (sortingToInt == null) {
                    sQLiteStatement.bindNull(31);
                } else {
                    sQLiteStatement.bindLong(sortingToInt.intValue(), 31);
                }
                Integer sortingToInt2 = Converters.sortingToInt(playlist.prevGroupsSorting);
                if (sortingToInt2 == null) {
                    sQLiteStatement.bindNull(32);
                } else {
                    sQLiteStatement.bindLong(sortingToInt2.intValue(), 32);
                }
                Integer sortingToInt3 = Converters.sortingToInt(playlist.movieGroupsSorting);
                if (sortingToInt3 == null) {
                    sQLiteStatement.bindNull(33);
                } else {
                    sQLiteStatement.bindLong(sortingToInt3.intValue(), 33);
                }
                Integer sortingToInt4 = Converters.sortingToInt(playlist.prevMovieGroupsSorting);
                if (sortingToInt4 == null) {
                    sQLiteStatement.bindNull(34);
                } else {
                    sQLiteStatement.bindLong(sortingToInt4.intValue(), 34);
                }
                Integer sortingToInt5 = Converters.sortingToInt(playlist.seriesGroupsSorting);
                if (sortingToInt5 == null) {
                    sQLiteStatement.bindNull(35);
                } else {
                    sQLiteStatement.bindLong(sortingToInt5.intValue(), 35);
                }
                Integer sortingToInt6 = Converters.sortingToInt(playlist.prevSeriesGroupsSorting);
                if (sortingToInt6 == null) {
                    sQLiteStatement.bindNull(36);
                } else {
                    sQLiteStatement.bindLong(sortingToInt6.intValue(), 36);
                }
                // position, stalkerToken and userAgent are nullable and become NULL when absent.
                if (playlist.position == null) {
                    sQLiteStatement.bindNull(37);
                } else {
                    sQLiteStatement.bindLong(playlist.position.intValue(), 37);
                }
                String str18 = playlist.stalkerToken;
                if (str18 == null) {
                    sQLiteStatement.bindNull(38);
                } else {
                    sQLiteStatement.bindString(38, str18);
                }
                String str19 = playlist.userAgent;
                if (str19 == null) {
                    sQLiteStatement.bindNull(39);
                } else {
                    sQLiteStatement.bindString(39, str19);
                }
                // The three new-group visibility flags fill the last columns, 40 to 42, as 1 or 0.
                sQLiteStatement.bindLong(playlist.areNewGroupsVisible ? 1L : 0L, 40);
                sQLiteStatement.bindLong(playlist.areNewMovieGroupsVisible ? 1L : 0L, 41);
                sQLiteStatement.bindLong(playlist.areNewSeriesGroupsVisible ? 1L : 0L, 42);
                return;
            case 13:
                // playlist_tvg_source_assignments links a playlist to a tvg source with a
                // priority; a null tvgSourceId stores NULL in tvg_source_id.
                PlaylistTvgSourceAssignment playlistTvgSourceAssignment = (PlaylistTvgSourceAssignment) obj;
                sQLiteStatement.bindLong(playlistTvgSourceAssignment.id, 1);
                sQLiteStatement.bindLong(playlistTvgSourceAssignment.playlistId, 2);
                if (playlistTvgSourceAssignment.tvgSourceId == null) {
                    sQLiteStatement.bindNull(3);
                } else {
                    sQLiteStatement.bindLong(playlistTvgSourceAssignment.tvgSourceId.longValue(), 3);
                }
                sQLiteStatement.bindLong(playlistTvgSourceAssignment.priority, 4);
                return;
            case 14:
                // recordings takes 20 values; parentId, channelId, the program times and the text
                // fields may be null, while startSeconds, stopSeconds, filePath and
                // originalChannelName are always bound.
                Recording recording = (Recording) obj;
                sQLiteStatement.bindLong(recording.id, 1);
                // parentId is a nullable Long; NULL means this recording has no parent row.
                if (recording.parentId == null) {
                    sQLiteStatement.bindNull(2);
                } else {
                    sQLiteStatement.bindLong(recording.parentId.longValue(), 2);
                }
                sQLiteStatement.bindLong(recording.startSeconds, 3);
                sQLiteStatement.bindLong(recording.stopSeconds, 4);
                sQLiteStatement.bindString(5, recording.filePath);
                if (recording.channelId == null) {
                    sQLiteStatement.bindNull(6);
                } else {
                    sQLiteStatement.bindLong(recording.channelId.longValue(), 6);
                }
                sQLiteStatement.bindString(7, recording.originalChannelName);
                if (recording.programStartSeconds == null) {
                    sQLiteStatement.bindNull(8);
                } else {
                    sQLiteStatement.bindLong(recording.programStartSeconds.longValue(), 8);
                }
                if (recording.programStopSeconds == null) {
                    sQLiteStatement.bindNull(9);
                } else {
                    sQLiteStatement.bindLong(recording.programStopSeconds.longValue(), 9);
                }
                String str22 = recording.programTitle;
                if (str22 == null) {
                    sQLiteStatement.bindNull(10);
                } else {
                    sQLiteStatement.bindString(10, str22);
                }
                String str23 = recording.programDesc;
                if (str23 == null) {
                    sQLiteStatement.bindNull(11);
                } else {
                    sQLiteStatement.bindString(11, str23);
                }
                String str24 = recording.customRecordingName;
                if (str24 == null) {
                    sQLiteStatement.bindNull(12);
                } else {
                    sQLiteStatement.bindString(12, str24);
                }
                String str25 = recording.repeatRules;
                if (str25 == null) {
                    sQLiteStatement.bindNull(13);
                } else {
                    sQLiteStatement.bindString(13, str25);
                }
                sQLiteStatement.bindLong(recording.lastPlayedPositionMs, 14);
                // status is dereferenced with no null check and its value is stored, so every
                // recording passed in needs a status.
                sQLiteStatement.bindLong(recording.status.value, 15);
                String trackSelectionToString7 = Converters.trackSelectionToString(recording.audioTrackSelection);
                if (trackSelectionToString7 == null) {
                    sQLiteStatement.bindNull(16);
                } else {
                    sQLiteStatement.bindString(16, trackSelectionToString7);
                }
                String trackSelectionToString8 = Converters.trackSelectionToString(recording.videoTrackSelection);
                if (trackSelectionToString8 == null) {
                    sQLiteStatement.bindNull(17);
                } else {
                    sQLiteStatement.bindString(17, trackSelectionToString8);
                }
                String trackSelectionToString9 = Converters.trackSelectionToString(recording.closedCaptionsSelection);
                if (trackSelectionToString9 == null) {
                    sQLiteStatement.bindNull(18);
                } else {
                    sQLiteStatement.bindString(18, trackSelectionToString9);
                }
                Integer displayModeToInt3 = Converters.displayModeToInt(recording.displayMode);
                if (displayModeToInt3 == null) {
                    sQLiteStatement.bindNull(19);
                } else {
                    sQLiteStatement.bindLong(displayModeToInt3.intValue(), 19);
                }
                // audioOffset is the 20th and last recordings column, and both branches return
                // after it.
                if (recording.audioOffset == null) {
                    sQLiteStatement.bindNull(20);
                    return;
                } else {
                    sQLiteStatement.bindLong(recording.audioOffset.intValue(), 20);
                    return;
                }
            case 15:
                // reminders takes the same six-value layout as my_programs: id, channel, start and
                // stop seconds, title and description.
                ReminderEntity reminderEntity = (ReminderEntity) obj;
                sQLiteStatement.bindLong(reminderEntity.id, 1);
                sQLiteStatement.bindLong(reminderEntity.channelId, 2);
                sQLiteStatement.bindLong(reminderEntity.programStartSeconds, 3);
                sQLiteStatement.bindLong(reminderEntity.programStopSeconds, 4);
                sQLiteStatement.bindString(5, reminderEntity.programTitle);
                sQLiteStatement.bindString(6, reminderEntity.programDesc);
                return;
            case 16:
                // search_queries stores the query text and a time; under OR REPLACE, a row with
                // the same nonzero id is replaced and not duplicated.
                SearchQuery searchQuery = (SearchQuery) obj;
                sQLiteStatement.bindLong(searchQuery.id, 1);
                sQLiteStatement.bindString(2, searchQuery.query);
                sQLiteStatement.bindLong(searchQuery.time, 3);
                return;
            case 17:
                // series_categories takes 13 values in the same layout as movie_categories, except
                // that the last time column holds the latest series modification time.
                SeriesCategory2 seriesCategory2 = (SeriesCategory2) obj;
                sQLiteStatement.bindLong(seriesCategory2.id, 1);
                sQLiteStatement.bindLong(seriesCategory2.playlistId, 2);
                // SeriesCategory2's categoryId goes to index 3, the xc_id column, while its id
                // field fills the id column at index 1.
                if (seriesCategory2.categoryId == null) {
                    sQLiteStatement.bindNull(3);
                } else {
                    sQLiteStatement.bindLong(seriesCategory2.categoryId.intValue(), 3);
                }
                if (seriesCategory2.stalkerId == null) {
                    sQLiteStatement.bindNull(4);
                } else {
                    sQLiteStatement.bindLong(seriesCategory2.stalkerId.longValue(), 4);
                }
                if (seriesCategory2.stalkerGenreId == null) {
                    sQLiteStatement.bindNull(5);
                } else {
                    sQLiteStatement.bindLong(seriesCategory2.stalkerGenreId.longValue(), 5);
                }
                String str26 = seriesCategory2.stalkerType;
                if (str26 == null) {
                    sQLiteStatement.bindNull(6);
                } else {
                    sQLiteStatement.bindString(6, str26);
                }
                if (seriesCategory2.itemCount == null) {
                    sQLiteStatement.bindNull(7);
                } else {
                    sQLiteStatement.bindLong(seriesCategory2.itemCount.intValue(), 7);
                }
                sQLiteStatement.bindString(8, seriesCategory2.name);
                sQLiteStatement.bindLong(seriesCategory2.isVisible ? 1L : 0L, 9);
                if (seriesCategory2.manualPosition == null) {
                    sQLiteStatement.bindNull(10);
                } else {
                    sQLiteStatement.bindLong(seriesCategory2.manualPosition.intValue(), 10);
                }
                if (seriesCategory2.positionInPlaylist == null) {
                    sQLiteStatement.bindNull(11);
                } else {
                    sQLiteStatement.bindLong(seriesCategory2.positionInPlaylist.intValue(), 11);
                }
                if (seriesCategory2.maxSeriesLastModifiedTime == null) {
                    sQLiteStatement.bindNull(12);
                } else {
                    sQLiteStatement.bindLong(seriesCategory2.maxSeriesLastModifiedTime.longValue(), 12);
                }
                if (seriesCategory2.deletedTime == null) {
                    sQLiteStatement.bindNull(13);
                    return;
                } else {
                    sQLiteStatement.bindLong(seriesCategory2.deletedTime.longValue(), 13);
                    return;
                }
            case 18:
                // series takes 20 values, with the same optional stalker, image, rating and player
                // settings as movies but without url or drm columns.
                Series3 series3 = (Series3) obj;
                sQLiteStatement.bindLong(series3.id, 1);
                sQLiteStatement.bindLong(series3.playlistId, 2);
                if (series3.categoryId == null) {
                    sQLiteStatement.bindNull(3);
                } else {
                    sQLiteStatement.bindLong(series3.categoryId.longValue(), 3);
                }
                if (series3.xcId == null) {
                    sQLiteStatement.bindNull(4);
                } else {
                    sQLiteStatement.bindLong(series3.xcId.intValue(), 4);
                }
                if (series3.stalkerId == null) {
                    sQLiteStatement.bindNull(5);
                } else {
                    sQLiteStatement.bindLong(series3.stalkerId.longValue(), 5);
                }
                String str27 = series3.stalkerJson;
                if (str27 == null) {
                    sQLiteStatement.bindNull(6);
                } else {
                    sQLiteStatement.bindString(6, str27);
                }
                sQLiteStatement.bindString(7, series3.name);
                String str28 = series3.image;
                if (str28 == null) {
                    sQLiteStatement.bindNull(8);
                } else {
                    sQLiteStatement.bindString(8, str28);
                }
                if (series3.rating == null) {
                    sQLiteStatement.bindNull(9);
                } else {
                    // rating is widened from float to double as it is for movies, so the stored
                    // value is the float's binary value and not its decimal text.
                    sQLiteStatement.bindDouble(9, series3.rating.floatValue());
                }
                if (series3.lastModifiedTime == null) {
                    sQLiteStatement.bindNull(10);
                } else {
                    sQLiteStatement.bindLong(series3.lastModifiedTime.longValue(), 10);
                }
                if (series3.positionInCategory == null) {
                    sQLiteStatement.bindNull(11);
                } else {
                    sQLiteStatement.bindLong(series3.positionInCategory.intValue(), 11);
                }
                String trackSelectionToString10 = Converters.trackSelectionToString(series3.audioTrackSelection);
                if (trackSelectionToString10 == null) {
                    sQLiteStatement.bindNull(12);
                } else {
                    sQLiteStatement.bindString(12, trackSelectionToString10);
                }
                String trackSelectionToString11 = Converters.trackSelectionToString(series3.videoTrackSelection);
                if (trackSelectionToString11 == null) {
                    sQLiteStatement.bindNull(13);
                } else {
                    sQLiteStatement.bindString(13, trackSelectionToString11);
                }
                String trackSelectionToString12 = Converters.trackSelectionToString(series3.closedCaptionsSelection);
                if (trackSelectionToString12 == null) {
                    sQLiteStatement.bindNull(14);
                } else {
                    sQLiteStatement.bindString(14, trackSelectionToString12);
                }
                Integer displayModeToInt4 = Converters.displayModeToInt(series3.displayMode);
                if (displayModeToInt4 == null) {
                    sQLiteStatement.bindNull(15);
                } else {
                    sQLiteStatement.bindLong(displayModeToInt4.intValue(), 15);
                }
                if (series3.audioOffset == null) {
                    sQLiteStatement.bindNull(16);
                } else {
                    sQLiteStatement.bindLong(series3.audioOffset.intValue(), 16);
                }
                // isFavorite is nullable for series as well and keeps three states in is_favorite.
                Boolean bool3 = series3.isFavorite;
                if (bool3 == null) {
                    num5 = null;
                } else {
                    num5 = Integer.valueOf(bool3.booleanValue() ? 1 : 0);
                }
                if (num5 == null) {
                    sQLiteStatement.bindNull(17);
                } else {
                    sQLiteStatement.bindLong(num5.intValue(), 17);
                }
                if (series3.lastTurnOnTime == null) {
                    sQLiteStatement.bindNull(18);
                } else {
                    sQLiteStatement.bindLong(series3.lastTurnOnTime.longValue(), 18);
                }
                // lastEpisodeXcId is a nullable Integer and becomes NULL when no episode is
                // recorded.
                if (series3.lastEpisodeXcId == null) {
                    sQLiteStatement.bindNull(19);
                } else {
                    sQLiteStatement.bindLong(series3.lastEpisodeXcId.intValue(), 19);
                }
                if (series3.deletedTime == null) {
                    sQLiteStatement.bindNull(20);
                    return;
                } else {
                    sQLiteStatement.bindLong(series3.deletedTime.longValue(), 20);
                    return;
                }
            case 19:
                // tvg_channels holds an xmltv channel id, an icon url and an optional tvg source
                // id; the two strings are bound without a null check.
                TvgChannel tvgChannel = (TvgChannel) obj;
                sQLiteStatement.bindLong(tvgChannel.id, 1);
                sQLiteStatement.bindString(2, tvgChannel.xmltvChannelId);
                sQLiteStatement.bindString(3, tvgChannel.iconUrl);
                if (tvgChannel.tvgSourceId == null) {
                    sQLiteStatement.bindNull(4);
                    return;
                } else {
                    sQLiteStatement.bindLong(tvgChannel.tvgSourceId.longValue(), 4);
                    return;
                }
            case 20:
                // tvg_programs stores a program's start and stop times in epoch seconds with its
                // title and description. titleLength and descLength may be null and are then
                // stored as NULL.
                ContentItem contentItem = (ContentItem) obj;
                sQLiteStatement.bindLong(contentItem.id, 1);
                sQLiteStatement.bindLong(contentItem.tvgChannelId, 2);
                sQLiteStatement.bindLong(contentItem.startEpochSeconds, 3);
                sQLiteStatement.bindLong(contentItem.stopEpochSeconds, 4);
                sQLiteStatement.bindString(5, contentItem.title);
                sQLiteStatement.bindString(6, contentItem.desc);
                if (contentItem.titleLength == null) {
                    sQLiteStatement.bindNull(7);
                } else {
                    sQLiteStatement.bindLong(contentItem.titleLength.intValue(), 7);
                }
                if (contentItem.descLength == null) {
                    sQLiteStatement.bindNull(8);
                    return;
                } else {
                    sQLiteStatement.bindLong(contentItem.descLength.intValue(), 8);
                    return;
                }
            default:
                // Reached for any tableId other than 0 to 20 and binds a TvgSource into the 10
                // tvg_sources columns, matching the default string in createQuery.
                TvgSource tvgSource = (TvgSource) obj;
                sQLiteStatement.bindLong(tvgSource.id, 1);
                if (tvgSource.playlistId == null) {
                    sQLiteStatement.bindNull(2);
                } else {
                    sQLiteStatement.bindLong(tvgSource.playlistId.longValue(), 2);
                }
                // type must be non-null; its code is boxed and then unboxed, which leaves the same
                // int, so the column stores the type code.
                sQLiteStatement.bindLong(Integer.valueOf(tvgSource.type.code).intValue(), 3);
                sQLiteStatement.bindString(4, tvgSource.name);
                sQLiteStatement.bindString(5, tvgSource.url);
                sQLiteStatement.bindLong(tvgSource.timeOffset, 6);
                // etag, lastModified and lastFileSize are optional and become NULL when absent.
                String str29 = tvgSource.etag;
                if (str29 == null) {
                    sQLiteStatement.bindNull(7);
                } else {
                    sQLiteStatement.bindString(7, str29);
                }
                String str30 = tvgSource.lastModified;
                if (str30 == null) {
                    sQLiteStatement.bindNull(8);
                } else {
                    sQLiteStatement.bindString(8, str30);
                }
                if (tvgSource.lastFileSize == null) {
                    sQLiteStatement.bindNull(9);
                } else {
                    sQLiteStatement.bindLong(tvgSource.lastFileSize.longValue(), 9);
                }
                // lastUpdateTime is a primitive and always bound, as the 10th and last column.
                sQLiteStatement.bindLong(tvgSource.lastUpdateTime, 10);
                return;
        }
    }

    /**
     * Returns the INSERT text for this adapter's table, chosen by the same tableId switch as bind.
     * Every string wraps its first placeholder in nullif(?, 0): a bound id of 0 becomes NULL and
     * any other id is kept, so id 17 inserts with id 17. The conflict clause differs by table: OR
     * ABORT stops the statement with an error, OR IGNORE skips the row silently, and OR REPLACE
     * deletes the conflicting row and inserts the new one.
     */
    @Override
    public final String createQuery() {
        // Branch numbers here must stay in step with those in bind, or a statement would receive
        // another entity's values.
        switch (this.tableId) {
            case 0:
                // 42 columns with OR ABORT, so a channel row that breaks a constraint makes the
                // insert fail and not be skipped.
                return "INSERT OR ABORT INTO `channels` (`id`,`playlist_id`,`xc_id`,`stalker_id`,`name`,`custom_name`,`url`,`logo`,`original_group_id`,`tvg_id`,`tvg_name`,`tvg_shift`,`tvg_ch_no`,`drm_scheme`,`drm_license_url`,`server_timezone`,`catchup_type`,`catchup_hours`,`catchup_source`,`position_in_playlist`,`position_in_group`,`is_visible`,`is_blocked`,`is_favorite`,`last_turn_on_time`,`last_group_id`,`last_group_type_id`,`last_group_playlist_id`,`watch_time`,`audio_track_selection`,`video_track_selection`,`closed_captions_selection`,`display_mode`,`audio_offset`,`user_tvg_id`,`user_tvg_source_id`,`user_tvg_time_offset`,`blocked_tvg_ids`,`audio_decoder_priority`,`video_decoder_priority`,`use_external_player`,`deleted_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                // 8 columns with OR ABORT for channel groups.
                return "INSERT OR ABORT INTO `channel_groups` (`id`,`playlist_id`,`xc_id`,`stalker_id`,`name`,`is_custom`,`position_in_playlist`,`deleted_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            case 2:
                // OR IGNORE: a link that breaks a constraint is dropped without an error, and the
                // other rows in the same batch still go in.
                return "INSERT OR IGNORE INTO `channel_group_links` (`id`,`channel_id`,`group_id`) VALUES (nullif(?, 0),?,?)";
            case 3:
                // 13 columns with OR IGNORE; an options row that breaks a constraint is dropped
                // silently.
                return "INSERT OR IGNORE INTO `channel_group_options` (`id`,`type`,`playlist_id`,`group_id`,`custom_group_name`,`sorting`,`prev_sorting`,`is_visible`,`is_blocked`,`are_favorites_only`,`use_external_player`,`manual_position`,`tvg_time_offset`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            case 4:
                // 6 columns with OR ABORT; bind always sends 0 for id, so the id is always left
                // NULL here.
                return "INSERT OR ABORT INTO `channel_manual_positions` (`id`,`channel_id`,`type`,`playlist_id`,`group_id`,`position`) VALUES (nullif(?, 0),?,?,?,?,?)";
            case 5:
                // 4 columns with OR REPLACE; with id always 0, a conflict can only come from a
                // constraint on the other columns.
                return "INSERT OR REPLACE INTO `channel_tvg_bindings` (`id`,`channel_id`,`tvg_channel_id`,`is_tvg_updated`) VALUES (nullif(?, 0),?,?,?)";
            case 6:
                // 5 columns with OR REPLACE, so storing a position for an existing row overwrites
                // it.
                return "INSERT OR REPLACE INTO `episode_last_played_positions` (`id`,`series_id`,`episode_xc_id`,`position_ms`,`duration_ms`) VALUES (nullif(?, 0),?,?,?,?)";
            case 7:
                // 7 columns with OR ABORT for history programs.
                return "INSERT OR ABORT INTO `history_programs` (`id`,`channel_id`,`program_start_seconds`,`program_stop_seconds`,`program_title`,`program_desc`,`last_turn_on_time`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            case 8:
                // 5 columns with OR REPLACE; the id is always bound as 0.
                return "INSERT OR REPLACE INTO `last_played_positions` (`id`,`channel_id`,`program_start_seconds`,`position_ms`,`last_update_time`) VALUES (nullif(?, 0),?,?,?,?)";
            case 9:
                // 13 columns with OR ABORT; the first column receives the entity's categoryId.
                return "INSERT OR ABORT INTO `movie_categories` (`id`,`playlist_id`,`xc_id`,`stalker_id`,`stalker_genre_id`,`stalker_type`,`item_count`,`name`,`is_visible`,`manual_position`,`position_in_playlist`,`max_movie_added_time`,`deleted_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            case 10:
                // 24 columns with OR ABORT for movies.
                return "INSERT OR ABORT INTO `movies` (`id`,`playlist_id`,`category_id`,`xc_id`,`stalker_id`,`stalker_json`,`name`,`url`,`image`,`rating`,`added_time`,`drm_scheme`,`drm_license_url`,`position_in_category`,`audio_track_selection`,`video_track_selection`,`closed_captions_selection`,`display_mode`,`audio_offset`,`is_favorite`,`last_turn_on_time`,`last_played_position_ms`,`duration_ms`,`deleted_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 11:
                // 6 columns with OR ABORT; the first column receives programId.
                return "INSERT OR ABORT INTO `my_programs` (`id`,`channel_id`,`program_start_seconds`,`program_stop_seconds`,`program_title`,`program_desc`) VALUES (nullif(?, 0),?,?,?,?,?)";
            case 12:
                // 42 columns with OR ABORT; the first column receives playlistId.
                return "INSERT OR ABORT INTO `playlists` (`id`,`name`,`url`,`is_vod`,`is_enabled`,`auto_update`,`update_interval_hours`,`last_update_time`,`include_tv_channels`,`include_vod`,`is_expanded`,`is_expanded_in_movies`,`is_expanded_in_series`,`tvg_urls`,`tvg_shift`,`server_timezone`,`expiration_date`,`max_connections`,`channel_count`,`movie_count`,`series_count`,`catchup_type`,`catchup_hours`,`catchup_source`,`user_catchup_type`,`user_catchup_hours`,`user_catchup_time_offset`,`is_visible_in_all_channels`,`is_visible_in_all_favorites`,`logos_priority`,`groups_sorting`,`prev_groups_sorting`,`movie_groups_sorting`,`prev_movie_groups_sorting`,`series_groups_sorting`,`prev_series_groups_sorting`,`position`,`stalker_token`,`user_agent`,`are_new_groups_visible`,`are_new_movie_groups_visible`,`are_new_series_groups_visible`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 13:
                // 4 columns with OR IGNORE; a duplicate assignment that breaks a constraint is
                // skipped.
                return "INSERT OR IGNORE INTO `playlist_tvg_source_assignments` (`id`,`playlist_id`,`tvg_source_id`,`priority`) VALUES (nullif(?, 0),?,?,?)";
            case 14:
                // 20 columns with OR ABORT for recordings.
                return "INSERT OR ABORT INTO `recordings` (`id`,`parent_id`,`start_seconds`,`stop_seconds`,`file_path`,`channel_id`,`original_channel_name`,`program_start_seconds`,`program_stop_seconds`,`program_title`,`program_desc`,`custom_recording_name`,`repeat_rules`,`last_played_position_ms`,`status`,`audio_track_selection`,`video_track_selection`,`closed_captions_selection`,`display_mode`,`audio_offset`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 15:
                // 6 columns with OR ABORT for reminders.
                return "INSERT OR ABORT INTO `reminders` (`id`,`channel_id`,`program_start_seconds`,`program_stop_seconds`,`program_title`,`program_desc`) VALUES (nullif(?, 0),?,?,?,?,?)";
            case 16:
                // 3 columns with OR REPLACE for search queries.
                return "INSERT OR REPLACE INTO `search_queries` (`id`,`query`,`time`) VALUES (nullif(?, 0),?,?)";
            case 17:
                // 13 columns with OR ABORT; xc_id at position 3 receives the entity's categoryId.
                return "INSERT OR ABORT INTO `series_categories` (`id`,`playlist_id`,`xc_id`,`stalker_id`,`stalker_genre_id`,`stalker_type`,`item_count`,`name`,`is_visible`,`manual_position`,`position_in_playlist`,`max_series_last_modified_time`,`deleted_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            case 18:
                // 20 columns with OR ABORT for series.
                return "INSERT OR ABORT INTO `series` (`id`,`playlist_id`,`category_id`,`xc_id`,`stalker_id`,`stalker_json`,`name`,`image`,`rating`,`last_modified_time`,`position_in_category`,`audio_track_selection`,`video_track_selection`,`closed_captions_selection`,`display_mode`,`audio_offset`,`is_favorite`,`last_turn_on_time`,`last_episode_xc_id`,`deleted_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 19:
                // 4 columns with OR ABORT for tvg channels.
                return "INSERT OR ABORT INTO `tvg_channels` (`id`,`xmltv_channel_id`,`icon_url`,`tvg_source_id`) VALUES (nullif(?, 0),?,?,?)";
            case 20:
                // 8 columns with OR ABORT; desc is backquoted like every other column name here.
                return "INSERT OR ABORT INTO `tvg_programs` (`id`,`tvg_channel_id`,`start_epoch_seconds`,`stop_epoch_seconds`,`title`,`desc`,`title_length`,`desc_length`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            default:
                // Used for any tableId outside 0 to 20: 10 columns with OR IGNORE, so a source row
                // that breaks a constraint is skipped without an error.
                return "INSERT OR IGNORE INTO `tvg_sources` (`id`,`playlist_id`,`type`,`name`,`url`,`time_offset`,`etag`,`last_modified`,`last_file_size`,`last_update_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
        }
    }
}
