/*
 * One suspend lambda class covers three jobs, picked by kind. Kind 0 runs a SQL query on an
 * AppDatabase and maps each row, by column name, to a ChannelRow. Kind 1 binds a list of ids to a
 * query and maps rows, by column position, to ChannelForTvgUpdating. Kind 2 sorts an already
 * loaded channel list using group settings and app preferences. invoke first calls create to copy
 * the query, database and dao fields into a fresh instance, then runs invokeSuspend on that copy
 * with Unit. The dao field, set after construction, supplies the database or group that
 * invokeSuspend reads.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import androidx.room.util.SQLiteStatementUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class PlaylistQueryCoroutine extends SuspendLambdaBase implements SuspendFunction2 {

    // 0: channel query, 1: query bound to a list of ids, 2: sorting of an already loaded list
    public final int kind;
    /**
     * SQL text for kinds 0 and 1. For kind 2 it holds the channel list to sort.
     */
    public final Object query;
    /**
     * A Pair whose second part binds the statement (kind 0), an ArrayList of ids (kind 1), or
     * ChannelGroupOptions (kind 2).
     */
    public final Object database;

    /**
     * Used for kinds 0 and 1. dao is left unset here, and create assigns it afterwards.
     */
    public PlaylistQueryCoroutine(String query, Object database, Continuation emitter, int kind) {
        super(2, emitter);
        this.kind = kind;
        this.query = query;
        this.database = database;
    }

    /**
     * Builds a kind 2 instance, with the group stored in dao and the channel list in query.
     */
    public PlaylistQueryCoroutine(ChannelGroupData source, List channels, ChannelGroupOptions settings, Continuation emitter) {
        super(2, emitter);
        this.kind = 2;
        this.dao = source;
        this.query = channels;
        this.database = settings;
    }

    /**
     * Rethrows a failed resume result first. Each database branch closes its statement in finally,
     * so it is closed even when a missing-column check throws.
     */
    @Override
    public final Object invokeSuspend(Object objResult) {
        switch (kind) {
            case 0: {
                AppDatabase db = (AppDatabase) this.dao;
                ResultKt.throwOnFailure(objResult);

                java.lang.String sql = (String) query;
                SqlStatement sqlStmt = db.prepare(sql);
                try {
                    ((Function1) ((Pair) database).getSecond()).invoke(sqlStmt);

                    // A column the result does not contain gets index -1. The row loop then uses a
                    // default for it, or throws if the value is required.
                    int columnIndex = SQLiteStatementUtil.getColumnIndex(sqlStmt, "id");
                    int columnIndex2 = SQLiteStatementUtil.getColumnIndex(sqlStmt, "name");
                    int columnIndex3 = SQLiteStatementUtil.getColumnIndex(sqlStmt, "custom_name");
                    int columnIndex4 = SQLiteStatementUtil.getColumnIndex(sqlStmt, "playlist_id");
                    int columnIndex5 = SQLiteStatementUtil.getColumnIndex(sqlStmt, "playlist_name");
                    int columnIndex6 = SQLiteStatementUtil.getColumnIndex(sqlStmt, "playlist_position");
                    int columnIndex7 = SQLiteStatementUtil.getColumnIndex(sqlStmt, "position_in_playlist");
                    int columnIndex8 = SQLiteStatementUtil.getColumnIndex(sqlStmt, "group_position_in_playlist");
                    int columnIndex9 = SQLiteStatementUtil.getColumnIndex(sqlStmt, "position_in_group");
                    int columnIndex10 = SQLiteStatementUtil.getColumnIndex(sqlStmt, "manual_position");
                    int columnIndex11 = SQLiteStatementUtil.getColumnIndex(sqlStmt, "is_favorite");
                    int columnIndex12 = SQLiteStatementUtil.getColumnIndex(sqlStmt, "watch_time");
                    ArrayList arrayList = new ArrayList();
                    while (sqlStmt.moveToNext()) {
                        // Reset to 0 on every row, so a missing watch_time column gives 0 rather
                        // than the previous row's value.
                        long value = 0L;
                        long j = columnIndex == -1 ? 0L : sqlStmt.getLong(columnIndex);
                        if (columnIndex2 == -1) {
                            // name and playlist_name are required. If either column is absent, the
                            // whole query fails.
                            throw new IllegalStateException("Missing column 'name' for a NON-NULL value, column not found in result.");
                        }
                        java.lang.String text = sqlStmt.getString(columnIndex2);
                        String obj = (columnIndex3 == -1 || sqlStmt.isNull(columnIndex3)) ? null : sqlStmt.getString(columnIndex3);
                        long value2 = columnIndex4 == -1 ? 0L : sqlStmt.getLong(columnIndex4);
                        if (columnIndex5 == -1) {
                            throw new IllegalStateException("Missing column 'playlist_name' for a NON-NULL value, column not found in result.");
                        }
                        java.lang.String text2 = sqlStmt.getString(columnIndex5);
                        // Nullable integer columns become null when the column is absent or its
                        // value is SQL NULL. Present values are read as long and narrowed to int.
                        Integer iIntValue = (columnIndex6 == -1 || sqlStmt.isNull(columnIndex6)) ? null : 
                            new Integer((int) sqlStmt.getLong(columnIndex6));
                        Integer iIntValue2 = (columnIndex7 == -1 || sqlStmt.isNull(columnIndex7)) ? null : 
                            new Integer((int) sqlStmt.getLong(columnIndex7));
                        Integer iIntValue3 = (columnIndex8 == -1 || sqlStmt.isNull(columnIndex8)) ? null : 
                            new Integer((int) sqlStmt.getLong(columnIndex8));
                        // position_in_group is not nullable. It falls back to 0 when its column is
                        // absent.
                        int i = columnIndex9 == -1 ? 0 : (int) sqlStmt.getLong(columnIndex9);
                        Integer iIntValue4 = (columnIndex10 == -1 || sqlStmt.isNull(columnIndex10)) ? null : 
                            new Integer((int) sqlStmt.getLong(columnIndex10));
                        // Any non-zero stored value means favorite. For example, 1 gives true and
                        // 0 or an absent column gives false.
                        boolean z = columnIndex11 == -1 ? false : ((int) sqlStmt.getLong(columnIndex11)) != 0;
                        if (columnIndex12 != -1) {
                            value = sqlStmt.getLong(columnIndex12);
                        }
                        arrayList.add(new ChannelRow(
                            j,
                            text,
                            obj,
                            value2,
                            text2,
                            iIntValue,
                            iIntValue2,
                            iIntValue3,
                            i,
                            iIntValue4,
                            z,
                            value
                        ));
                    }
                    return arrayList;
                } finally {
                    sqlStmt.close();
                }
            }
            case 1: {
                AppDatabase db = (AppDatabase) this.dao;
                ResultKt.throwOnFailure(objResult);

                SqlStatement sqlStmt = db.prepare((String) query);
                try {
                    // Ids are bound in list order to 1-based placeholders. For example, ids [7, 9]
                    // give bindLong(7, 1) and bindLong(9, 2).
                    ArrayList ids = (ArrayList) database;
                    int size = ids.size();
                    int bindIndex = 1;
                    int index = 0;
                    while (index < size) {
                        Object idValue = ids.get(index);
                        index++;
                        sqlStmt.bindLong(((Number) idValue).longValue(), bindIndex);
                        bindIndex++;
                    }
                    ArrayList arrayList = new ArrayList();
                    while (sqlStmt.moveToNext()) {
                        // Columns are read by position 0 to 8, so the select order must match
                        // ChannelForTvgUpdating's argument order.
                        long id = sqlStmt.getLong(0);
                        long ownerId = sqlStmt.getLong(1);
                        // Positions 2 and 7 may hold SQL NULL and become null Longs. The text
                        // columns are read without a null check.
                        Long linkedId = sqlStmt.isNull(2) ? null : new Long(sqlStmt.getLong(2));
                        String firstText = sqlStmt.getString(3);
                        String secondText = sqlStmt.getString(4);
                        String thirdText = sqlStmt.getString(5);
                        String fourthText = sqlStmt.getString(6);
                        Long secondLinkedId = sqlStmt.isNull(7) ? null : new Long(sqlStmt.getLong(7));
                        String fifthText = sqlStmt.getString(8);
                        arrayList.add(new ChannelForTvgUpdating(id, ownerId, linkedId, firstText, secondText, thirdText,
                            fourthText, secondLinkedId, fifthText));
                    }
                    return arrayList;
                } finally {
                    sqlStmt.close();
                }
            }
            default: {
                ResultKt.throwOnFailure(objResult);
                // For the ALL_CHANNELS type, the list is returned in its loaded order with no
                // sorting.
                ChannelGroupType scope = ((ChannelGroupData) this.dao).getEffectiveType();
                ChannelGroupType allChannels = ChannelGroupType.ALL_CHANNELS;
                List list = (List) query;
                if (scope != allChannels) {
                    ChannelGroupOptions settings = (ChannelGroupOptions) database;
                    SortingDefaults sortState = SortingDefaults.INSTANCE;
                    ChannelsSorting groupOrder = sortState.primarySorting(settings).resolve();
                    // Null settings fall back to ChannelsSorting.DEFAULT for channels, while
                    // groupSortOrder receives the settings as they are.
                    ChannelsSorting channelOrder = (settings != null ? settings.getSecondarySorting() : ChannelsSorting.DEFAULT)
                            .resolve();
                    AppSettings preferences = AppSettings.INSTANCE;
                    int sortMode = preferences.getPlaylistsSorting();
                    boolean favoritesFirst = BooleanUtils.isTrue(
                            (Boolean) AppSettings.showFavoriteChannelsFirstPref.getValue(AppSettings.PROPERTIES[223], preferences));
                    boolean byPlaylist = preferences.isPlaylistOrderFirst();
                    // The order depends on the group and channel orders plus the playlists'
                    // sorting, favorites-first and group-by-playlist settings, as the channel
                    // queries' ORDER BY takes them.
                    ParamsComparator comparator = new ParamsComparator(groupOrder, channelOrder, sortMode, favoritesFirst, byPlaylist);
                    // Returns a new sorted list. The input list is left as it was.
                    list = CollectionsKt.sortedWith(list, new KeySelector(3, comparator));
                }
                return list;
            }
        }
    }

    /**
     * Kinds 0 and 1 treat the first argument as the AppDatabase, and kind 2 treats it as a
     * CoroutineScope. In each case it becomes the dao argument of create.
     */
    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (kind) {
            case 0:
            case 1: {
                AppDatabase appDatabase = (AppDatabase) coroutineScope;
                PlaylistQueryCoroutine objCreate = (PlaylistQueryCoroutine) create((Continuation) obj, appDatabase);
                return objCreate.invokeSuspend(unitValue);
            }
            default: {
                CoroutineScope flowScope = (CoroutineScope) coroutineScope;
                PlaylistQueryCoroutine objCreate = (PlaylistQueryCoroutine) create((Continuation) obj, flowScope);
                return objCreate.invokeSuspend(unitValue);
            }
        }
    }

    /**
     * For kinds 0 and 1, the passed object becomes the copy's dao. For kind 2, the passed object
     * is ignored and the copy keeps this instance's group.
     */
    @Override
    public final Continuation create(Continuation emitter, Object dao) {
        switch (kind) {
            case 0: {
                PlaylistQueryCoroutine continuation = new PlaylistQueryCoroutine((String) query, (Pair) database, emitter, 0);
                continuation.dao = dao;
                return continuation;
            }
            case 1: {
                PlaylistQueryCoroutine continuation = new PlaylistQueryCoroutine((String) query, (ArrayList) database, emitter, 1);
                continuation.dao = dao;
                return continuation;
            }
            default:
                return new PlaylistQueryCoroutine((ChannelGroupData) this.dao, (List) query, (ChannelGroupOptions) database, emitter);
        }
    }

    /**
     * Holds an AppDatabase for kinds 0 and 1 and the ChannelGroupData for kind 2.
     */
    public Object dao;
}
