/*
 * Runs one of two coroutine bodies, chosen by label. Label 0 is a full-text channel search that
 * maps each row of a joined query into a list of ChannelForTvGuide. Label 1 handles a billing
 * result: it updates BillingManager.isConnecting, then either loads data from a provider or shows
 * an error. Each constructor fixes the label and three payload fields, and create copies them into
 * a new instance with the receiver bound into connection. invoke calls create and then
 * invokeSuspend, so connection is set before either body casts it, and exceptions from both bodies
 * pass through rethrow unchanged.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import ar.zalvilin.core.domain.BillingManager;

import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;

public final class ChannelListQuery2 extends BaseItem implements SuspendFunction2 {
    /**
     * Receiver bound by create: an AppDatabase when label is 0, a CoroutineScope otherwise. The casts
     * in invokeSuspend rely on this pairing.
     */
    public Object connection;
    // Selects the body to run: 0 runs the channel search query, 1 the billing step.
    public final int label;
    /**
     * The FTS match text for label 0, or the BillingResult for label 1.
     */
    public final Object argument;
    /**
     * For label 0 this lets channels in hidden groups through the search; for label 1 it decides
     * whether a failed billing result shows an error toast.
     */
    public final boolean showHidden;
    /**
     * A ChannelDao for label 0, an ObjectProvider for label 1; create casts it back to the type
     * that matches the label.
     */
    public final Object callback;

    /**
     * Billing variant, which always sets label 1.
     */
    public ChannelListQuery2(BillingResult billingParams, boolean showHidden, ObjectProvider provider, Continuation completion) {
        super(2, completion);
        this.label = 1;
        this.argument = billingParams;
        this.showHidden = showHidden;
        this.callback = provider;
    }

    /**
     * Search variant, which always sets label 0.
     */
    public ChannelListQuery2(boolean showHidden, String argument, ChannelDao callback, Continuation completion) {
        super(2, completion);
        this.label = 0;
        this.showHidden = showHidden;
        this.argument = argument;
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            int label = this.label;
            switch (label) {
                case 0:
                    AppDatabase database = (AppDatabase) this.connection;
                    ResultChecks.throwOnFailure(result);
                    // Keeps only channels that are visible, not deleted and in enabled playlists.
                    // IFNULL makes a channel with no group options row count as visible, and the
                    // first placeholder can admit hidden groups. Group options come from one group
                    // link picked with LIMIT 1 and no ORDER BY, so for a channel in several groups
                    // which group applies is unspecified. LEFT JOINs leave binding, tvg and group
                    // columns NULL when no row matches. LIMIT caps the result at 10000 rows.
                    SqlStatement statement = database.compileStatement("\n        SELECT c.id, c.playlist_id, p.name playlist_name, p.position playlist_position, p.tvg_shift playlist_tvg_shift,\n        p.catchup_type playlist_catchup_type, p.catchup_hours playlist_catchup_hours, p.user_catchup_type playlist_user_catchup_type,\n        p.user_catchup_hours playlist_user_catchup_hours, c.name, c.custom_name, length(c.logo) logo_from_playlist_length,\n        length(t.icon_url) logo_from_tvg_length, c.tvg_shift, b.tvg_channel_id, s.time_offset tvg_source_time_offset,\n        c.user_tvg_time_offset, o.tvg_time_offset group_tvg_time_offset, c.catchup_hours, c.position_in_playlist, c.position_in_group,\n        NULL manual_position, c.is_visible, c.is_blocked, o.is_blocked is_group_blocked, c.is_favorite, c.watch_time, p.logos_priority,\n        c.use_external_player\n        FROM channels c\n        INNER JOIN playlists p ON c.playlist_id == p.id\n        INNER JOIN channels_fts ON c.id == channels_fts.docid\n        LEFT OUTER JOIN channel_tvg_bindings b ON c.id == b.channel_id\n        LEFT OUTER JOIN tvg_channels t ON b.tvg_channel_id == t.id\n        LEFT OUTER JOIN tvg_sources s ON t.tvg_source_id == s.id\n        LEFT OUTER JOIN channel_group_options o\n            ON o.group_id == (SELECT group_id FROM channel_group_links WHERE channel_id == c.id LIMIT 1)\n        WHERE p.is_enabled == 1\n            AND c.deleted_time IS NULL\n            AND c.is_visible == 1\n            AND (IFNULL(o.is_visible, 1) == 1 OR ? == 1)\n            AND channels_fts MATCH ?\n        LIMIT 10000\n        ");
                    try {
                        statement.bindLong(showHidden ? 1L : 0L, 1);
                        // The second placeholder is the FTS MATCH operand, so the search string
                        // uses FTS query syntax rather than plain equality.
                        statement.bindString(2,(String) argument);
                        ArrayList list = new ArrayList();
                        while (statement.moveToNext()) {
                            // Column indices follow the SELECT list order, so adding or reordering
                            // a selected column means shifting every index after it.
                            long id = statement.getLong(0);
                            long playlistId = statement.getLong(1);
                            String playlistName = statement.getString(2);
                            Integer playlistPosition = null;
                            // Nullable columns are checked with isNull first and kept as boxed
                            // null; reading them directly with getLong would turn NULL into 0.
                            if (!statement.isNull(3)) {
                                playlistPosition =  (int) statement.getLong(3);
                            }
                            int playlistTvgShift = (int) statement.getLong(4);
                            Integer playlistCatchupTypeRaw=null;
                            if (!statement.isNull(5)) {
                                playlistCatchupTypeRaw =   (int) statement.getLong(5);
                            }
                            // A null raw value is passed to the converter unchanged, so its
                            // handling of null decides the catchup type for playlists with no
                            // stored type.
                            CatchupType playlistCatchupType = Converters.toCatchupType(playlistCatchupTypeRaw);
                            Integer playlistCatchupHours=null;
                            if (!statement.isNull(6)) {
                                playlistCatchupHours =   (int) statement.getLong(6);
                            }
                            Integer playlistUserCatchupTypeRaw=null;
                            if (!statement.isNull(7)) {
                                playlistUserCatchupTypeRaw =  (int) statement.getLong(7);
                            }
                            CatchupType playlistUserCatchupType = Converters.toCatchupType(playlistUserCatchupTypeRaw);
                            Integer playlistUserCatchupHours=null;
                            if (!statement.isNull(8)) {
                                playlistUserCatchupHours =  (int) statement.getLong(8);
                            }
                            String name = statement.getString(9);
                            String customName = statement.isNull(10) ? null : statement.getString(10);
                            Integer logoFromPlaylistLength=null;
                            if (!statement.isNull(11)) {
                                logoFromPlaylistLength =   (int) statement.getLong(11);
                            }
                            Integer logoFromTvgLength = null;
                            if (!statement.isNull(12)) {
                                logoFromTvgLength =   (int) statement.getLong(12);
                            }
                            int tvgShift = (int) statement.getLong(13);
                            Long tvgChannelId = null;
                            if (!statement.isNull(14)) {
                                tvgChannelId =  statement.getLong(14);
                            }
                            Integer tvgSourceTimeOffset=null;
                            if (!statement.isNull(15)) {
                                tvgSourceTimeOffset =  (int) statement.getLong(15);
                            }
                            Integer userTvgTimeOffset=null;
                            if (!statement.isNull(16)) {
                                userTvgTimeOffset =   (int) statement.getLong(16);
                            }
                            Integer groupTvgTimeOffset=null;
                            if (!statement.isNull(17)) {
                                groupTvgTimeOffset =   (int) statement.getLong(17);
                            }
                            Integer catchupHours=null;
                            if (!statement.isNull(18)) {
                                catchupHours =  (int) statement.getLong(18);
                            }
                            Integer positionInPlaylist=null;
                            if (!statement.isNull(19)) {
                                positionInPlaylist =   (int) statement.getLong(19);
                            }
                            // Columns such as this one are read without an isNull check, so a NULL
                            // here would come back as 0.
                            int positionInGroup = (int) statement.getLong(20);
                            Integer manualPosition=null;
                            if (!statement.isNull(21)) {
                                // The query selects NULL for manual_position, so this value always
                                // stays null.
                                manualPosition =   (int) statement.getLong(21);
                            }
                            boolean isVisible = ((int) statement.getLong(22)) != 0;
                            boolean isBlocked = ((int) statement.getLong(23)) != 0;
                            Integer groupBlockedValue=null;
                            if (!statement.isNull(24)) {
                                groupBlockedValue =   (int) statement.getLong(24);
                            }
                            // Null is kept apart from false: a channel with no group options row
                            // gets null, not "not blocked".
                            Boolean isGroupBlocked = groupBlockedValue != null ? Boolean.valueOf(groupBlockedValue != 0) : null;
                            boolean isFavorite = ((int) statement.getLong(25)) != 0;
                            long watchTime = statement.getLong(26);
                            Integer logosPriorityValue=null;
                            if (!statement.isNull(27)) {
                                logosPriorityValue =  (int) statement.getLong(27);
                            }
                            LogosPriority logosPriority = Converters.toLogosPriority(logosPriorityValue);
                            // A null logos priority aborts the whole search; the finally block
                            // still closes the statement.
                            if (logosPriority == null) {
                                throw (Throwable) new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.LogosPriority', but it was NULL.");
                            }
                            Integer useExternalPlayerValue=null;
                            if (!statement.isNull(28)) {
                                useExternalPlayerValue =  (int) statement.getLong(28);
                            }
                            Boolean useExternalPlayer = null;
                            if (useExternalPlayerValue != null) {
                                useExternalPlayer = useExternalPlayerValue != 0;
                            }
                            // The argument after positionInPlaylist is passed as null, since the
                            // query selects no column for it.
                            list.add(new ChannelForTvGuide(id, playlistId, playlistName, playlistPosition, playlistTvgShift, playlistCatchupType, playlistCatchupHours, playlistUserCatchupType, playlistUserCatchupHours, name, customName, logoFromPlaylistLength, logoFromTvgLength, tvgShift, tvgChannelId, tvgSourceTimeOffset, userTvgTimeOffset, groupTvgTimeOffset, catchupHours, positionInPlaylist, null, positionInGroup, manualPosition, isVisible, isBlocked, isGroupBlocked, isFavorite, watchTime, logosPriority, useExternalPlayer));
                        }
                        return list;
                    } finally {
                        // Closing in finally releases the statement whether the loop ends normally
                        // or throws.
                        statement.close();
                    }
                default:
                    CoroutineScope scope = (CoroutineScope) this.connection;
                    ResultChecks.throwOnFailure(result);
                    boolean wasConnecting = BillingManager.isConnecting;
                    // Only response code 3 sets the flag; any other code, 0 for example, clears
                    // it. The previous value is read first.
                    BillingManager.isConnecting = ((BillingResult) argument).getResponseCode() == 3;
                    BillingResult params;
                    BillingResult paramsCopy = params = (BillingResult) argument;
                    // Code 0 counts as success and triggers a data load; for any other code, the
                    // toast depends on showHidden.
                    if (params.getResponseCode() == 0) {
                        ObjectProvider provider = (ObjectProvider) callback;
                        // Any failure from getData is swallowed, so the billing step still returns
                        // UnitValue.
                        try {
                            provider.getData();
                        } catch (Throwable e) {
                            // failures are ignored
                        }
                    } else if (showHidden) {
                        BillingManager.showErrorToast(paramsCopy);
                    }
                    return UnitValue.INSTANCE;
            }
        } catch (Throwable th) {
            // Passes every caught Throwable, checked ones included, to the caller unwrapped.
            throw rethrow(th);
        }
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        int label = this.label;
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (label) {
            case 0:
                AppDatabase database = (AppDatabase) receiver;
                // A fresh instance runs each call; the search variant returns the row list
                // directly.
                return ((ChannelListQuery2) create((Continuation) completion, database)).invokeSuspend(unitValue);
            default:
                CoroutineScope scope = (CoroutineScope) receiver;
                ((ChannelListQuery2) create((Continuation) completion, scope)).invokeSuspend(unitValue);
                // The billing variant's result is dropped, and UnitValue is returned instead.
                return unitValue;
        }
    }

    @Override
    public final Continuation create(Continuation completion, Object connection) {
        int label = this.label;
        Object callback = this.callback;
        boolean showHidden = this.showHidden;
        Object argument = this.argument;
        switch (label) {
            case 0: {
                // Copies the payload into a new instance so this template's connection is never
                // set or shared between runs.
                ChannelListQuery2 query = new ChannelListQuery2(showHidden, (String) argument, (ChannelDao) callback, completion);
                query.connection = connection;
                return query;
            }
            default: {
                ChannelListQuery2 query = new ChannelListQuery2((BillingResult) argument, showHidden, (ObjectProvider) callback, completion);
                query.connection = connection;
                return query;
            }
        }
    }

    /**
     * The unchecked cast to T is erased at run time, so the original Throwable is thrown as is.
     * The RuntimeException return type only lets callers write "throw rethrow(th)".
     */
    private static <T extends Throwable>  RuntimeException rethrow(Throwable tail) throws T {
        throw (T) tail;
    }

}
