/*
 * Loads, as a Kotlin suspend lambda of two arguments, the channels linked to one group for the TV
 * guide, together with their playlist, TV-guide binding and group-option data. invoke takes a
 * database, gets a fresh copy bound to it through create, and runs invokeSuspend on that copy.
 * invokeSuspend compiles one SQL query, binds the group id and the two filter flags, reads every
 * row into a ChannelForTvGuide, and returns the list in cursor order. The statement is closed in a
 * finally block whether the mapping finishes or throws.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;

public final class GroupChannelsLoader extends SuspendLambdaBase implements Function2 {

    /**
     * Group whose links, manual positions and options the query reads; it fills all three group
     * placeholders.
     */
    public final long groupId;
    /**
     * When true, channels with is_visible 0 can pass the visibility test, but this only matters
     * when favoritesOnly is also true (see the filter bindings below).
     */
    public final boolean showHidden;
    /**
     * Bound three times; when false, each of the last three WHERE tests holds for every row, so no
     * visibility, group-visibility or favorites filter applies.
     */
    public final boolean favoritesOnly;
    public final ChannelDao helper;
    /**
     * Set only on the copy made by create; invokeSuspend casts it to AppDatabase, so it must hold
     * one before that runs.
     */
    public Object database;

    public GroupChannelsLoader(long groupId, boolean showHiddenChannels, boolean favoritesOnly, ChannelDao helper, Continuation completion) {
        super(2, completion);
        this.groupId = groupId;
        this.showHidden = showHiddenChannels;
        this.favoritesOnly = favoritesOnly;
        this.helper = helper;
    }

    @Override
    public final Continuation create(Continuation completion, Object database) {
        // Each run gets its own instance, so concurrent calls never share the database field; the
        // filter settings and dao are carried over unchanged.
        GroupChannelsLoader loader = new GroupChannelsLoader(groupId, showHidden, favoritesOnly, helper, completion);
        loader.database = database;
        return loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Turned into 0 or 1 because the WHERE clause compares these flags as integers.
            int favorites = favoritesOnly ? 1 : 0;
            long groupId = this.groupId;
            AppDatabase db = (AppDatabase) database;
            ResultChecks.throwOnFailure(result);
            // Only length(logo) and length(icon_url) are selected, not the logo text, and column
            // 20 is a literal NULL; the two LEFT JOINs keyed on the group id give NULL manual
            // position and group option columns when no row exists for that group.
            SqlStatement cursor = db.compileStatement("\n        SELECT c.id, c.playlist_id, p.name playlist_name, p.position playlist_position, p.tvg_shift playlist_tvg_shift,\n        p.catchup_type playlist_catchup_type, p.catchup_hours playlist_catchup_hours, p.user_catchup_type playlist_user_catchup_type,\n        p.user_catchup_hours playlist_user_catchup_hours, c.name, c.custom_name, length(c.logo) logo_from_playlist_length,\n        length(t.icon_url) logo_from_tvg_length, c.tvg_shift, b.tvg_channel_id, s.time_offset tvg_source_time_offset,\n        c.user_tvg_time_offset, o.tvg_time_offset group_tvg_time_offset, c.catchup_hours, c.position_in_playlist,\n        NULL group_position_in_playlist, c.position_in_group, m.position manual_position, c.is_visible, c.is_blocked,\n        o.is_blocked is_group_blocked, c.is_favorite, c.watch_time, p.logos_priority, c.use_external_player\n        FROM channels c\n        INNER JOIN playlists p ON c.playlist_id == p.id\n        LEFT OUTER JOIN channel_tvg_bindings b ON c.id == b.channel_id\n        LEFT OUTER JOIN tvg_channels t ON b.tvg_channel_id == t.id\n        LEFT OUTER JOIN tvg_sources s ON t.tvg_source_id == s.id\n        LEFT OUTER JOIN channel_manual_positions m ON c.id == m.channel_id AND m.group_id == ?\n        LEFT OUTER JOIN channel_group_options o ON o.group_id == ?\n        WHERE p.is_enabled == 1\n            AND c.deleted_time IS NULL\n            AND c.id IN (SELECT channel_id FROM channel_group_links WHERE group_id == ?)\n            AND (c.is_visible == 1 OR ? == 1 OR ? == 0)\n            AND (IFNULL(o.is_visible, 1) == 1 OR ? == 0)\n            AND (IFNULL(o.are_favorites_only, 0) == 0 OR c.is_favorite == 1 OR ? == 0)\n        ");
            ArrayList list;
            try {
                // Placeholders 1 to 3 belong to the manual-position join, the group-options join
                // and the group-links subquery, so the same group id fills each; bindLong takes
                // the value first and the 1-based index second.
                cursor.bindLong(groupId, 1);
                cursor.bindLong(groupId, 2);
                cursor.bindLong(groupId, 3);
                // Fills the showHidden test in the first visibility clause.
                cursor.bindLong((long) (showHidden ? 1 : 0), 4);
                // Indexes 5 to 7 are the ? == 0 escapes of the three filters. Example: with
                // favoritesOnly true and showHidden false, a channel with is_visible 0 gives 0 ==
                // 1, 0 == 1 and 1 == 0, all false, so it is dropped; with favoritesOnly false, the
                // 0 == 0 escape keeps it.
                long l = favorites;
                cursor.bindLong(l, 5);
                cursor.bindLong(l, 6);
                cursor.bindLong(l, 7);
                list = new ArrayList<>();
                // Column indexes below are 0-based and follow the SELECT order exactly, so adding
                // or moving a selected column means renumbering every read after it.
                while (cursor.moveToNext()) {
                    long channelId = cursor.getLong(0);
                    long playlistId = cursor.getLong(1);
                    String playlistName = cursor.getString(2);
                    Integer playlistPosition;
                    // Nullable columns are checked with isNull first, so NULL maps to null rather
                    // than to whatever getLong returns; columns 4, 13 and 21 are read directly and
                    // must not be NULL.
                    if (cursor.isNull(3)) {
                        playlistPosition = null;
                    } else {
                        int t = (int) cursor.getLong(3);
                        playlistPosition = new Integer(t);
                    }
                    int playlistTvgShift = (int) cursor.getLong(4);
                    Integer playlistCatchupTypeValue;
                    if (cursor.isNull(5)) {
                        playlistCatchupTypeValue = null;
                    } else {
                        int t = (int) cursor.getLong(5);
                        playlistCatchupTypeValue = new Integer(t);
                    }
                    // The converter receives null when the playlist stores no catchup type.
                    CatchupType playlistCatchupType = Converters.toCatchupType(playlistCatchupTypeValue);
                    Integer playlistCatchupHours;
                    if (cursor.isNull(6)) {
                        playlistCatchupHours = null;
                    } else {
                        int t = (int) cursor.getLong(6);
                        playlistCatchupHours = new Integer(t);
                    }
                    Integer userCatchupTypeValue;
                    if (cursor.isNull(7)) {
                        userCatchupTypeValue = null;
                    } else {
                        int t = (int) cursor.getLong(7);
                        userCatchupTypeValue = new Integer(t);
                    }
                    CatchupType userCatchupType = Converters.toCatchupType(userCatchupTypeValue);
                    Integer userCatchupHours;
                    if (cursor.isNull(8)) {
                        userCatchupHours = null;
                    } else {
                        int t = (int) cursor.getLong(8);
                        userCatchupHours = new Integer(t);
                    }
                    String name = cursor.getString(9);
                    String customName = cursor.isNull(10) ? null : cursor.getString(10);
                    Integer logoFromPlaylistLength;
                    if (cursor.isNull(11)) {
                        logoFromPlaylistLength = null;
                    } else {
                        int t = (int) cursor.getLong(11);
                        logoFromPlaylistLength = new Integer(t);
                    }
                    Integer logoFromTvgLength;
                    if (cursor.isNull(12)) {
                        logoFromTvgLength = null;
                    } else {
                        int t = (int) cursor.getLong(12);
                        logoFromTvgLength = new Integer(t);
                    }
                    int tvgShift = (int) cursor.getLong(13);
                    Long tvgChannelId;
                    if (cursor.isNull(14)) {
                        tvgChannelId = null;
                    } else {
                        long value = cursor.getLong(14);
                        tvgChannelId = new Long(value);
                    }
                    Integer tvgSourceTimeOffset;
                    if (cursor.isNull(15)) {
                        tvgSourceTimeOffset = null;
                    } else {
                        int t = (int) cursor.getLong(15);
                        tvgSourceTimeOffset = new Integer(t);
                    }
                    Integer userTvgTimeOffset;
                    if (cursor.isNull(16)) {
                        userTvgTimeOffset = null;
                    } else {
                        int t = (int) cursor.getLong(16);
                        userTvgTimeOffset = new Integer(t);
                    }
                    Integer groupTvgTimeOffset;
                    if (cursor.isNull(17)) {
                        groupTvgTimeOffset = null;
                    } else {
                        int t = (int) cursor.getLong(17);
                        groupTvgTimeOffset = new Integer(t);
                    }
                    Integer catchupHours;
                    if (cursor.isNull(18)) {
                        catchupHours = null;
                    } else {
                        int t = (int) cursor.getLong(18);
                        catchupHours = new Integer(t);
                    }
                    Integer positionInPlaylist;
                    if (cursor.isNull(19)) {
                        positionInPlaylist = null;
                    } else {
                        int t = (int) cursor.getLong(19);
                        positionInPlaylist = new Integer(t);
                    }
                    Integer groupPositionInPlaylist;
                    // This is always null, since the query selects a literal NULL for column 20.
                    if (cursor.isNull(20)) {
                        groupPositionInPlaylist = null;
                    } else {
                        int t = (int) cursor.getLong(20);
                        groupPositionInPlaylist = new Integer(t);
                    }
                    int positionInGroup = (int) cursor.getLong(21);
                    Integer manualPosition;
                    if (cursor.isNull(22)) {
                        manualPosition = null;
                    } else {
                        int t = (int) cursor.getLong(22);
                        manualPosition = new Integer(t);
                    }
                    // Any nonzero stored value counts as true; for example, 2 becomes true.
                    boolean isVisible = (int) cursor.getLong(23) != 0;
                    boolean isBlocked = (int) cursor.getLong(24) != 0;
                    // This is NULL when no channel_group_options row exists for the group, because
                    // the value comes from a LEFT OUTER JOIN.
                    Number isGroupBlockedValue;
                    if (cursor.isNull(25)) {
                        isGroupBlockedValue = null;
                    } else {
                        int t = (int) cursor.getLong(25);
                        isGroupBlockedValue = new Integer(t);
                    }
                    // Kept as a three-state Boolean: null means there are no group options,
                    // otherwise it is true for any nonzero value.
                    Boolean isGroupBlocked = isGroupBlockedValue != null ? Boolean.valueOf(isGroupBlockedValue.intValue() != 0) : null;
                    boolean isFavorite = (int) cursor.getLong(26) != 0;
                    long watchTime = cursor.getLong(27);
                    Integer logosPriorityValue;
                    if (cursor.isNull(28)) {
                        logosPriorityValue = null;
                    } else {
                        int t = (int) cursor.getLong(28);
                        logosPriorityValue = new Integer(t);
                    }
                    LogosPriority logosPriority = Converters.toLogosPriority(logosPriorityValue);
                    // A null priority aborts the whole load with IllegalStateException; the
                    // finally block still closes the statement, and no partial list is returned.
                    if (logosPriority == null) {
                        throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.LogosPriority', but it was NULL.");
                    }
                    Number useExternalPlayerValue;
                    if (cursor.isNull(29)) {
                        useExternalPlayerValue = null;
                    } else {
                        int t = (int) cursor.getLong(29);
                        useExternalPlayerValue = new Integer(t);
                    }
                    // Stays null when the column is NULL, so callers can tell an unset value from
                    // false.
                    Boolean useExternalPlayer = null;
                    if (useExternalPlayerValue != null) {
                        useExternalPlayer = useExternalPlayerValue.intValue() != 0;
                    }
                    list.add(new ChannelForTvGuide(channelId, playlistId, playlistName, playlistPosition, playlistTvgShift,
                            playlistCatchupType, playlistCatchupHours, userCatchupType, userCatchupHours, name,
                            customName, logoFromPlaylistLength, logoFromTvgLength, tvgShift, tvgChannelId,
                            tvgSourceTimeOffset, userTvgTimeOffset, groupTvgTimeOffset, catchupHours, positionInPlaylist,
                            groupPositionInPlaylist, positionInGroup, manualPosition, isVisible, isBlocked,
                            isGroupBlocked, isFavorite, watchTime, logosPriority, useExternalPlayer));
                }
            } finally {
                // Runs whether the rows map fully or a row throws, so the statement is released on
                // every path.
                cursor.close();
            }
            return list;
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, leaves invokeSuspend unchanged rather than
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object invoke(Object database, Object completion) {
        AppDatabase db = (AppDatabase) database;
        // The body has no suspension point, so it runs straight through with Unit as its result
        // and returns the list directly.
        return ((GroupChannelsLoader) create((Continuation) completion, db)).invokeSuspend(UnitValue.INSTANCE);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
