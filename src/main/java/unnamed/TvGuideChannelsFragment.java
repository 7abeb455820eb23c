package unnamed;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pools;
import androidx.recyclerview.widget.RecyclerView;

import com.jkqyt.tivi.R;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The TV guide's channels: one row per channel of the shown group, each row with its programmes
 * laid out along the time marks (1800 s take dimen05b2 pixels), and the selected programme.
 * Times are in seconds.
 */
public final class TvGuideChannelsFragment extends BaseBrowseFragment {
    public static final ChainSlot[] $$delegatedProperties = {new BindingProperty(TvGuideChannelsFragment.class, "b",
            "getB()Lar/zalvilin/tv/tvguide/databinding/FragmentTvGuideChannelsBinding;")};

    public final ViewBindingDelegate bindingProperty = new ViewBindingDelegate((ResultFunction) view -> TvGuideChannelsBinding.bind((View) view));

    /** The binding while the view exists, so callbacks that outlive the view can test for it. */
    public TvGuideChannelsBinding cachedBinding;

    public final LazyValue viewModel = FeatureFlags.lazy(new ScreenFactory(this, 2));

    /**
     * The dots of the edit modes, two per mode (ScreenMode ordinals 2 to 5), then the icons of the
     * selected row's overlay.
     */
    public final LazyValue channelLogoView = FeatureFlags.lazy(new ScreenFactory(this, 3));
    public final LazyValue headerDelegate = FeatureFlags.lazy(new ScreenFactory(this, 4));
    public final LazyValue panelHelper = FeatureFlags.lazy(new ScreenFactory(this, 5));
    public final LazyValue emptyStateView = FeatureFlags.lazy(new ScreenFactory(this, 6));
    public final LazyValue favoritesCache = FeatureFlags.lazy(new ScreenFactory(this, 7));
    public final LazyValue bindingDelegate2 = FeatureFlags.lazy(new ScreenFactory(this, 8));
    public final LazyValue bindingDelegate = FeatureFlags.lazy(new ScreenFactory(this, 10));
    public final LazyValue filterView = FeatureFlags.lazy(new ScreenFactory(this, 11));
    public final LazyValue nowIndicatorView = FeatureFlags.lazy(new ScreenFactory(this, 13));
    public final LazyValue alignmentDelegate = FeatureFlags.lazy(new ScreenFactory(this, 14));

    public ProgramsAdapter rowAdapter;

    /** Row and programme views made ahead, taken before new ones are inflated. */
    public final Pools.SimplePool channelListeners = new Pools.SimplePool(20);
    public final ArrayDeque programListeners = new ArrayDeque();

    /** The rows to show (null until they are loaded) and the channels they were made from. */
    public List channelData;
    public final ArrayList channelItems = new ArrayList();

    public ScreenMode mode = ScreenMode.NORMAL;
    /** The channels picked in SELECT_CHANNELS. */
    public final Set<Long> selectedIds = new HashSet<>();
    /** The channels that have a guide channel, kept while only those are shown (isEnabled). */
    public final Set<Long> assignedChannelIds = new HashSet<>();

    /**
     * The start and end of the guide's time range, the time the selection follows from row to row
     * and the live time it started at (the two are equal while the selection is on live time).
     */
    public long baseTime;
    public long currentTime2;
    public long currentTime;
    public long loadedChannelId;
    public Long loadedFrom;

    public TvGuideProgram selectedChannel;
    public TvGuideProgram lastProgram;
    /** The row holder of the selected channel. */
    public ProgramRowHolder channelHolder;
    public View focusedView;
    public View channelsView;

    /** True once the loaded rows are in the list. */
    public boolean isReady;
    public boolean isActive;
    public boolean isCompact;
    public boolean isEnabled;
    public boolean isDragging;
    public boolean isRefreshing;
    public boolean isSmoothScrolling;
    public boolean groupsMode;
    /** Decided on the first scroll by one programme: whether the selection follows live time. */
    public Boolean autoScrollEnabled;
    public long lastInteractionTime;

    /** The compact guide's programme panel (getOrInflateSecondaryPanel), made once per view. */
    public PlayerOverlayBinding secondaryPanel;
    /** The view shown in the groups overlay while it is open; SwitchTask hides the overlay then. */
    public View overlay;
    /** The assign-EPG panel beside the rows in ASSIGN_EPG mode, null while it is not shown. */
    public AssignEpgFragment epgSourceFragment;

    public TvGuideChannelsFragment() {
        super(R.layout.tvguide_channels_fragment);
    }

    public final TvGuideChannelsBinding getBinding() {
        return (TvGuideChannelsBinding) bindingProperty.getValue(this);
    }

    public final ChannelGroupController getViewModel() {
        return (ChannelGroupController) viewModel.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cachedBinding = getBinding();
        long now = System.currentTimeMillis() / 1000L;
        currentTime = now;
        loadedChannelId = now;
        baseTime = ProgramRepository.INSTANCE.getEarliestTime();
        currentTime2 = ProgramRepository.INSTANCE.getLatestTime();
        rowAdapter = new ProgramsAdapter(this);
        cachedBinding.channelList.setAdapter(rowAdapter);
        // The selected row is expanded and shows its programme details (ResumeDispatcher's guide branch).
        BaseBrowseFragment.setupGrid(this, cachedBinding.channelList, new ResumeDispatcher(23, (Object) this), null, 6);
        cachedBinding.timeMarks.updateIndicatorPosition(0, baseTime, true);
        // Without an enabled playlist the header gives way to the search field and the key panel.
        getViewModel().clearOptionsFlow.observe(getViewLifecycleOwner(), new ObserverWrapper(16, new UiActionLambda(this)));
        // The shown group's channels (the controller's list, ChannelEntry rows) become the guide's rows.
        getViewModel().channelsFlow.observe(getViewLifecycleOwner(), value -> {
            List rows = new ArrayList();
            for (Object item : ((ChannelsData) value).items) {
                // A capped list ends with a text row (LargeListArranger), which the guide has no row for.
                if (item instanceof ChannelEntry) {
                    rows.add(new ChannelRowModel(((ChannelEntry) item).channel, rows.size() + 1));
                }
            }
            channelData = rows;
            showChannels();
        });
        if (channelData != null) {
            showChannels();
        } else {
            cachedBinding.loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cachedBinding = null;
        secondaryPanel = null;
        isReady = false;
        channelHolder = null;
        rowAdapter = null;
    }

    /** Puts the loaded rows in the list; an empty group shows the empty text instead. */
    public final void showChannels() {
        TvGuideChannelsBinding binding = cachedBinding;
        if (binding == null || channelData == null) {
            return;
        }
        binding.loadingView.setVisibility(View.GONE);
        rowAdapter.submitList(channelData);
        binding.emptyView.setVisibility(channelData.isEmpty() ? View.VISIBLE : View.GONE);
        isReady = true;
    }

    /** With the items disabled the rows can't take the focus. */
    public final void setItemsEnabled(boolean enabled) {
        TvGuideChannelsBinding binding = cachedBinding;
        if (binding != null) {
            binding.channelList.setDescendantFocusability(enabled ? ViewGroup.FOCUS_AFTER_DESCENDANTS : ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        }
    }

    /** Loads the shown group's channels again. */
    public final void reload() {
        getViewModel().refreshPrebuffers();
    }

    public static void reload(TvGuideChannelsFragment fragment) {
        fragment.reload();
    }

    /**
     * The header shows its title and subtitle (true), as when the rows take the focus, or gives
     * way to the search field and the key panel (false).
     */
    public static void applyStatus(TvGuideChannelsFragment fragment, boolean showTitle) {
        TvGuideChannelsBinding binding = fragment.cachedBinding;
        if (binding == null) {
            return;
        }
        binding.titleView.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        binding.subtitleView.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        binding.searchView.setVisibility(showTitle ? View.GONE : View.VISIBLE);
        binding.keyPanel.setVisibility(showTitle ? View.GONE : View.VISIBLE);
    }

    /** The width in pixels of the given number of seconds: 1800 s take dimen05b2. */
    public final int timeToPosition(long seconds) {
        return (int) (seconds * getResources().getDimensionPixelSize(R.dimen.dimen05b2) / 1800L);
    }

    /** True while the programmes are on screen: the view is shown and the list is not empty. */
    public final boolean isContentVisible() {
        TvGuideChannelsBinding binding = cachedBinding;
        return binding != null && isVisible() && binding.emptyView.getVisibility() != View.VISIBLE
                && binding.loadingView.getVisibility() != View.VISIBLE;
    }

    /**
     * The channel of the selected row (the guide's actions on the selected row read it); null while
     * the list is not shown or its selected row holds no channel.
     */
    public final ChannelForTvGuide getSelectedItem() {
        TvGuideChannelsBinding binding = cachedBinding;
        if (binding == null || channelData == null) {
            return null;
        }
        Object row = CollectionUtils.getOrNull(binding.channelList.getSelectedPosition(), channelData);
        return row instanceof ChannelRowModel ? ((ChannelRowModel) row).channel : null;
    }

    /** The selected channel's row, null while no row is selected. */
    public final ProgramRowHolder getSettings() {
        return channelHolder;
    }


    /**
     * Gives a programme overlay (a row's or the compact panel) the text sizes of the current
     * profile, as ProgramsAdapter does for the row's own texts when the profile changes. The
     * flag is the callers' second argument (always false in the tree) and changes nothing here.
     * A row not yet selected has no overlay (ProgramRowHolder.ensureOverlay gives null).
     */
    public final void applyItemStyle(PlayerOverlayBinding overlay, boolean secondary) {
        if (overlay == null) {
            return;
        }
        CardState dims = DeviceProfile.profile;
        overlay.titleText.setTextSize(dims.textSize);
        overlay.fitTitleText.setTextSize(dims.textSize);
        overlay.subtitleText.setTextSize(dims.textSize - 1);
        overlay.textThree.setTextSize(dims.textSize - 1);
        overlay.textFour.setTextSize(dims.textSize - 1);
    }

    /**
     * The programme panel of the compact guide, where the selected programme shows instead of in
     * its row's overlay: inflated into the guide's root on first use and kept while the view
     * lives. Null once the view is gone.
     */
    public final PlayerOverlayBinding getOrInflateSecondaryPanel() {
        TvGuideChannelsBinding binding = cachedBinding;
        if (binding == null) {
            return null;
        }
        if (secondaryPanel == null) {
            ViewGroup root = binding.getRoot();
            View panel = getLayoutInflater().inflate(R.layout.guide_program_overlay, root, false);
            root.addView(panel);
            secondaryPanel = PlayerOverlayBinding.bind(panel);
            secondaryPanel.root.setVisibility(View.GONE);
            applyItemStyle(secondaryPanel, true);
        }
        return secondaryPanel;
    }

    /**
     * Shows the selected programme in an overlay: its progress, shown while a programme is
     * selected. A favourite change alone (the flag) keeps the overlay as it is shown.
     */
    public final void updateOverlay(PlayerOverlayBinding overlay, boolean favoriteChanged) {
        TvGuideProgram program = selectedChannel;
        if (program == null) {
            overlay.root.setVisibility(View.GONE);
            return;
        }
        if (favoriteChanged && overlay.root.getVisibility() == View.VISIBLE) {
            return;
        }
        overlay.progressBar.setProgress(program.getPercent(null));
        overlay.root.setVisibility(View.VISIBLE);
    }

    /**
     * The view that takes the focus when it comes back to the rows: the selected row, else the
     * first row shown, else (with orList) the list itself.
     */
    public final View getFocusedView(boolean orList) {
        TvGuideChannelsBinding binding = cachedBinding;
        if (binding == null) {
            return null;
        }
        if (channelHolder != null && channelHolder.itemView.isAttachedToWindow()) {
            return channelHolder.itemView;
        }
        if (binding.channelList.getChildCount() != 0) {
            return binding.channelList.getChildAt(0);
        }
        return orList ? binding.channelList : null;
    }

    /** True while a row is being moved: the focus then stays where it is (TypedWrapper2). */
    public final boolean isLocked() {
        return isDragging;
    }

    /** The group whose channels are shown, as the view model holds it. */
    public final ChannelGroupData getSelectedGroup() {
        PreferenceKey selection = (PreferenceKey) getViewModel().sortOrderFlow.getValue();
        return selection != null ? selection.group : null;
    }

    /**
     * The window alignment offset in pixels that keeps the selected row in the middle of the
     * rows that fit in the list (FocusSearchAdapter aligns the row's top or bottom edge there).
     */
    public final int calculateVisibleItemCount() {
        TvGuideChannelsBinding binding = cachedBinding;
        int rowHeight = DeviceProfile.profile.baseHeight;
        if (binding == null || rowHeight <= 0) {
            return 0;
        }
        int visible = binding.channelList.getHeight() / rowHeight;
        return visible / 2 * rowHeight;
    }

    /** With no channel in the shown group, the focus goes to the group list to pick another. */
    public final void openSelection() {
        TvGuideChannelsBinding binding = cachedBinding;
        if (binding != null && binding.groupList.getChildCount() != 0) {
            binding.groupList.requestFocus();
        }
    }


    /**
     * In ASSIGN_EPG mode the guide-channel panel follows the selected row: its view model loads
     * the guide channels for that channel (the given one, else the selected row's channel).
     * Outside that mode, or with no panel shown, nothing happens.
     */
    public final void onAssignEpgChannel(ChannelForTvGuide channel) {
        AssignEpgFragment panel = epgSourceFragment;
        TvGuideChannelsBinding binding = cachedBinding;
        if (mode != ScreenMode.ASSIGN_EPG || panel == null) {
            return;
        }
        ChannelForTvGuide target = channel;
        if (target == null && binding != null && channelData != null) {
            Object row = CollectionUtils.getOrNull(binding.channelList.getSelectedPosition(), channelData);
            if (row instanceof ChannelRowModel) {
                target = ((ChannelRowModel) row).channel;
            }
        }
        if (target != null) {
            panel.getViewModel().scheduleRefresh(target.id, false, false, "");
        }
    }

    /** Closes the side panel and gives the focus back to the rows. */
    public final void closePanel() {
        TvGuideChannelsBinding binding = cachedBinding;
        if (binding == null) {
            return;
        }
        binding.sidePanel.setVisibility(View.GONE);
        View focus = getFocusedView(true);
        if (focus != null) {
            focus.requestFocus();
        }
    }

    /**
     * Opens the options panel of the selected row's channel in the shown group, as the player
     * menu opens the playing channel's (SwitchTask 8, when no PIN is asked for channel options).
     */
    public final void showRestricted() {
        TvGuideChannelsBinding binding = cachedBinding;
        ChannelGroupData group = getSelectedGroup();
        if (binding == null || channelData == null || group == null) {
            return;
        }
        Object row = CollectionUtils.getOrNull(binding.channelList.getSelectedPosition(), channelData);
        if (row instanceof ChannelRowModel) {
            MainScreenNavigation.openProgramDetail(this, ((ChannelRowModel) row).channel.id, group);
        }
    }

    /** Forgets the last interaction, so the guide no longer counts as in use. */
    public final void clearInteraction() {
        lastInteractionTime = 0L;
    }

    /**
     * True while the rows wait for an update that came in during use (ViewUtilsKt's pending flag)
     * and no refresh is running; DeferredAction then reloads instead of leaving. The flag marks a
     * back press and asks the same.
     */
    public final boolean hasPendingUpdates(boolean onBack) {
        return ViewUtilsKt.isPendingUpdate() && !isRefreshing;
    }

    /**
     * Selects a programme of the selected row and brings the time the selection now follows into
     * view: live time for a programme on air, its start otherwise. The time marks and every row
     * scroll so that this time is at the start of the list.
     */
    public static void selectChannel(TvGuideChannelsFragment fragment, TvGuideProgram program, int mode, Boolean reverse,
            boolean animate, int mask) {
        if (program == null) {
            return;
        }
        fragment.selectedChannel = program;
        fragment.lastInteractionTime = System.currentTimeMillis();
        long now = fragment.loadedChannelId;
        fragment.currentTime = program.startSeconds <= now && now < program.stopSeconds ? now : program.startSeconds;
        fragment.scrollRowsTo(Math.max(fragment.currentTime, fragment.baseTime));
    }

    /**
     * The guide's moves through time, as its menu (300 to 302), its keys (303, 304) and its day
     * list (a day's index) ask for them: 300 back to live time, 301 a day earlier, 302 a day
     * later, 303 one time mark (1800 s) earlier, 304 one later, any other index that many days
     * after today (live time). The rows scroll there (a reading: no file shows the body; the flag,
     * always true from the menu and keys, changes nothing here).
     */
    public final void handleAction(int action, boolean animate) {
        long day = 24L * 3600L;
        long target;
        switch (action) {
            case 300:
                target = loadedChannelId;
                break;
            case 301:
                target = currentTime - day;
                break;
            case 302:
                target = currentTime + day;
                break;
            case 303:
                target = currentTime - 1800L;
                break;
            case 304:
                target = currentTime + 1800L;
                break;
            default:
                target = loadedChannelId + action * day;
                break;
        }
        scrollToTime(Math.max(baseTime, Math.min(target, currentTime2)));
    }

    /** Makes seconds the time the selection follows and scrolls the time marks and rows to it. */
    private void scrollToTime(long seconds) {
        currentTime = seconds;
        lastInteractionTime = System.currentTimeMillis();
        scrollRowsTo(seconds);
    }

    /** Scrolls the time marks, and every row after them, so that seconds is at the start of the list. */
    private void scrollRowsTo(long seconds) {
        TvGuideChannelsBinding binding = cachedBinding;
        if (binding == null) {
            return;
        }
        int delta = timeToPosition(seconds - baseTime) - binding.timeMarks.getCurrentScrollOffset();
        if (delta == 0) {
            return;
        }
        // The time marks hold the offset that every row follows.
        binding.timeMarks.onHorizontalScrolled(delta, 0);
        for (int i = 0; i < binding.channelList.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = binding.channelList.getChildViewHolder(binding.channelList.getChildAt(i));
            if (holder instanceof ProgramRowHolder) {
                RecyclerView.Adapter programs = ((ProgramRowHolder) holder).binding.programList.getAdapter();
                if (programs instanceof ProgramsAdapter2) {
                    ((ProgramsAdapter2) programs).syncScrollOffset();
                }
            }
        }
    }

    /**
     * Runs a guide action that must wait for the rows (the day list's pick, the menu's back
     * entry); with no action (SwitchTask 6) it is DeferredAction's reload-or-back. A reading: the
     * action runs at once; the flag (true from the menu, false from the day list) changes nothing.
     */
    public static void dispatchDeferred(TvGuideChannelsFragment fragment, boolean fromMenu, ObjectProvider action, int mask) {
        ObjectProvider run = action != null ? action : new DeferredAction(fragment, 0, 0);
        run.getData();
    }

    /** The reminder set for a programme of a channel, or null (the programme's bell icon). */
    public final ReminderEntity filterView(long channelId, TvGuideProgram program) {
        return BaseBrowseFragment.findEntryById((java.util.Map) getViewModel().reminders.getCurrentValue(), channelId, program.startSeconds);
    }

    /** The recording of a programme of a channel, or null (the programme's recording icon). */
    public final TvGuideRecording findProgram(long channelId, TvGuideProgram program) {
        return BaseBrowseFragment.findMediaItem((java.util.Map) getViewModel().recordings.getCurrentValue(), channelId, program.startSeconds, false);
    }

    /** The guide's menu key: the context menu of the selected programme (DetailTransitionCoroutine 1). */
    public final void openMenu() {
        CoroutineLauncher.launch$default(FeatureFlags.scopeOf(this), null, 0, new DetailTransitionCoroutine(this, null, 1), 3);
    }

    /**
     * The selected programme is picked: with play set it plays and the guide closes as the launch
     * flow allows (DetailTransitionCoroutine 2); else its selected state is handled (3). The other
     * two flags (always true and false in the tree) change nothing here; a reading.
     */
    public final void onProgramSelected(boolean play, boolean closeGuide, boolean keepSelection) {
        CoroutineLauncher.launch$default(FeatureFlags.scopeOf(this), null, 0, new DetailTransitionCoroutine(this, null, play ? 2 : 3), 3);
    }

    /**
     * Playing from the guide asks the parental PIN first where the TV guide asks one (part 3;
     * request 3, the answer going to the activity as PinDialog sends it), else it plays at once.
     * A reading: the request number is not shown by any file.
     */
    public final void requestPlaybackPermission() {
        if (ParentalControl.hasFlag(3) && ParentalControl.isPinEnabled(true)) {
            IntRanges.launchSync(requireActivity(), true, 3, false, null, 28);
        } else {
            onProgramSelected(true, true, false);
        }
    }

    /** A blocked guide keeps the focus off its rows (setItemsEnabled); unblocked they take it again. */
    public final void setBlocked(boolean blocked) {
        setItemsEnabled(!blocked);
    }

    /** The menu's options entry: the selected channel's options, behind the PIN where one is asked (SwitchTask 8). */
    public final void onActionClick() {
        new SwitchTask(this, 8).getData();
    }

    /**
     * The guide stays open after a play from it (DetailTransitionCoroutine 2) while the activity is
     * in picture-in-picture, its background mode; a reading, no file shows the flag.
     */
    public final boolean isPausedForBackgroundMode() {
        return isInPipMode();
    }

    /** Loads the rows again; the flag (always true in the tree) changes nothing here. */
    public final void refresh(boolean force) {
        reload();
    }

    /**
     * Plays a programme of a channel in the guide's player: at the programme's window from the
     * archive the channel's catch-up builds, else the channel live (PlaylistUpdateContinuation, in
     * the view's scope); the flags go on to the steps below.
     */
    public final void playProgram(ChannelForTvGuide channel, TvGuideProgram program, boolean notify, boolean refresh,
            Boolean request, String maxCount) {
        CoroutineLauncher.launch$default(FeatureFlags.scopeOf(this), null, 0,
                new PlaylistUpdateContinuation(channel, program, this, notify, refresh, request, maxCount, null), 3);
    }

    /** The channel live in the guide's player, where its programme has no archive address. */
    public final void openChannel(ChannelForTvGuide channel, boolean notify, boolean refresh, Boolean request, String maxCount) {
        refreshTimeline(channel.id, null, refresh, request, maxCount);
    }

    /**
     * 1 when the external player plays the channel: the channel's own choice, else the app's
     * setting, as the player's channel panel resolves it (PlayerChannelsFragment.resolveChannelNumber).
     * The flag changes nothing here (a reading).
     */
    public final int resolveStreamType(ChannelForTvGuide channel, boolean notify) {
        Integer own = channel.useExternalPlayerFlag;
        return own != null ? own : AppSettings.INSTANCE.getUseExternalPlayer();
    }

    /**
     * The archive url of the window in the video app the user picks, as the external player plays
     * it (PlayerChannelsFragment.playResolvedStream); where no app can, the guide's player plays it.
     */
    public final void openProgram(ChannelForPlayer channel, String url, ActionCallback range, boolean refresh) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW)
                .setDataAndType(android.net.Uri.parse(url), "video/*")
                .putExtra("title", channel.name);
        try {
            startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            refreshTimeline(channel.id, range, refresh, null, null);
        }
    }

    /**
     * Plays the channel at the programme window (null: live) in the player the guide holds
     * (MainActivity.attachPlayerFragment adds it), in the shown group, else the default group;
     * nothing plays while the guide holds no player.
     */
    public final void refreshTimeline(long channelId, ActionCallback range, boolean refresh, Boolean request, String maxCount) {
        androidx.fragment.app.Fragment guide = getParentFragment();
        androidx.fragment.app.Fragment player = guide instanceof TvGuideFragment ? ((TvGuideFragment) guide).getPlayerFragment() : null;
        if (!(player instanceof PlayerHostFragment)) {
            return;
        }
        ChannelGroupData group = getSelectedGroup();
        ((PlayerHostFragment) player).playChannel(channelId, group != null ? group : CommonUtils.defaultChannelGroup(), range,
                request, refresh, maxCount);
    }

    /**
     * The guide's keys on its channels (TvGuideFragment.handleKeyEvent hands them here): rewind and
     * fast forward move the guide half an hour back or on (SwitchTask 0/1, handleAction 303/304),
     * the menu key opens the selected programme's menu (SwitchTask 2).
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int state;
        switch (keyCode) {
            case KeyEvent.KEYCODE_MEDIA_REWIND:
                state = 0;
                break;
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                state = 1;
                break;
            case KeyEvent.KEYCODE_MENU:
                state = 2;
                break;
            default:
                return false;
        }
        new SwitchTask(this, state).getData();
        return true;
    }
}
