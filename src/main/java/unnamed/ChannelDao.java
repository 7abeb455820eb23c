package unnamed;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * The channel queries of TvPlayerDatabase. The queries themselves are the blocks that take this
 * DAO (ChannelQueryLambda, GroupChannelsLoader, ItemsQuery and the like); they run on a
 * connection of database through QueryRunner, and the flows watch its tables.
 * The members below are the ones a playlist sync (PlaylistSyncer) writes its channels, groups and
 * group links with; each runs on a connection of database and waits for it.
 */
public final class ChannelDao {
    public final RoomDatabase database;

    public ChannelDao(RoomDatabase database) {
        this.database = database;
    }

    /**
     * The channels whose names match the full-text pattern (ChannelListQuery2's query, hidden
     * groups included when showHidden), again each time one of the tables it reads changes.
     */
    public kotlinx.coroutines.flow.Flow<Object> search(CharSequence match, boolean showHidden) {
        return DataFlowKt.createRoomFlow(database, new String[]{"channels", "playlists", "channels_fts", "channel_tvg_bindings",
                "tvg_channels", "tvg_sources", "channel_group_options", "channel_group_links"},
                new ChannelListQuery2(showHidden, match.toString(), this, null));
    }

    /** Runs block on a writer connection, in a transaction, and gives its result. */
    private Object write(Function2<Object, Object, Object> block) {
        return QueryRunner.run(database, false, true, block);
    }

    /** Inserts the channels; the new row ids come back in the same order. */
    @SuppressWarnings("unchecked")
    public List<Long> insertChannels(List<Channel2> channels) {
        return (List<Long>) write((db, c) -> new TableInsertionAdapter(0).insertAndReturnIdsList((AppDatabase) db, channels));
    }

    /** Rewrites every synced field of the channels, each keyed by its id. */
    public void updateChannels(List<ChannelForUpdating> channels) {
        write((db, c) -> new SwitchingUpdateAdapter(0).execute((AppDatabase) db, channels));
    }

    /** Writes the channels' positions in the playlist and in their groups. */
    public void updatePositions(List<ChannelForUpdatingPosition> positions) {
        write((db, c) -> new SwitchingUpdateAdapter(1).execute((AppDatabase) db, positions));
    }

    /** Writes the channels' names. */
    public void updateNames(List<ChannelUpdateName> names) {
        write((db, c) -> new SwitchingUpdateAdapter(2).execute((AppDatabase) db, names));
    }

    /** Marks the channels that the playlist no longer holds with the time the sync missed them. */
    public void updateSeen(List<ChannelToDelete> marks) {
        write((db, c) -> new SwitchingUpdateAdapter(3).execute((AppDatabase) db, marks));
    }

    /** Deletes the playlist's channels that have been missing from it since before the given time. */
    public void deleteChannelsNotSeenSince(long playlistId, long before) {
        execute("DELETE FROM channels WHERE playlist_id == ? AND deleted_time < ?", playlistId, before);
    }

    /** The stored channels of the playlist, in the form the sync compares them in. */
    public List<ChannelForUpdating> getChannels(long playlistId) {
        return read("SELECT id, xc_id, stalker_id, name, url, logo, original_group_id, tvg_id, tvg_name, tvg_shift,"
                + " tvg_ch_no, drm_scheme, drm_license_url, server_timezone, catchup_type, catchup_hours, catchup_source,"
                + " position_in_playlist, position_in_group, deleted_time FROM channels WHERE playlist_id == ?", playlistId,
                s -> new ChannelForUpdating(s.getLong(0), nullableInt(s, 1), nullableLong(s, 2), s.getString(3),
                        s.getString(4), s.getString(5), nullableLong(s, 6), s.getString(7), s.getString(8), s.getInt(9),
                        s.getInt(10), s.getString(11), s.getString(12), s.isNull(13) ? null : s.getString(13),
                        Converters.toCatchupType(nullableInt(s, 14)), nullableInt(s, 15),
                        s.isNull(16) ? null : s.getString(16), nullableInt(s, 17), s.getInt(18), nullableLong(s, 19)));
    }

    /**
     * The playlist's own groups (custom groups are the user's and stay out); the ones marked
     * deleted only when includeDeleted is set.
     */
    public List<ChannelGroup> getGroups(long playlistId, boolean includeDeleted) {
        return read("SELECT id, playlist_id, xc_id, stalker_id, name, is_custom, position_in_playlist, deleted_time"
                + " FROM channel_groups WHERE playlist_id == ? AND is_custom == 0"
                + (includeDeleted ? "" : " AND deleted_time IS NULL"), playlistId,
                s -> new ChannelGroup(s.getLong(0), nullableLong(s, 1), nullableInt(s, 2), nullableLong(s, 3),
                        s.getString(4), s.getInt(5) != 0, nullableInt(s, 6), nullableLong(s, 7)));
    }

    /** Inserts the groups; the new row ids come back in the same order. */
    @SuppressWarnings("unchecked")
    public List<Long> insertGroups(List<ChannelGroup> groups) {
        return (List<Long>) write((db, c) -> new TableInsertionAdapter(1).insertAndReturnIdsList((AppDatabase) db, groups));
    }

    /** Rewrites the groups, each keyed by its id. */
    public void updateGroups(List<ChannelGroup> groups) {
        write((db, c) -> new SwitchingUpdateAdapter(4).execute((AppDatabase) db, groups));
    }

    /** Marks the groups that the playlist no longer holds with the time the sync missed them. */
    public void updateGroupsSeen(List<ChannelGroupDeletion> marks) {
        write((db, c) -> new SwitchingUpdateAdapter(5).execute((AppDatabase) db, marks));
    }

    /** Deletes the playlist's groups that have been missing from it since before the given time. */
    public void deleteGroupsNotSeenSince(long playlistId, long before) {
        execute("DELETE FROM channel_groups WHERE playlist_id == ? AND deleted_time < ?", playlistId, before);
    }

    /** The group links of the playlist's channels. */
    public List<ChannelGroupLink> getLinks(long playlistId) {
        return read("SELECT l.id, l.channel_id, l.group_id FROM channel_group_links l"
                + " JOIN channels c ON c.id == l.channel_id WHERE c.playlist_id == ?", playlistId,
                s -> new ChannelGroupLink(s.getLong(0), s.getLong(1), s.getLong(2)));
    }

    /** Points the links at their new groups; a link that would repeat one the channel has is left. */
    public void updateGroupLinks(List<ChannelGroupLink> links) {
        write((db, c) -> new SwitchingUpdateAdapter(7).execute((AppDatabase) db, links));
    }

    /** Deletes the links. */
    public void deleteGroupLinks(List<ChannelGroupLink> links) {
        write((db, c) -> new SwitchingUpdateAdapter(6).execute((AppDatabase) db, links));
    }

    /** The ids of the channels linked to the group (DaoQueryContinuation's block 6). */
    @SuppressWarnings("unchecked")
    public List<Long> getChannelIds(long groupId) {
        return (List<Long>) QueryRunner.run(database, true, false, new DaoQueryContinuation(groupId, null, 6));
    }

    /** Inserts the group links; a link the channel already has is ignored. */
    public void insert(List<ChannelGroupLink> links) {
        write((db, c) -> {
            new TableInsertionAdapter(2).insert((AppDatabase) db, links);
            return null;
        });
    }

    /** Links each of the playlist's channels to the group it came in. */
    public void restoreLinks(long playlistId) {
        execute("INSERT OR IGNORE INTO channel_group_links (channel_id, group_id)"
                + " SELECT id, original_group_id FROM channels WHERE playlist_id == ? AND original_group_id IS NOT NULL",
                playlistId);
    }

    /** Runs one statement that changes rows, with the values bound in order. */
    private void execute(String sql, long... args) {
        write((db, c) -> {
            try (SqlStatement statement = ((AppDatabase) db).prepare(sql)) {
                for (int i = 0; i < args.length; i++) {
                    statement.bindLong(args[i], i + 1);
                }
                statement.step();
            }
            return null;
        });
    }

    /**
     * The channel's last turn-on time, as movies and series store theirs (CacheRefreshCoroutine's
     * writes; no file shows their SQL, this is the reading of their time and channel id
     * arguments). The three names differ only in the order the two values come in.
     */
    public void updateLocalIptvStmToTvPlayer(long time, long channelId) {
        execute("UPDATE channels SET last_turn_on_time = ? WHERE id == ?", time, channelId);
    }

    /** {@link #updateLocalIptvStmToTvPlayer} with the channel id first. */
    public void selectLocalIptvStm(long channelId, long time) {
        updateLocalIptvStmToTvPlayer(time, channelId);
    }

    /** {@link #updateLocalIptvStmToTvPlayer} under the name CacheRefreshCoroutine's insert step uses. */
    public void insertLocalIptvStm(long time, long channelId) {
        updateLocalIptvStmToTvPlayer(time, channelId);
    }

    /** Reads every row of a query keyed by one id. */
    @SuppressWarnings("unchecked")
    private <T> List<T> read(String sql, long id, RowReader<T> reader) {
        return (List<T>) QueryRunner.run(database, true, false, (Function2<Object, Object, Object>) (db, c) -> {
            List<T> rows = new ArrayList<>();
            try (SqlStatement statement = ((AppDatabase) db).prepare(sql)) {
                statement.bindLong(id, 1);
                while (statement.step()) {
                    rows.add(reader.read(statement));
                }
            }
            return rows;
        });
    }

    private static Integer nullableInt(SqlStatement s, int column) {
        return s.isNull(column) ? null : s.getInt(column);
    }

    private static Long nullableLong(SqlStatement s, int column) {
        return s.isNull(column) ? null : s.getLong(column);
    }

    /** Turns the statement's current row into one object. */
    private interface RowReader<T> {
        T read(SqlStatement statement);
    }
}
