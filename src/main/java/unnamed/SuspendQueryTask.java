/*
 * Runs one of many small coroutine bodies, chosen by kind. They include SQL reads that map rows
 * into lists of channel, group, category, reminder or saved-program objects, and UI actions such
 * as navigation clicks, focus moves, searches and recording deletion. Others restart a view
 * model's load job, or build in-memory lists that group recordings by day or programs by channel.
 * invoke makes a fresh instance through create and runs invokeSuspend on it at once with the unit
 * value. create decides per kind whether subject is copied from this instance or taken from
 * invoke's first argument, while arg is copied for every kind.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function2;
import android.widget.Button;

import androidx.leanback.widget.HorizontalGridView;

import ar.zalvilin.core.domain.BillingManager;
import ar.zalvilin.tv.ui.MainActivity;

import com.jkqyt.tivi.R;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

/**
 * Implementing Function2 lets an instance be passed where a two-argument block is expected; invoke
 * treats the second argument as the continuation.
 */
public final class SuspendQueryTask extends BaseItem implements Function2 {

    /**
     * Selects the branch in invokeSuspend, invoke and create; create passes values 0 to 25 on
     * unchanged and turns any other value into 26.
     */
    public final int kind;
    /**
     * Not final because create assigns it after construction for the kinds that take invoke's
     * first argument; each branch casts it to its own receiver, such as the database, a scope, a
     * fragment or an activity.
     */
    public Object subject;
    /**
     * Second input of a branch, cast per kind to a directory, a block, a list, a clicked view or
     * similar; create copies it into every new instance.
     */
    public final Object arg;

    public SuspendQueryTask(Object subject, Object arg, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.subject = subject;
        this.arg = arg;
    }

    /**
     * Leaves subject null; create fills it from invoke's first argument right after building the
     * instance, before invokeSuspend reads it.
     */
    public SuspendQueryTask(Object arg, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.arg = arg;
    }

    /**
     * result is the value the coroutine resumes with; a branch calling throwOnFailure throws the
     * failure it carries instead of doing its work.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // Wrapping the whole switch lets checked exceptions from the loader methods that declare
        // throws Exception leave this method even though it declares none.
        try {

            switch (kind) {
                // Calls FeatureFlags.ensureDirectory on the subject file first, then deletes from
                // the arg directory each entry whose name matches TvgPrograms.db.old; a null arg
                // skips the scan and the result of each delete is ignored.
                case 0: {
                    ResultKt.throwOnFailure(result);
                    FeatureFlags.ensureDirectory(((File) subject));
                    File file2 = ((File) this.arg);
                    if (!(file2 == null)) {
                        // listFiles gives null when the path is not a directory or cannot be read,
                        // which the following check covers.
                        File[] allFiles = file2.listFiles();
                        if (!(allFiles == null)) {
                            for (File file : allFiles) {
                                if (StringChecks.matchesName(file.getName(), "TvgPrograms.db.old", false)) {
                                    file.delete();
                                }
                            }
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                // Reads channels of enabled playlists for the TV guide, one ChannelForTvGuide per
                // row, joining playlist, group, tvg binding, tvg source, manual position and group
                // options; channels with a deleted_time are excluded.
                case 1: {
                    ResultKt.throwOnFailure(result);
                    String sql = "\n        SELECT c.id, c.playlist_id, p.name playlist_name, p.position playlist_position, p.tvg_shift playlist_tvg_shift,\n        p.catchup_type playlist_catchup_type, p.catchup_hours playlist_catchup_hours, p.user_catchup_type playlist_user_catchup_type,\n        p.user_catchup_hours playlist_user_catchup_hours, c.name, c.custom_name, length(c.logo) logo_from_playlist_length,\n        length(t.icon_url) logo_from_tvg_length, c.tvg_shift, b.tvg_channel_id, s.time_offset tvg_source_time_offset,\n        c.user_tvg_time_offset, o.tvg_time_offset group_tvg_time_offset, c.catchup_hours, c.position_in_playlist,\n        g.position_in_playlist group_position_in_playlist, c.position_in_group, m.position manual_position, c.is_visible, c.is_blocked,\n        o.is_blocked is_group_blocked, c.is_favorite, c.watch_time, p.logos_priority, c.use_external_player\n        FROM channels c\n        INNER JOIN playlists p ON c.playlist_id == p.id\n        LEFT OUTER JOIN channel_groups g ON c.original_group_id == g.id\n        LEFT OUTER JOIN channel_tvg_bindings b ON c.id == b.channel_id\n        LEFT OUTER JOIN tvg_channels t ON b.tvg_channel_id == t.id\n        LEFT OUTER JOIN tvg_sources s ON t.tvg_source_id == s.id\n        LEFT OUTER JOIN channel_manual_positions m ON c.id == m.channel_id\n            AND m.type == 2\n            AND m.playlist_id == ?\n        LEFT OUTER JOIN channel_group_options o\n            ON o.group_id == (SELECT group_id FROM channel_group_links WHERE channel_id == c.id LIMIT 1)\n        WHERE p.is_enabled == 1\n            AND ((? == 0 AND p.is_visible_in_all_channels == 1) OR p.id == ?)\n            AND c.deleted_time IS NULL\n            AND (c.is_visible == 1 OR ? == 1 OR ? == 0)\n            AND (IFNULL(o.is_visible, 1) == 1 OR ? == 1 OR ? == 0)\n        ";
                    SqlStatement stmt = ((AppDatabase) this.subject).compileStatement(sql);
                    try {
                        // Values for placeholders 1 to 7 in order: manual positions of type 2 are
                        // joined for playlist 0; placeholder 2 set to 0 admits playlists flagged
                        // visible in all channels; and 1 in placeholders 4 and 6 makes both
                        // visibility tests true, so hidden channels and channels of hidden groups
                        // are returned as well.
                        stmt.bindLong(0L, 1);
                        stmt.bindLong(0L, 2);
                        stmt.bindLong(0L, 3);
                        stmt.bindLong(1L, 4);
                        stmt.bindLong(0L, 5);
                        stmt.bindLong(1L, 6);
                        stmt.bindLong(0L, 7);
                        // Columns are read by position in SELECT order, so changing the column
                        // list means shifting every index below.
                        ArrayList<ChannelForTvGuide> result2 = new ArrayList<ChannelForTvGuide>();
                        while (stmt.moveToNext()) {
                            long id = stmt.getLong(0);
                            long playlistId = stmt.getLong(1);
                            String playlistName = stmt.getString(2);
                            Integer num = null;
                            // Nullable integer columns become null Integers rather than 0, so a
                            // missing playlist position stays distinct from position 0.
                            if (!(stmt.isNull(3))) {
                                num = Integer.valueOf((int) stmt.getLong(3));
                            }
                            int playlistTvgShift = (int) stmt.getLong(4);
                            Integer num2 = null;
                            if (!(stmt.isNull(5))) {
                                num2 = Integer.valueOf((int) stmt.getLong(5));
                            }
                            // Converters turns the stored code, or null, into the enum; the
                            // playlist's own catchup type and the user's override are converted
                            // separately and both may be null.
                            CatchupType catchupType = Converters.toCatchupType(num2);
                            Integer num3 = null;
                            if (!(stmt.isNull(6))) {
                                num3 = Integer.valueOf((int) stmt.getLong(6));
                            }
                            Integer num4 = null;
                            if (!(stmt.isNull(7))) {
                                num4 = Integer.valueOf((int) stmt.getLong(7));
                            }
                            CatchupType userCatchupType = Converters.toCatchupType(num4);
                            Integer num5 = null;
                            if (!(stmt.isNull(8))) {
                                num5 = Integer.valueOf((int) stmt.getLong(8));
                            }
                            String channelName = stmt.getString(9);
                            String channelCustomName = null;
                            if (!(stmt.isNull(10))) {
                                channelCustomName = stmt.getString(10);
                            }
                            Integer num6 = null;
                            if (!(stmt.isNull(11))) {
                                num6 = Integer.valueOf((int) stmt.getLong(11));
                            }
                            Integer num7 = null;
                            if (!(stmt.isNull(12))) {
                                num7 = Integer.valueOf((int) stmt.getLong(12));
                            }
                            int channelTvgShift = (int) stmt.getLong(13);
                            Long l = null;
                            if (!(stmt.isNull(14))) {
                                l = Long.valueOf(stmt.getLong(14));
                            }
                            Integer num8 = null;
                            if (!(stmt.isNull(15))) {
                                num8 = Integer.valueOf((int) stmt.getLong(15));
                            }
                            Integer num9 = null;
                            if (!(stmt.isNull(16))) {
                                num9 = Integer.valueOf((int) stmt.getLong(16));
                            }
                            Integer num10 = null;
                            if (!(stmt.isNull(17))) {
                                num10 = Integer.valueOf((int) stmt.getLong(17));
                            }
                            Integer num11 = null;
                            if (!(stmt.isNull(18))) {
                                num11 = Integer.valueOf((int) stmt.getLong(18));
                            }
                            Integer num12 = null;
                            if (!(stmt.isNull(19))) {
                                num12 = Integer.valueOf((int) stmt.getLong(19));
                            }
                            Integer num13 = null;
                            if (!(stmt.isNull(20))) {
                                num13 = Integer.valueOf((int) stmt.getLong(20));
                            }
                            int position2 = (int) stmt.getLong(21);
                            Integer num14 = null;
                            if (!(stmt.isNull(22))) {
                                num14 = Integer.valueOf((int) stmt.getLong(22));
                            }
                            // is_visible, is_blocked, is_favorite and watch_time are read as
                            // primitives without a null check; any nonzero value means true.
                            boolean visible = ((int) stmt.getLong(23)) != 0;
                            boolean blocked = ((int) stmt.getLong(24)) != 0;
                            Integer num15 = null;
                            if (!(stmt.isNull(25))) {
                                num15 = Integer.valueOf((int) stmt.getLong(25));
                            }
                            // is_group_blocked comes from the group-options join, so a channel
                            // whose group has no options row yields null rather than false.
                            Boolean boolean1 = null;
                            if (num15 != null) {
                                boolean1 = num15.intValue() != 0;
                            }
                            boolean favorite = ((int) stmt.getLong(26)) != 0;
                            long watchTime = stmt.getLong(27);
                            Integer num16 = null;
                            if (!(stmt.isNull(28))) {
                                num16 = Integer.valueOf((int) stmt.getLong(28));
                            }
                            LogosPriority logosPriority = Converters.toLogosPriority(num16);
                            // logos_priority must convert to a value; a null stops the whole read
                            // with IllegalStateException, and the finally block still closes the
                            // statement.
                            if (logosPriority == null) {
                                throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.LogosPriority', but it was NULL.");
                            }
                            Integer num17 = null;
                            if (!(stmt.isNull(29))) {
                                num17 = Integer.valueOf((int) stmt.getLong(29));
                            }
                            Boolean boolean2 = null;
                            if (num17 != null) {
                                boolean2 = num17.intValue() != 0;
                            }
                            ChannelForTvGuide channelForTvGuide = new ChannelForTvGuide(id, playlistId, playlistName, num, playlistTvgShift, catchupType, num3, userCatchupType, num5, channelName, channelCustomName, num6, num7, channelTvgShift,
                                    l, num8, num9, num10, num11, num12, num13, position2, num14, visible, blocked, boolean1, favorite, watchTime, logosPriority, boolean2);
                            result2.add(channelForTvGuide);
                        }
                        // Rows stay in the order the query returns them, since the SQL has no
                        // ORDER BY.
                        return result2;
                    } finally {
                        // Closing in finally releases the compiled statement whether the loop ends
                        // normally or throws.
                        stmt.close();
                    }
                }
                // Lists channel groups whose playlist is enabled or missing, then through UNION
                // ALL adds one row per enabled playlist that has live channels but no live group.
                // Such a row has a null group id, null names and options, and position 0, which is
                // why nearly every column here is read as nullable.
                case 2: {
                    ResultKt.throwOnFailure(result);
                    String sql2 = "\n        SELECT g.id, p.id playlist_id, p.name playlist_name, p.position playlist_position, p.is_expanded,\n        p.groups_sorting, p.prev_groups_sorting, g.name group_name, o.custom_group_name, g.is_custom,\n        g.position_in_playlist, o.is_visible, o.manual_position, o.id options_id\n        FROM channel_groups g\n        LEFT OUTER JOIN playlists p ON p.id == g.playlist_id\n        LEFT OUTER JOIN channel_group_options o ON o.group_id == g.id\n        WHERE g.deleted_time IS NULL AND IFNULL(p.is_enabled, 1) == 1\n        UNION ALL\n        SELECT g.id, p.id playlist_id, p.name playlist_name, p.position playlist_position, p.is_expanded,\n        p.groups_sorting, p.prev_groups_sorting, g.name group_name, NULL custom_group_name, g.is_custom,\n        0 position_in_playlist, NULL is_visible, NULL manual_position, NULL options_id\n        FROM playlists p\n        LEFT OUTER JOIN channel_groups g ON g.playlist_id == p.id AND g.deleted_time IS NULL\n        WHERE p.is_enabled == 1\n            AND g.id IS NULL\n            AND EXISTS (SELECT 1 FROM channels c WHERE c.playlist_id == p.id AND c.deleted_time IS NULL)\n        ";
                    // The statement has no placeholders, so nothing is bound before stepping.
                    SqlStatement stmt2 = ((AppDatabase) this.subject).compileStatement(sql2);
                    try {
                        ArrayList<ChannelGroupRow2> result3 = new ArrayList<ChannelGroupRow2>();
                        while (stmt2.moveToNext()) {
                            Long id2 = null;
                            if (!(stmt2.isNull(0))) {
                                id2 = Long.valueOf(stmt2.getLong(0));
                            }
                            Long l2 = null;
                            if (!(stmt2.isNull(1))) {
                                l2 = Long.valueOf(stmt2.getLong(1));
                            }
                            String playlistName2 = null;
                            if (!(stmt2.isNull(2))) {
                                playlistName2 = stmt2.getString(2);
                            }
                            Integer num18 = null;
                            if (!(stmt2.isNull(3))) {
                                num18 = Integer.valueOf((int) stmt2.getLong(3));
                            }
                            Integer num19 = null;
                            if (!(stmt2.isNull(4))) {
                                num19 = Integer.valueOf((int) stmt2.getLong(4));
                            }
                            // is_expanded stays null when the group's playlist row is missing, and
                            // is nonzero-means-true otherwise.
                            Boolean expanded = null;
                            if (num19 != null) {
                                expanded = num19.intValue() != 0;
                            }
                            Integer num20 = null;
                            if (!(stmt2.isNull(5))) {
                                num20 = Integer.valueOf((int) stmt2.getLong(5));
                            }
                            // Unlike the movie and series loaders, a null sorting is passed on
                            // here without a check.
                            GroupsSorting groupsSorting = Converters.toGroupsSorting(num20);
                            Integer num21 = null;
                            if (!(stmt2.isNull(6))) {
                                num21 = Integer.valueOf((int) stmt2.getLong(6));
                            }
                            GroupsSorting prevGroupsSorting = Converters.toGroupsSorting(num21);
                            String groupName = null;
                            if (!(stmt2.isNull(7))) {
                                groupName = stmt2.getString(7);
                            }
                            String customGroupName = null;
                            if (!(stmt2.isNull(8))) {
                                customGroupName = stmt2.getString(8);
                            }
                            boolean isCustom = ((int) stmt2.getLong(9)) != 0;
                            Integer num22 = null;
                            if (!(stmt2.isNull(10))) {
                                num22 = Integer.valueOf((int) stmt2.getLong(10));
                            }
                            Integer num23 = null;
                            if (!(stmt2.isNull(11))) {
                                num23 = Integer.valueOf((int) stmt2.getLong(11));
                            }
                            // is_visible from the options join stays null when a group has no
                            // options row.
                            Boolean visible2 = null;
                            if (num23 != null) {
                                visible2 = num23.intValue() != 0;
                            }
                            Integer num24 = null;
                            if (!(stmt2.isNull(12))) {
                                num24 = Integer.valueOf((int) stmt2.getLong(12));
                            }
                            Long optionsId = null;
                            if (!(stmt2.isNull(13))) {
                                optionsId = Long.valueOf(stmt2.getLong(13));
                            }
                            ChannelGroupRow2 channelGroupRow = new ChannelGroupRow2(id2, l2, playlistName2, num18, expanded, groupsSorting, prevGroupsSorting, groupName, customGroupName, isCustom, num22, visible2, num24, optionsId);
                            result3.add(channelGroupRow);
                        }
                        return result3;
                    } finally {
                        stmt2.close();
                    }
                }
                // subject pairs the previous and the new channel. The refresh task is launched on
                // the app context only when both are present and the audio or the video decoder
                // priority differs, so moving between channels with equal priorities launches
                // nothing.
                case 3: {
                    ResultKt.throwOnFailure(result);
                    ChannelForPlayer channel = (ChannelForPlayer) ((ArgPair) this.subject).first;
                    ChannelForPlayer newChannel = (ChannelForPlayer) ((ArgPair) this.subject).second;
                    if (!(channel == null) && !(newChannel == null) && (!Equality.areEqual(channel.audioDecoderPriority, newChannel.audioDecoderPriority) || !Equality.areEqual(channel.videoDecoderPriority, newChannel.videoDecoderPriority))) {
                        CoroutineLauncher.launch(AppContext.getInstance(), null, 0, new DatabaseRefreshTask(2, null, 4), 3);
                    }

                    return UnitValue.INSTANCE;
                }
                // Writes the group carried by the preference key into the controller's saved state
                // under the key channel_group.
                case 4: {
                    ResultKt.throwOnFailure(result);
                    ((ChannelGroupController) this.arg).savedStateHandle.set("channel_group", ((PreferenceKey) this.subject).group);
                    return UnitValue.INSTANCE;
                }
                case 5: {
                    ResultKt.throwOnFailure(result);
                    boolean z = false;
                    // A subject of another type, or null, gives false. Equal indices count as a
                    // match: 4 and 4 give true, 5 and 4 give false.
                    if (this.subject instanceof IndexedValue && ((IndexedValue) this.subject).index <= ((IndexedValue) this.arg).index) {
                        z = true;
                    }
                    return Boolean.valueOf(z);
                }
                // Does nothing while the details fragment holds no series details; with details,
                // createEpisodeOrMovieFragment is called with false only when the host is a
                // SeriesBrowserFragment.
                case 6: {
                    ResultKt.throwOnFailure(result);
                    SeriesDetails oldCard = ((VodDetailsFragment) this.subject).details;
                    if (oldCard != null) {
                        SeriesBrowserFragment seriesFragment = null;
                        ActivityHost cardProperties = ((EpisodesFragment) this.arg).host;
                        if (cardProperties instanceof SeriesBrowserFragment) {
                            seriesFragment = (SeriesBrowserFragment) cardProperties;
                        }

                        if (!(seriesFragment == null)) {
                            seriesFragment.createEpisodeOrMovieFragment(oldCard, false);
                        }
                    }

                    return UnitValue.INSTANCE;
                }
                // Lists the entries at the path in arg and hands that list to
                // storageBrowser.lock.emit.
                case 7: {
                    ResultKt.throwOnFailure(result);
                    StorageBrowser storageBrowser;
                    storageBrowser = (StorageBrowser) this.subject;
                    storageBrowser.lock.emit(StorageBrowser.listEntries(storageBrowser, (String) this.arg));
                    return UnitValue.INSTANCE;
                }
                // The view model's previous load job is cancelled before a new one is launched and
                // stored, so at most one load started from here is active at a time.
                case 8: {
                    ResultKt.throwOnFailure(result);
                    ProgramInfoFragment detailsViewModel = ((HistoryProgramsFragment) this.subject).getDetailsViewModel();
                    long historyId = ((HistoryProgram) this.arg).id;
                    long channelId = ((HistoryProgram) this.arg).channelId;
                    ChunkLoadTask currentProgramViewModel = detailsViewModel.getProgramViewModel();
                    kotlinx.coroutines.Job cancellable = currentProgramViewModel.loadJob;
                    if (!(cancellable == null)) {
                        cancellable.cancel(null);
                    }

                    // The two longs passed with variant 1 are the history entry's id and its
                    // channel's id, which it loads.
                    currentProgramViewModel.loadJob = CoroutineLauncher.launch(CoroutineScopeUtils.scopeFor(currentProgramViewModel), null, 0, new ThrottledLoadContinuation(currentProgramViewModel, historyId, channelId, null, 1), 3);

                    return UnitValue.INSTANCE;
                }
                // Runs the arg block on the current thread tied to the scope's Job: a holder is
                // registered on the Job, its state is checked, the block runs, and release is
                // called in finally.
                case 9: {
                    // The context is read before the result check; a failed result still throws
                    // before anything is registered.
                    CoroutineContext context = ((CoroutineScope) this.subject).getCoroutineContext();
                    ResultKt.throwOnFailure(result);
                    Function0 block = (Function0) this.arg;

                    try {
                        BlockingHolder holder = new BlockingHolder();
                        Job reference = (Job) context.get(Job.Key);
                        // Without a Job in the context there is nothing to register on, so the
                        // call fails with IllegalStateException naming the context.
                        if (reference == null) {
                            throw new IllegalStateException(("Current context doesn't contain Job in it: " + context).toString());
                        } else {
                            // The two true flags ask for the handler on cancelling and for an
                            // immediate call if the Job is already cancelling; the returned handle
                            // is kept on the holder for release.
                            holder.handle = reference.invokeOnCompletion(true, true, holder);

                            // State 0 is confirmed with a compare-and-set to the same value and
                            // retried if the state changed in between; states 2 and 3 also lead on
                            // to the block, and any other state makes failUnexpectedState throw.
                            while (true) {
                                int state = BlockingHolder.stateUpdater.get(holder);
                                if (state != 0) {
                                    if (state != 2 && state != 3) {
                                        BlockingHolder.failUnexpectedState(state);
                                        throw null;
                                    }
                                } else if (!BlockingHolder.stateUpdater.compareAndSet(holder, state, 0)) {
                                    continue;
                                }

                                try {
                                    // The block's value becomes this branch's result, which invoke
                                    // returns for kind 9.
                                    return block.invoke();
                                } finally {
                                    holder.release();
                                }
                            }
                        }
                    } catch (InterruptedException interrupted) {
                        // An InterruptedException from the block becomes a CancellationException
                        // whose cause is the interruption, so callers see cancellation instead of
                        // a checked interrupt.
                        CancellationException cancellation = new CancellationException("Blocking call was interrupted due to parent cancellation");
                        throw (Throwable) ((CancellationException) cancellation.initCause(interrupted));
                    }
                }
                // Lifecycle.State orders DESTROYED below INITIALIZED, so the binding is added as
                // an observer for every live state and the scope's job is cancelled only when the
                // lifecycle is destroyed.
                case 10: {
                    ResultKt.throwOnFailure(result);
                    CoroutineScope scope = (CoroutineScope) this.subject;
                    LifecycleBinding binding = (LifecycleBinding) this.arg;
                    LifecycleObject lifecycle = binding.lifecycle;
                    if (lifecycle.state.compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                        lifecycle.addObserver(binding);
                    } else {
                        Job currentJob = (Job) scope.getCoroutineContext().get(Job.Key);
                        if (!(currentJob == null)) {
                            currentJob.cancel(null);
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                // Maps a navigation click to its action: id0213 opens search with argument 1,
                // id0215 leads either to the PIN prompt or to the settings panel, and any other id
                // goes to switchFragment with flag 10.
                case 11: {
                    ResultKt.throwOnFailure(result);
                    MainActivity mainActivity = (MainActivity) this.subject;
                    NavButton e = (NavButton) this.arg;
                    // The clicked id is stored before branching, so it is kept even when the
                    // PIN prompt replaces the panel.
                    mainActivity.lastClickedNavigationId = e.getView().getId();
                    if (mainActivity.lastClickedNavigationId == R.id.id0213) {
                        mainActivity.openSearch(1);
                    } else if (mainActivity.lastClickedNavigationId == R.id.id0215) {
                        // The PIN is asked for (request 0, answered to the activity) only when both
                        // the restriction check and the pin check hold; otherwise the sliding panel
                        // opens.
                        if (ParentalControl.hasFlag(1) && ParentalControl.isPinEnabled(false)) {
                            IntRanges.launchSync(mainActivity, true, 0, false, null, 28);
                        } else {
                            mainActivity.showSlidingPanel(new SettingsFragmentFactory());
                        }
                    } else {
                        MainActivity.switchFragment(mainActivity, e, 10);
                    }

                    return UnitValue.INSTANCE;
                }
                case 12: {
                    ResultKt.throwOnFailure(result);
                    throw null;
                }
                // Loads movie categories of enabled playlists that have a position in the
                // playlist, plus one row with id 0 for each enabled playlist with live movies but
                // no live category; that filler row has null category columns, null position and
                // null newest-added time.
                case 13: {
                    ResultKt.throwOnFailure(result);
                    String sql5 = "\n        SELECT c.id, p.id playlist_id, p.name playlist_name, p.position playlist_position,\n        p.is_expanded_in_movies, p.movie_groups_sorting, p.prev_movie_groups_sorting,\n        c.stalker_id, c.stalker_genre_id, c.stalker_type, c.item_count, c.name, c.is_visible, c.manual_position,\n        c.position_in_playlist, c.max_movie_added_time\n        FROM movie_categories c\n        INNER JOIN playlists p ON p.id == c.playlist_id\n        WHERE c.deleted_time IS NULL\n            AND p.is_enabled == 1\n            AND c.position_in_playlist IS NOT NULL\n        UNION ALL\n        SELECT 0 id, p.id playlist_id, p.name playlist_name, p.position playlist_position,\n        p.is_expanded_in_movies, p.movie_groups_sorting, p.prev_movie_groups_sorting,\n        c.stalker_id, c.stalker_genre_id, c.stalker_type, c.item_count, c.name, c.is_visible, c.manual_position,\n        NULL position_in_playlist, NULL max_movie_added_time\n        FROM playlists p\n        LEFT OUTER JOIN movie_categories c ON c.playlist_id == p.id AND c.deleted_time IS NULL\n        WHERE p.is_enabled == 1\n            AND c.id IS NULL\n            AND EXISTS (SELECT 1 FROM movies m WHERE m.playlist_id == p.id AND m.deleted_time IS NULL)\n        ";
                    SqlStatement stmt5 = ((AppDatabase) this.subject).compileStatement(sql5);
                    try {
                        ArrayList<MovieCategory2> result6 = new ArrayList<MovieCategory2>();
                        while (stmt5.moveToNext()) {
                            // id and playlist_id are read as primitives; the filler row supplies 0
                            // for id.
                            long id5 = stmt5.getLong(0);
                            long playlistId5 = stmt5.getLong(1);
                            String playlistName5 = stmt5.getString(2);
                            Integer num50 = null;
                            if (!(stmt5.isNull(3))) {
                                num50 = Integer.valueOf((int) stmt5.getLong(3));
                            }
                            // is_expanded_in_movies is read as a primitive boolean, nonzero
                            // meaning expanded.
                            boolean expandedInMovies = ((int) stmt5.getLong(4)) != 0;
                            Integer num51 = null;
                            if (!(stmt5.isNull(5))) {
                                num51 = Integer.valueOf((int) stmt5.getLong(5));
                            }
                            GroupsSorting movieGroupsSorting = Converters.toGroupsSorting(num51);
                            // Both sorting columns must convert to a value; a null ends the read
                            // with IllegalStateException while the statement is still closed in
                            // finally.
                            if (movieGroupsSorting == null) {
                                throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.GroupsSorting', but it was NULL.");
                            }
                            Integer num52 = null;
                            if (!(stmt5.isNull(6))) {
                                num52 = Integer.valueOf((int) stmt5.getLong(6));
                            }
                            GroupsSorting prevMovieGroupsSorting = Converters.toGroupsSorting(num52);
                            if (prevMovieGroupsSorting == null) {
                                throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.GroupsSorting', but it was NULL.");
                            }
                            Long num53 = null;
                            if (!(stmt5.isNull(7))) {
                                num53 = Long.valueOf(stmt5.getLong(7));
                            }
                            Long l5 = null;
                            if (!(stmt5.isNull(8))) {
                                l5 = Long.valueOf(stmt5.getLong(8));
                            }
                            String stalkerType5 = null;
                            if (!(stmt5.isNull(9))) {
                                stalkerType5 = stmt5.getString(9);
                            }
                            Integer num54 = null;
                            if (!(stmt5.isNull(10))) {
                                num54 = Integer.valueOf((int) stmt5.getLong(10));
                            }
                            String name6 = null;
                            if (!(stmt5.isNull(11))) {
                                name6 = stmt5.getString(11);
                            }
                            Integer num55 = null;
                            if (!(stmt5.isNull(12))) {
                                num55 = Integer.valueOf((int) stmt5.getLong(12));
                            }
                            Boolean visible5 = null;
                            if (num55 != null) {
                                visible5 = num55.intValue() != 0;
                            }
                            Integer num56 = null;
                            if (!(stmt5.isNull(13))) {
                                num56 = Integer.valueOf((int) stmt5.getLong(13));
                            }
                            Integer num57 = null;
                            if (!(stmt5.isNull(14))) {
                                num57 = Integer.valueOf((int) stmt5.getLong(14));
                            }
                            Long num58 = null;
                            if (!(stmt5.isNull(15))) {
                                num58 = Long.valueOf(stmt5.getLong(15));
                            }
                            MovieCategory2 item5 = new MovieCategory2(
                                    id5, playlistId5, playlistName5, num50, expandedInMovies, movieGroupsSorting, prevMovieGroupsSorting, num53, l5,
                                    stalkerType5, num54, name6, visible5, num56, num57, num58);
                            result6.add(item5);
                        }
                        return result6;
                    } finally {
                        stmt5.close();
                    }
                }
                // Kinds 14, 18, 19, 21 and 22 to 25 delegate to private methods that read the same
                // subject and arg fields.
                case 14:
                    return loadMyPrograms(result);
                case 15: {
                    ResultKt.throwOnFailure(result);
                    ProgramInfoFragment detailsViewModel = ((PlaybackRepository) this.subject).getInfoFragment();
                    long channelId = ((ScheduleEntry) this.arg).id;
                    long groupId = ((ScheduleEntry) this.arg).channelId;
                    ChunkLoadTask currentProgramViewModel = detailsViewModel.getProgramViewModel();
                    // As with the program branch, the previous load is cancelled before loadJob is
                    // replaced. Variant 2 receives the my-program's id and its channel's id.
                    kotlinx.coroutines.Job cancellable = currentProgramViewModel.loadJob;
                    if (!(cancellable == null)) {
                        cancellable.cancel(null);
                    }

                    currentProgramViewModel.loadJob = CoroutineLauncher.launch(CoroutineScopeUtils.scopeFor(currentProgramViewModel), null, 0, new ThrottledLoadContinuation(currentProgramViewModel, channelId, groupId, null, 2), 3);

                    return UnitValue.INSTANCE;
                }
                // Searches for the text currently shown on the button held in arg.
                case 16: {
                    ResultKt.throwOnFailure(result);
                    String query = ((Button) this.arg).getText().toString();
                    ((SearchFragment) this.subject).search(query);

                    return UnitValue.INSTANCE;
                }
                // Asks the fragment's presenter to delete the recording identified by recordingId.
                case 17: {
                    ResultKt.throwOnFailure(result);
                    ((RecordingsFragment) this.subject).getPresenter().deleteRecording(((RecordingForList) this.arg).recordingId);

                    return UnitValue.INSTANCE;
                }
                case 18:
                    return groupByDay(result);
                case 19:
                    return loadReminders(result);
                // Same cancel-then-replace order as the program branches, but the new load is a
                // DatabaseTask with variant 11 that receives only the reminder id.
                case 20: {
                    ResultKt.throwOnFailure(result);
                    ProgramInfoFragment f = ((RemindersFragment) this.subject).getReminderViewModel();
                    long reminderId = ((ReminderForList) this.arg).id;
                    ChunkLoadTask vm = f.getProgramViewModel();
                    kotlinx.coroutines.Job cancellable = vm.loadJob;
                    if (!(cancellable == null)) {
                        cancellable.cancel(null);
                    }

                    vm.loadJob = CoroutineLauncher.launch(CoroutineScopeUtils.scopeFor(vm), null, 0, new DatabaseTask(reminderId, vm, null, 11), 3);
                    return UnitValue.INSTANCE;
                }
                case 21:
                    return loadChannelPrograms(result);
                case 22:
                    return focusFirstControl(result);
                case 23:
                    return buildProgramGroups(result);
                case 24:
                    return loadSeriesCategories(result);
                case 25:
                    return keysMatchChannels(result);
                // Any kind not listed above, including 26, lands here; subject holds the billing
                // result and arg the purchase list.
                default: {
                    ResultKt.throwOnFailure(result);
                    com.android.billingclient.api.BillingResult billingParams = (com.android.billingclient.api.BillingResult) this.subject;
                    // Purchases are processed only when the query answered OK (0); any other code
                    // makes this branch a no-op.
                    if (billingParams.getResponseCode() == 0) {
                        List allPurchases = (List) this.arg;
                        BillingManager.processPurchases(allPurchases, true);
                    }

                    return UnitValue.INSTANCE;
                }
            }

        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * org1 becomes subject for the kinds whose create takes it and is ignored for the rest; org2
     * must be the continuation. The new instance runs at once on the calling thread. Kinds that
     * produce a value return invokeSuspend's result, and the others return unit after it.
     */
    @Override
    public final Object invoke(Object org1, Object org2) {
        switch (kind) {
            case 0:
                ((SuspendQueryTask) create((Continuation) org2, org1)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 1:
                return ((SuspendQueryTask) create((Continuation) org2, org1)).invokeSuspend(UnitValue.INSTANCE);
            case 2:
                return ((SuspendQueryTask) create((Continuation) org2, org1)).invokeSuspend(UnitValue.INSTANCE);
            case 3:
                ((SuspendQueryTask) create((Continuation) org2, org1)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 4:
                ((SuspendQueryTask) create((Continuation) org2, org1)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 5:
                return ((SuspendQueryTask) create((Continuation) org2, org1)).invokeSuspend(UnitValue.INSTANCE);
            case 6:
                ((SuspendQueryTask) create((Continuation) org2, org1)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 7:
                ((SuspendQueryTask) create((Continuation) org2, org1)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 8:
                ((SuspendQueryTask) create((Continuation) org2, org1)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 9:
                return ((SuspendQueryTask) create((Continuation) org2, org1)).invokeSuspend(UnitValue.INSTANCE);
            case 10:
                ((SuspendQueryTask) create((Continuation) org2, org1)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 11:
                ((SuspendQueryTask) create((Continuation) org2, org1)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 12:
                ((SuspendQueryTask) create((Continuation) org2, org1)).invokeSuspend(UnitValue.INSTANCE);
                throw null;
            case 13:
                return ((SuspendQueryTask) create((Continuation) org2, org1)).invokeSuspend(UnitValue.INSTANCE);
            case 14:
                return ((SuspendQueryTask) create((Continuation) org2, org1)).invokeSuspend(UnitValue.INSTANCE);
            case 15:
                ((SuspendQueryTask) create((Continuation) org2, org1)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 16:
                ((SuspendQueryTask) create((Continuation) org2, org1)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 17:
                ((SuspendQueryTask) create((Continuation) org2, org1)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 18:
                return ((SuspendQueryTask) create((Continuation) org2, org1)).invokeSuspend(UnitValue.INSTANCE);
            case 19:
                return ((SuspendQueryTask) create((Continuation) org2, org1)).invokeSuspend(UnitValue.INSTANCE);
            case 20:
                ((SuspendQueryTask) create((Continuation) org2, org1)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 21:
                return ((SuspendQueryTask) create((Continuation) org2, org1)).invokeSuspend(UnitValue.INSTANCE);
            case 22:
                ((SuspendQueryTask) create((Continuation) org2, org1)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 23:
                return ((SuspendQueryTask) create((Continuation) org2, org1)).invokeSuspend(UnitValue.INSTANCE);
            case 24:
                return ((SuspendQueryTask) create((Continuation) org2, org1)).invokeSuspend(UnitValue.INSTANCE);
            case 25:
                return ((SuspendQueryTask) create((Continuation) org2, org1)).invokeSuspend(UnitValue.INSTANCE);
            default:
                ((SuspendQueryTask) create((Continuation) org2, org1)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
        }
    }

    /**
     * Kinds 0, 6 to 8, 11, 15 to 18, 20, 22, 23 and default copy both fields, so invoke's first
     * argument is unused for them; every other kind takes it as the new subject. Example: kind 1
     * invoked with a database as org1 gets that database as subject plus the old arg.
     */
    @Override
    public final Continuation create(Continuation completion, Object org1) {
        switch (kind) {
            case 0:
                return new SuspendQueryTask(this.subject, this.arg, completion, 0);
            case 1: {
                SuspendQueryTask task = new SuspendQueryTask(this.arg, completion, 1);
                task.subject = org1;
                return task;
            }
            case 2: {
                SuspendQueryTask task = new SuspendQueryTask(this.arg, completion, 2);
                task.subject = org1;
                return task;
            }
            case 3: {
                SuspendQueryTask task = new SuspendQueryTask(this.arg, completion, 3);
                task.subject = org1;
                return task;
            }
            case 4: {
                SuspendQueryTask task = new SuspendQueryTask(this.arg, completion, 4);
                task.subject = org1;
                return task;
            }
            case 5: {
                SuspendQueryTask task = new SuspendQueryTask(this.arg, completion, 5);
                task.subject = org1;
                return task;
            }
            case 6:
                return new SuspendQueryTask(this.subject, this.arg, completion, 6);
            case 7:
                return new SuspendQueryTask(this.subject, this.arg, completion, 7);
            case 8:
                return new SuspendQueryTask(this.subject, this.arg, completion, 8);
            case 9: {
                SuspendQueryTask task = new SuspendQueryTask(this.arg, completion, 9);
                task.subject = org1;
                return task;
            }
            case 10: {
                SuspendQueryTask task = new SuspendQueryTask(this.arg, completion, 10);
                task.subject = org1;
                return task;
            }
            case 11:
                return new SuspendQueryTask(this.subject, this.arg, completion, 11);
            case 12: {
                SuspendQueryTask task = new SuspendQueryTask(this.arg, completion, 12);
                task.subject = org1;
                return task;
            }
            case 13: {
                SuspendQueryTask task = new SuspendQueryTask(this.arg, completion, 13);
                task.subject = org1;
                return task;
            }
            case 14: {
                SuspendQueryTask task = new SuspendQueryTask(this.arg, completion, 14);
                task.subject = org1;
                return task;
            }
            case 15:
                return new SuspendQueryTask(this.subject, this.arg, completion, 15);
            case 16:
                return new SuspendQueryTask(this.subject, this.arg, completion, 16);
            case 17:
                return new SuspendQueryTask(this.subject, this.arg, completion, 17);
            case 18:
                return new SuspendQueryTask(this.subject, this.arg, completion, 18);
            case 19: {
                SuspendQueryTask task = new SuspendQueryTask(this.arg, completion, 19);
                task.subject = org1;
                return task;
            }
            case 20:
                return new SuspendQueryTask(this.subject, this.arg, completion, 20);
            case 21: {
                SuspendQueryTask task = new SuspendQueryTask(this.arg, completion, 21);
                task.subject = org1;
                return task;
            }
            case 22:
                return new SuspendQueryTask(this.subject, this.arg, completion, 22);
            case 23:
                return new SuspendQueryTask(this.subject, this.arg, completion, 23);
            case 24: {
                SuspendQueryTask task = new SuspendQueryTask(this.arg, completion, 24);
                task.subject = org1;
                return task;
            }
            case 25: {
                SuspendQueryTask task = new SuspendQueryTask(this.arg, completion, 25);
                task.subject = org1;
                return task;
            }
            // Any kind above 25 or below 0 is rebuilt as kind 26, which invokeSuspend also sends
            // to its default branch.
            default:
                return new SuspendQueryTask(this.subject, this.arg, completion, 26);
        }

    }

    /**
     * Turns the recordings in arg into a display list with a date header before each new day, and
     * also returns the list of those header dates.
     */
    private final Object groupByDay(Object result) {
        ResultKt.throwOnFailure(result);
        List rawRecordings = (List) this.arg;
        // The capacity leaves room for 20 headers beyond one item per recording; it is only a
        // starting size, and more headers simply grow the list.
        ArrayList grouped = new ArrayList<>(rawRecordings.size() + 20);
        ArrayList dateHeaders = new ArrayList<>();
        // Recording times are epoch seconds, so the current time is converted to seconds before
        // comparing.
        long nowSec = System.currentTimeMillis() / 1000L;
        ZoneId zone = ZoneId.systemDefault();
        ArrayList filtered = new ArrayList<>();
        for (RecordingForList recording : (List<RecordingForList>) rawRecordings) {
            // A repeating recording moves to its next start while keeping its length: start 1000,
            // stop 4600 and repeat start 90000 give 90000 and 93600, with formatTitleWithTime
            // supplying the title.
            Number recurStart = recording.computeRepeatTime();
            if (recurStart != null) {
                long recurStartValue = recurStart.longValue();
                recording = RecordingForList.copy(recording, recurStartValue, recording.stopSeconds - recording.startSeconds + recurStartValue,
                        recording.formatTitleWithTime(), 28665);
            }
            // A scheduled recording whose start has passed is dropped; recordings in any other
            // status stay even if they started earlier.
            if (recording.status == RecordingStatus.SCHEDULED && recording.startSeconds < nowSec) {
                recording = null;
            }
            if (recording != null) {
                filtered.add(recording);
            }
        }
        Iterator iterator = CollectionUtils.sortedWith(filtered, new SortComparator(11)).iterator();
        // lastDayStart begins at 0, so the first recording gets a header whenever its start is at
        // least 86400. In UTC with lastDayStart at a midnight M, starts M+3600 and M+7200 share
        // one header, while M+86500 opens a new one and moves lastDayStart to M+86400.
        long lastDayStart = 0L;
        while (iterator.hasNext()) {
            RecordingForList recording = (RecordingForList) iterator.next();
            long start = recording.startSeconds;
            // a date header is added once a recording starts at least a day after the last header's day
            if (start - lastDayStart >= 86400L) {
                LocalDate date = LocalDateTime.ofInstant(Instant.ofEpochSecond(start), zone).toLocalDate();
                grouped.add(new DateHeader(date));
                dateHeaders.add(date);
                // Measuring from local midnight rather than from this recording's start means
                // that, in a zone without clock changes, the next day's first recording is at
                // least 86400 seconds later at any hour and opens its own header.
                lastDayStart = date.atStartOfDay(zone).toEpochSecond();
            }
            grouped.add(new RecordingListItem(recording));
        }
        // The first list mixes DateHeader and RecordingListItem in display order; the second holds
        // only the header dates.
        return new ArgPair(grouped, dateHeaders);
    }

    /**
     * Reads reminders for programs that start after the current time, ordered by start, one
     * ReminderForList per row.
     */
    private final Object loadReminders(Object result) throws Exception {
        AppDatabase subject = (AppDatabase) this.subject;
        ResultKt.throwOnFailure(result);
        // The WHERE tests on c and p drop reminders whose channel or playlist row is missing,
        // since a NULL is_enabled never equals 1; strftime('%s', 'now') is the current time in
        // epoch seconds.
        final java.lang.String sql = "\n        SELECT r.id, r.channel_id, c.name channel_name, c.custom_name custom_channel_name,\n        length(c.logo) channel_logo_from_playlist_length, length(t.icon_url) channel_logo_from_tvg_length,\n        p.logos_priority channel_logos_priority, b.tvg_channel_id, r.program_start_seconds, r.program_stop_seconds, r.program_title\n        FROM reminders r\n        LEFT OUTER JOIN channels c ON r.channel_id == c.id\n        LEFT OUTER JOIN playlists p ON c.playlist_id == p.id\n        LEFT OUTER JOIN channel_tvg_bindings b ON c.id == b.channel_id\n        LEFT OUTER JOIN tvg_channels t ON b.tvg_channel_id == t.id\n        WHERE c.deleted_time IS NULL AND p.is_enabled == 1 AND r.program_start_seconds > strftime('%s', 'now')\n        ORDER BY r.program_start_seconds\n        ";
        final SqlStatement stmt = subject.compileStatement(sql);
        try {
            java.util.ArrayList list = new java.util.ArrayList();
            while (stmt.moveToNext()) {
                long id = stmt.getLong(0);
                long channelId = stmt.getLong(1);
                java.lang.String channelName = (stmt.isNull(2) ? null : stmt.getString(2));
                java.lang.String channelCustomName = (stmt.isNull(3) ? null : stmt.getString(3));
                java.lang.Integer channelLogoFromPlaylistLength = (stmt.isNull(4) ? null : Integer.valueOf(((int) stmt.getLong(4))));
                java.lang.Integer channelLogoFromTvgLength = (stmt.isNull(5) ? null : Integer.valueOf(((int) stmt.getLong(5))));
                java.lang.Integer channelLogosPriority = (stmt.isNull(6) ? null : Integer.valueOf(((int) stmt.getLong(6))));
                // A null logos priority is passed on to the reminder here, unlike the guide query,
                // which rejects it.
                LogosPriority logosPriority = Converters.toLogosPriority(channelLogosPriority);
                java.lang.Long tvgChannelId = (stmt.isNull(7) ? null : Long.valueOf(stmt.getLong(7)));
                long programStartSeconds = stmt.getLong(8);
                long programStopSeconds = stmt.getLong(9);
                java.lang.String programTitle = stmt.getString(10);
                // The constructor takes start, stop and logos priority before the logo lengths and
                // names, an order that differs from the columns.
                ReminderForList reminder = new ReminderForList(id, channelId, programStartSeconds, programStopSeconds, logosPriority, channelLogoFromPlaylistLength, channelLogoFromTvgLength, tvgChannelId, channelName, channelCustomName, programTitle);
                list.add(reminder);
            }
            return list;
        } finally {
            stmt.close();
        }
    }

    /**
     * Reads all saved programs whose channel is not deleted and whose playlist is enabled, ordered
     * by start with no time limit, adding the playlist and channel catchup settings to each row.
     */
    private final Object loadMyPrograms(Object result) throws Exception {
        AppDatabase subject = (AppDatabase) this.subject;
        ResultKt.throwOnFailure(result);
        // As with reminders, the WHERE tests on channel and playlist columns make those LEFT JOINs
        // drop rows with no channel or playlist.
        final java.lang.String sql = "\n        SELECT m.id, m.channel_id, c.name channel_name, c.custom_name custom_channel_name,\n        length(c.logo) channel_logo_from_playlist_length, length(t.icon_url) channel_logo_from_tvg_length,\n        p.logos_priority channel_logos_priority, b.tvg_channel_id, m.program_start_seconds, m.program_stop_seconds,\n        m.program_title, p.catchup_type playlist_catchup_type, p.catchup_hours playlist_catchup_hours,\n        p.user_catchup_type playlist_user_catchup_type, p.user_catchup_hours playlist_user_catchup_hours, c.catchup_hours\n        FROM my_programs m\n        LEFT OUTER JOIN channels c ON m.channel_id == c.id\n        LEFT OUTER JOIN playlists p ON c.playlist_id == p.id\n        LEFT OUTER JOIN channel_tvg_bindings b ON c.id == b.channel_id\n        LEFT OUTER JOIN tvg_channels t ON b.tvg_channel_id == t.id\n        WHERE p.is_enabled == 1 AND c.deleted_time IS NULL\n        ORDER BY m.program_start_seconds\n        ";
        final SqlStatement stmt = subject.compileStatement(sql);
        try {
            java.util.ArrayList list = new java.util.ArrayList();
            while (stmt.moveToNext()) {
                long id = stmt.getLong(0);
                long channelId = stmt.getLong(1);
                java.lang.String channelName = (stmt.isNull(2) ? null : stmt.getString(2));
                java.lang.String channelCustomName = (stmt.isNull(3) ? null : stmt.getString(3));
                java.lang.Integer channelLogoFromPlaylistLength = (stmt.isNull(4) ? null : Integer.valueOf(((int) stmt.getLong(4))));
                java.lang.Integer channelLogoFromTvgLength = (stmt.isNull(5) ? null : Integer.valueOf(((int) stmt.getLong(5))));
                java.lang.Integer channelLogosPriority = (stmt.isNull(6) ? null : Integer.valueOf(((int) stmt.getLong(6))));
                LogosPriority logosPriority = Converters.toLogosPriority(channelLogosPriority);
                java.lang.Long tvgChannelId = (stmt.isNull(7) ? null : Long.valueOf(stmt.getLong(7)));
                long programStartSeconds = stmt.getLong(8);
                long programStopSeconds = stmt.getLong(9);
                java.lang.String programTitle = stmt.getString(10);
                // Catchup type codes become enums through Converters and may be null; the hour
                // columns stay nullable Integers.
                java.lang.Integer playlistCatchupType = (stmt.isNull(11) ? null : Integer.valueOf(((int) stmt.getLong(11))));
                CatchupType playlistCatchupType2 = Converters.toCatchupType(playlistCatchupType);
                java.lang.Integer playlistCatchupHours = (stmt.isNull(12) ? null : Integer.valueOf(((int) stmt.getLong(12))));
                java.lang.Integer playlistUserCatchupType = (stmt.isNull(13) ? null : Integer.valueOf(((int) stmt.getLong(13))));
                CatchupType playlistUserCatchupType2 = Converters.toCatchupType(playlistUserCatchupType);
                java.lang.Integer playlistUserCatchupHours = (stmt.isNull(14) ? null : Integer.valueOf(((int) stmt.getLong(14))));
                java.lang.Integer channelCatchupHours = (stmt.isNull(15) ? null : Integer.valueOf(((int) stmt.getLong(15))));
                ScheduleEntry item5 = new ScheduleEntry(id, channelId, channelName, channelCustomName, channelLogoFromPlaylistLength, channelLogoFromTvgLength, logosPriority, tvgChannelId, programStartSeconds, programStopSeconds, programTitle, playlistCatchupType2, playlistCatchupHours, playlistUserCatchupType2, playlistUserCatchupHours, channelCatchupHours);
                list.add(item5);
            }
            return list;
        } finally {
            stmt.close();
        }
    }

    /**
     * Moves focus from the view held by the subject adapter to its partner in the search fragment:
     * searchBox to searchButton, voiceButton to clearButton, filterButton to tabButton, and any
     * other view to resultsGrid.
     */
    private final Object focusFirstControl(Object result) {
        ResultKt.throwOnFailure(result);
        HorizontalGridView gridView = ((TextItemAdapter) this.subject).gridView;
        SearchFragment fragment = (SearchFragment) this.arg;
        if (Equality.areEqual(gridView, fragment.getBinding().searchBox)) {
            fragment.getBinding().searchButton.requestFocus();
        } else if (Equality.areEqual(gridView, fragment.getBinding().voiceButton)) {
            fragment.getBinding().clearButton.requestFocus();
        } else if (Equality.areEqual(gridView, fragment.getBinding().filterButton)) {
            fragment.getBinding().tabButton.requestFocus();
        } else {
            fragment.getBinding().resultsGrid.requestFocus();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Runs the arg block as a job in AppScope with the calling scope's element, and waits for it
     * through runBlocking on that element.
     */
    private final Object loadChannelPrograms(Object result) {
        ResultKt.throwOnFailure(result);
        // The calling scope's interceptor is used both for the launched job and for runBlocking,
        // so both run on the same dispatcher element.
        ContinuationInterceptor element = (ContinuationInterceptor) ((CoroutineScope) this.subject).getCoroutineContext().get(ContinuationInterceptor.Key);
        // The deferred has no parent job; the JobBlockTask receives it together with the arg
        // block.
        kotlinx.coroutines.CompletableDeferred job = CompletableDeferredKt.CompletableDeferred((Job) null);
        JobBlockTask task = new JobBlockTask(job, (Function2) this.arg, null, 27);
        CoroutineLauncher.launch(AppScope.instance, element, 0, task, 2);
        // an interrupted wait is retried until the job has completed
        while (!job.isCompleted()) {
            try {
                if (false) {
                    throw (InterruptedException) null;
                }
                // On a normal return the value produced through JobAwaitTask is the result.
                return CoroutineLauncher.runBlocking(element, new JobAwaitTask(job, null, 5));
            } catch (InterruptedException interrupted) {
            }
        }
        // Reached when the loop ends because the deferred has already completed; getCompleted then
        // returns its value or throws its failure.
        return job.getCompleted();
    }

    /**
     * Builds TV-guide data from the channels in subject and the programs in arg: channels grouped
     * by playlist in a sorted map, and programs grouped by channel id after time shifting and
     * overlap removal.
     */
    private final Object buildProgramGroups(Object result) {
        List nonNullContentCache = (List) this.arg;
        ResultKt.throwOnFailure(result);
        // The playlist sorting setting is read once and handed to the lookup that orders the
        // playlist map.
        int playlistsSorting = AppSettings.INSTANCE.getPlaylistsSorting();
        // store holds the playlist map before the lookup is built, so the lookup can read the
        // groups through it while the map is being sorted; store is then replaced by the sorted
        // map that is returned.
        ResultHolder2 store = new ResultHolder2(0);
        Iterable channels = (List) this.subject;
        PairCombiner combiner = new PairCombiner(13);
        // Channels are sorted first so each playlist's list keeps that order; LinkedHashMap keeps
        // keys in first-insertion order and lists are appended in sequence.
        Iterable sorted = CollectionUtils.sortedWith(channels, new KeySelector(21, combiner));
        LinkedHashMap byPlaylist = new LinkedHashMap<>();
        for (Object element : sorted) {
            Long playlistKey = Long.valueOf(((ChannelForTvGuide) element).playlistId);
            Object group = byPlaylist.get(playlistKey);
            if (group == null) {
                group = HashUtils.newListFor(byPlaylist, playlistKey);
            }
            ((List) group).add(element);
        }
        store.value = byPlaylist;
        PairLookupFunction lookup = new PairLookupFunction(store, playlistsSorting, 1);
        store.value = MapUtils.toSortedMap(byPlaylist, new KeySelector(22, lookup));
        ArrayList shiftedPairs = new ArrayList<>(nonNullContentCache.size());
        // This index uses the unsorted channels; channels without a tvg binding gather under a
        // null key, which the lookup by a program's long tvgChannelId never reaches.
        LinkedHashMap byTvgChannel = new LinkedHashMap<>();
        for (Object element : channels) {
            Long tvgKey = ((ChannelForTvGuide) element).tvgChannelId;
            Object group = byTvgChannel.get(tvgKey);
            if (group == null) {
                group = HashUtils.newListFor(byTvgChannel, tvgKey);
            }
            ((List) group).add(element);
        }
        AppSettings settings = AppSettings.INSTANCE;
        // A null setting counts as false.
        boolean showAll = BooleanUtils.isTrue((Boolean) AppSettings.showAllDelegate.getValue(AppSettings.properties[224], settings));
        for (ContentItem contentItem : (List<ContentItem>) nonNullContentCache) {
            List<ChannelForTvGuide> tvgChannels = (List) byTvgChannel.get(Long.valueOf(contentItem.tvgChannelId));
            if (tvgChannels != null) {
                for (ChannelForTvGuide channel : tvgChannels) {
                    // A program is kept if all programs are shown, or it has not ended, or
                    // contentItem.matches accepts the channel's effective catchup hours.
                    if (showAll || !HashUtils.isEnded(contentItem) || contentItem.matches(channel.effectiveCatchupHours, false)) {
                        // Both ends move by the channel's offset: start 1000, stop 2800 and offset
                        // 3600 give 4600 and 6400. A program bound to two channels becomes two
                        // shifted copies.
                        long start = contentItem.startEpochSeconds;
                        long offset = channel.timeOffset;
                        long stop = contentItem.stopEpochSeconds + offset;
                        ContentItem shifted = new ContentItem(contentItem.id, contentItem.tvgChannelId, start + offset, stop,
                                contentItem.title, contentItem.desc, contentItem.titleLength, contentItem.descLength);
                        shiftedPairs.add(new ProgramData(shifted, channel));
                    }
                }
            }
        }
        // Maps a channel id to the stop time of the last program kept for it; a channel not yet
        // seen counts as 0.
        HashMap seenEndsPerChannel = new HashMap<>();
        // For one channel, in the order SortComparator(17) gives, [0,100), [50,150) and [100,200)
        // keep the first, drop the second because 50 < 100, and keep the third because 100 is not
        // below 100.
        Iterable sortedPairs = CollectionUtils.sortedWith(shiftedPairs, new SortComparator(17));
        ArrayList nonOverlapping = new ArrayList<>();
        // drops programs that start before the previous kept program of the same channel ends
        for (Object element : sortedPairs) {
            ProgramData contentPair = (ProgramData) element;
            ContentItem contentItem = contentPair.program;
            Long lastStop = (Long) seenEndsPerChannel.get(Long.valueOf(contentPair.channel.id));
            long lastStopValue = lastStop != null ? lastStop.longValue() : 0L;
            if (contentItem.startEpochSeconds < lastStopValue) {
                continue;
            }
            seenEndsPerChannel.put(Long.valueOf(contentPair.channel.id), Long.valueOf(contentItem.stopEpochSeconds));
            nonOverlapping.add(element);
        }
        // Groups kept programs by channel id in kept order; a channel with no kept program gets no
        // key.
        LinkedHashMap grouped = new LinkedHashMap<>();
        int count = nonOverlapping.size();
        int i = 0;
        while (i < count) {
            Object element = nonOverlapping.get(i);
            i++;
            ProgramData contentPair = (ProgramData) element;
            Long channelKey = Long.valueOf(contentPair.channel.id);
            Object existingList = grouped.get(channelKey);
            if (existingList == null) {
                existingList = HashUtils.newListFor(grouped, channelKey);
            }
            ((List) existingList).add(contentPair.program);
        }
        // Unless all programs are shown, each playlist keeps only channels that have programs, and
        // a playlist left with none is removed; removing through the iterator rather than the map
        // is what allows changing it during the walk.
        if (!showAll) {
            Iterator iterator = ((Map) store.value).entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                Iterable value = (Iterable) entry.getValue();
                ArrayList filtered = new ArrayList<>();
                for (Object element : value) {
                    if (grouped.containsKey(Long.valueOf(((ChannelForTvGuide) element).id))) {
                        filtered.add(element);
                    }
                }
                if (filtered.isEmpty()) {
                    iterator.remove();
                    continue;
                }
                entry.setValue(filtered);
            }
        }
        Map promote = (Map) store.value;
        // The first map is playlist id to its channels, the second channel id to its programs.
        return new ProgramsData(promote, grouped);
    }

    /**
     * Same shape as the movie-category query but over series_categories and series: real
     * categories that have a position, plus an id-0 filler row for each enabled playlist with live
     * series and no live category.
     */
    private final Object loadSeriesCategories(Object result) throws Exception {
        AppDatabase subject = (AppDatabase) this.subject;
        ResultKt.throwOnFailure(result);
        final java.lang.String sql = "\n        SELECT c.id, p.id playlist_id, p.name playlist_name, p.position playlist_position,\n        p.is_expanded_in_series, p.series_groups_sorting, p.prev_series_groups_sorting,\n        c.stalker_id, c.stalker_genre_id, c.stalker_type, c.item_count, c.name, c.is_visible, c.manual_position,\n        c.position_in_playlist, c.max_series_last_modified_time\n        FROM series_categories c\n        INNER JOIN playlists p ON p.id == c.playlist_id\n        WHERE c.deleted_time IS NULL\n            AND p.is_enabled == 1\n            AND c.position_in_playlist IS NOT NULL\n        UNION ALL\n        SELECT 0 id, p.id playlist_id, p.name playlist_name, p.position playlist_position,\n        p.is_expanded_in_series, p.series_groups_sorting, p.prev_series_groups_sorting,\n        c.stalker_id, c.stalker_genre_id, c.stalker_type, c.item_count, c.name, c.is_visible, c.manual_position,\n        NULL position_in_playlist, NULL max_series_last_modified_time\n        FROM playlists p\n        LEFT OUTER JOIN series_categories c ON c.playlist_id == p.id AND c.deleted_time IS NULL\n        WHERE p.is_enabled == 1\n            AND c.id IS NULL\n            AND EXISTS (SELECT 1 FROM series s WHERE s.playlist_id == p.id AND s.deleted_time IS NULL)\n        ";
        final SqlStatement stmt = subject.compileStatement(sql);
        try {
            java.util.ArrayList list = new java.util.ArrayList();
            while (stmt.moveToNext()) {
                long id = stmt.getLong(0);
                long playlistId = stmt.getLong(1);
                java.lang.String playlistName = stmt.getString(2);
                java.lang.Integer playlistPosition = (stmt.isNull(3) ? null : Integer.valueOf(((int) stmt.getLong(3))));
                boolean isExpandedInSeries = ((int) stmt.getLong(4)) != 0;
                java.lang.Integer seriesGroupsSorting = (stmt.isNull(5) ? null : Integer.valueOf(((int) stmt.getLong(5))));
                GroupsSorting seriesGroupsSorting2 = Converters.toGroupsSorting(seriesGroupsSorting);
                // A null sorting code in either column aborts the read, and the statement is still
                // closed in finally.
                if (seriesGroupsSorting2 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.GroupsSorting', but it was NULL.");
                }
                java.lang.Integer prevSeriesGroupsSorting = (stmt.isNull(6) ? null : Integer.valueOf(((int) stmt.getLong(6))));
                GroupsSorting prevSeriesGroupsSorting2 = Converters.toGroupsSorting(prevSeriesGroupsSorting);
                if (prevSeriesGroupsSorting2 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.GroupsSorting', but it was NULL.");
                }
                java.lang.Long stalkerId = (stmt.isNull(7) ? null : Long.valueOf(stmt.getLong(7)));
                java.lang.Long stalkerGenreId = (stmt.isNull(8) ? null : Long.valueOf(stmt.getLong(8)));
                java.lang.String stalkerType = (stmt.isNull(9) ? null : stmt.getString(9));
                java.lang.Integer itemCount = (stmt.isNull(10) ? null : Integer.valueOf(((int) stmt.getLong(10))));
                java.lang.String name = (stmt.isNull(11) ? null : stmt.getString(11));
                // is_visible becomes a nullable Boolean directly, null for filler rows.
                Boolean isVisible = (stmt.isNull(12) ? null : Boolean.valueOf(((int) stmt.getLong(12)) != 0));
                java.lang.Integer manualPosition = (stmt.isNull(13) ? null : Integer.valueOf(((int) stmt.getLong(13))));
                java.lang.Integer positionInPlaylist = (stmt.isNull(14) ? null : Integer.valueOf(((int) stmt.getLong(14))));
                java.lang.Long maxSeriesLastModifiedTime = (stmt.isNull(15) ? null : Long.valueOf(stmt.getLong(15)));
                GroupItem item5 = new GroupItem(id, playlistId, playlistName, playlistPosition, isExpandedInSeries, seriesGroupsSorting2, prevSeriesGroupsSorting2, stalkerId, stalkerGenreId, stalkerType, itemCount, name, isVisible, manualPosition, positionInPlaylist, maxSeriesLastModifiedTime);
                list.add(item5);
            }
            return list;
        } finally {
            stmt.close();
        }
    }

    /**
     * Decides, from the keys stored in the preferences in subject, whether any name in the arg set
     * is absent.
     */
    private final Object keysMatchChannels(Object result) {
        ResultKt.throwOnFailure(result);
        // Only key names are compared; stored values are ignored.
        Iterable keys = ((androidx.datastore.preferences.core.Preferences) this.subject).asMap().keySet();
        ArrayList visibleIds = new ArrayList<>(ArrayUtils.collectionSizeOrDefault(keys, 10));
        for (androidx.datastore.preferences.core.Preferences.Key snapshot : (Iterable<androidx.datastore.preferences.core.Preferences.Key>) keys) {
            visibleIds.add(snapshot.getName());
        }
        Set requiredIds = (Set) this.arg;
        Set defaultSet = androidx.datastore.preferences.SharedPreferencesMigrationKt.getMIGRATE_ALL_KEYS();
        boolean z = true;
        // The test is by identity: only the MIGRATE_ALL_KEYS instance itself gives true at once,
        // while an equal copy goes through the loop.
        if (requiredIds != defaultSet) {
            // An empty set gives false. Example: arg {a, b} against stored names {a} gives true,
            // and against {a, b, c} gives false.
            if (requiredIds == null || !requiredIds.isEmpty()) {
                // true as soon as one of the ids is not among the visible ones
                for (Object id : requiredIds) {
                    if (!visibleIds.contains((String) id)) {
                        return Boolean.valueOf(z);
                    }
                }
            }
            z = false;
        }
        return Boolean.valueOf(z);
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the throwable leaves unchanged and unwrapped, checked or
        // not; the RuntimeException return type only lets callers write throw rethrow(...) so the
        // compiler treats the branch as ended.
        throw (T) thrown;
    }
}
