/*
 * Shows a group's channels in a vertical grid and keeps the selection, channel preview and number
 * entry in step with the view model and app settings. onViewCreated sets up the grid and observes
 * three view-model streams. updateChannelList builds the adapter if the grid has none, submits
 * uiState's items, restores or resets the selection and toggles the empty view. selectItem then
 * launches the channel-load coroutine and, when the parent panel shows groups or channels and
 * preview applies, a preview coroutine on that panel. Key handling turns digit keys into grid
 * positions and passes media and paging keys on, and setting changes reach the grid through a
 * preferences listener held from onCreate to onDestroy.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import ar.zalvilin.core.ui.view.DelayedProgressBar;
import ar.zalvilin.tv.base.ui.view.CustomVerticalGridView;

import com.jkqyt.tivi.R;

import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.Job;

public final class ChannelsListFragment extends BaseBrowseFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Property metadata naming the view-binding getter by its name and JVM signature, kept as a
     * one-element array.
     */
    public static final ChainSlot[] properties = {new BindingProperty(ChannelsListFragment.class, "b",
            "getB()Lar/zalvilin/tv/player/databinding/FragmentPlayerChannelsListBinding;")};

   /**
    * Callers such as onSharedPreferenceChanged, canSelectGroup and playChannel check rootView
    * before they reach the binding.
    */
   public final ChannelsListBinding getBinding() {
      ChainSlot property = properties[0];
      return (ChannelsListBinding) bindingProperty.getValue(this);
   }

    /**
     * Delegate that produces the binding through PlayerChannelsBinder for getBinding.
     */
    public final ViewBindingDelegate bindingProperty = new ViewBindingDelegate(PlayerChannelsBinder.INSTANCE);

    /**
     * Created on the first getViewModel call, not when the fragment is constructed.
     */
    public final LazyValue viewModel = LazyFactory.create(3, new FragmentViewModelLambda(this, 0));
    /**
     * Item holder handed to the grid in onViewCreated and cleared on every pause.
     */
    public final ChannelQueue channelItems = new ChannelQueue();
    /**
     * The running channel-load coroutine; selectItem cancels it before launching the next, so a
     * fast run of selections keeps just the latest launch.
     */
    public Job channelLoadJob;
    public Job pendingJob;
    /**
     * Cancelled in onDestroyView.
     */
    public Job stopJob;
    /**
     * The running preview coroutine on the parent panel, replaced the same way as channelLoadJob.
     */
    public Job highlightJob;
    /** The player panel's refresh loop over this list, running while the panel shows. */
    public Job refreshJob;

    /**
     * Current group and items; starts as EMPTY and goes back to EMPTY on each pause.
     */
    public ChannelsData uiState = ChannelsData.EMPTY;

    /**
     * Digits typed so far; emptied after a gap of more than 2000 ms or when a non-digit key is
     * released in strict mode.
     */
    public String digitBuffer = "";
    /**
     * Wall-clock time of the last digit in milliseconds, used for the 2000 ms gap test.
     */
    public long lastKeyPressTime;

    public boolean pendingUpdate;
    /**
     * When set, the next updateChannelList that passes its early checks tries to select the last
     * watched channel, then clears this whether or not the channel was found.
     */
    public boolean needsInitialSelection;
    /**
     * Group of the last submitted list; null until the first submit, which therefore counts as a
     * group change.
     */
    public ChannelGroupData lastSelectedItem;

    public ChannelsListFragment() {
      super(R.layout.layout004d);
   }

    /**
     * The cast value comes from the lazy holder, so the first call here creates the view model.
     */
    public final ChannelGroupController getViewModel() {
        return (ChannelGroupController) this.viewModel.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        CustomVerticalGridView grid = getBinding().channelsGrid;
        // The size of 20 and the channel row layout match the recycled-view pool limit set in
        // updateChannelList.
        PlayerViewKt.showGridView(this, channelItems, 20, grid, R.layout.layout007f);
        // Shows the spinner at once if the view model is already pending.
        this.showLoadingState();

        // Each stream is observed against the view lifecycle, so its observer stops with the view
        // rather than the fragment; handlers 0, 1 and 2 go to channels, session and groups.
        LiveData watcher3 = this.getViewModel().channelsFlow;
      LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
      ChannelsListObserver handler3 = new ChannelsListObserver(this, 0);
      watcher3.observe(viewLifecycleOwner, new ObserverWrapper(9, handler3));

        LiveData watcher2 = this.getViewModel().sessionFlow;
      LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
      ChannelsListObserver handler2 = new ChannelsListObserver(this, 1);
      watcher2.observe(viewLifecycleOwner2, new ObserverWrapper(9, handler2));

        LiveData watcher1 = this.getViewModel().groupsFlow;
      LifecycleOwner viewLifecycleOwner1 = getViewLifecycleOwner();
      ChannelsListObserver handler1 = new ChannelsListObserver(this, 2);
      watcher1.observe(viewLifecycleOwner1, new ObserverWrapper( 9, handler1));
    }

    public final void updateChannelList(boolean animate) {
        // Nothing is submitted while the channels stream has no value or the view model is
        // pending.
        if (this.getViewModel().channelsFlow.getValue() == null || this.getViewModel().pendingFlag) {
            return;
        }
        List items = this.uiState.items;

        RecyclerView.Adapter adapter = getBinding().channelsGrid.getAdapter();
        // Reuses the grid's adapter when it is a MediaListAdapter; otherwise the set-up below
        // builds and configures one, which happens only when the grid has none.
        ListAdapterBase2 rawAdapter = (adapter instanceof MediaListAdapter) ? (MediaListAdapter) adapter : null;
        if (rawAdapter == null) {
            rawAdapter = new MediaListAdapter(this);
            CustomVerticalGridView grid = getBinding().channelsGrid;
            grid.setAdapter(rawAdapter);
            grid.setHasFixedSize(true);

            // Keeps up to 20 channel-row views ready for reuse.
            grid.getRecycledViewPool().setMaxRecycledViews(R.layout.layout007f, 20);
            RecyclerView.LayoutManager layoutManager = grid.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.setItemPrefetchEnabled(true);
            }
            // Sets row alignment from the font size; this throws if that setting is outside 0 to
            // 3.
            this.applyWindowAlignment();
            // Kept current afterwards by onSharedPreferenceChanged.
            grid.setSmoothScrolling(AppSettings.INSTANCE.isAnimatedChannelsScrolling());
            grid.setOnItemSelectableListener(new DispatchingLambda(19, rawAdapter));
            DefaultItemAnimator animator = new DefaultItemAnimator();
            // Rows changed in place rebind without a cross-fade.
            animator.setSupportsChangeAnimations(false);
            grid.setItemAnimator(animator);
            ChannelsListFragment owner = this;
            setupRowListeners(grid, new ResumeDispatcher(13, owner), new ChannelsListObserver(owner, 3), new FocusStateSupplier(grid, 0));
        }
        // Child layout animation starts on and is turned off below when the submit is animated.
        getBinding().channelsGrid.setAnimateChildLayout(true);
        // No previous group counts as a change of group
        boolean isDifferentGroup = !(this.lastSelectedItem != null && this.lastSelectedItem.equals(this.uiState.group));
        boolean shouldAnimate;
        // Example: same group with animate false submits without animation; a new group or animate
        // true submits animated, with child layout animation off.
        if (!isDifferentGroup && !animate) {
            shouldAnimate = false;
        } else {
            getBinding().channelsGrid.setAnimateChildLayout(false);
            shouldAnimate = true;
        }
        // Stored only after the comparison, so the next call compares against this group.
        this.lastSelectedItem = this.uiState.group;
        rawAdapter.submitList(items, shouldAnimate, null);

        // With initial selection pending, the reset to the top is skipped even when the saved
        // channel is missing or the saved id is 0.
        if (this.needsInitialSelection) {
            long channelId = AppSettings.INSTANCE.getLastChannelId();
            if (channelId != 0L) {
                Iterator iterator = items.iterator();
                // Counts non-channel items too, so the index is the grid position. Example: items
                // [other, id 5, id 9] with saved id 9 give index 2; no match gives -1 and no
                // selection.
                int selectedIndex = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        selectedIndex = -1;
                        break;
                    }
                    ChannelListItem item = (ChannelListItem) iterator.next();
                    if (item instanceof ChannelEntry && ((ChannelEntry) item).channel.id == channelId) {
                        break;
                    }
                    selectedIndex++;
                }
                if (selectedIndex != -1) {
                    getBinding().channelsGrid.setSelectedPosition(selectedIndex);
                    // Rebinds every row after the position moves.
                    RecyclerView.Adapter refreshAdapter = getBinding().channelsGrid.getAdapter();
                    if (refreshAdapter != null) {
                        refreshAdapter.notifyDataSetChanged();
                    }
                    Object selected = items.get(selectedIndex);
                    // Forced selection of the restored channel, which starts its load.
                    this.selectItem(selected instanceof ChannelEntry ? (ChannelEntry) selected : null, true);
                }
            }
        } else if (isDifferentGroup) {
            getBinding().channelsGrid.setSelectedPosition(0);
        }

        // Cleared so later updates follow only the group-change rule.
        this.needsInitialSelection = false;

        // Launched in the fragment's scope after every update that submits a list.
        CoroutineLauncher.launch(AndroidScopes.scopeOf(this), null, 0, new PlayerCoroutineLambda(this, null, 4), 3);

        // 0 is View.VISIBLE and 8 is View.GONE, so the empty view shows only for an empty list.
        this.getBinding().emptyView.setVisibility(items.isEmpty() ? 0 : 8);
    }

    /**
     * Does nothing when not pending; this method never hides the spinner or re-enables the grid.
     */
    public final void showLoadingState() {
        if (this.getViewModel().pendingFlag) {
            DelayedProgressBar.show(this.getBinding().loadingProgress);
            this.getBinding().channelsGrid.setEnabled(false);
        }
    }

    public final void selectItem(ChannelEntry item, boolean force) {
        // A null item falls back to the grid's selected entry; the method returns without effect
        // when the grid has no MediaListAdapter or that entry is not a ChannelEntry.
        if (item == null) {
            RecyclerView.Adapter adapter = getBinding().channelsGrid.getAdapter();
            ListAdapterBase2 rawAdapter = (adapter instanceof MediaListAdapter) ? (MediaListAdapter) adapter : null;
            if (rawAdapter == null) {
                return;
            }
            int selectedIndex = getBinding().channelsGrid.getSelectedPosition();
            // An empty adapter or no selection (-1) leaves nothing to select.
            if (rawAdapter.getItemCount() <= 0 || selectedIndex == -1) {
                item = null;
            } else {
                Object domainItem = CollectionUtils.getOrNull(selectedIndex, rawAdapter.items());
                item = (domainItem instanceof ChannelEntry) ? (ChannelEntry) domainItem : null;
            }
        }
        ChannelEntry target = item;
        if (target != null) {
            Job prev = this.channelLoadJob;
            if (prev != null) {
                prev.cancel(null);
            }
            this.channelLoadJob = CoroutineLauncher.launch(AndroidScopes.scopeOf(this), null, 0, new MultiStepSuspendLambda(this, target, force, null, 3), 3);
            ChannelForTvGuide channel = target.channel;
            // Preview follows the recordings setting while the TV guide is open and the normal
            // setting otherwise.
            boolean previewEnabled = MainNavigationKt.isTvGuideOpen(this) ? AppSettings.INSTANCE.isPreviewOnSelectInRecordings()
                    : AppSettings.INSTANCE.isPreviewOnSelect();
            ActivityHost parent = this.parentFragment;
            PlayerChannelsFragment panel = (parent instanceof PlayerChannelsFragment) ? (PlayerChannelsFragment) parent : null;
            boolean listShown;
            if (panel != null) {
                SidePanel mode = panel.getPanelState();
                // Only the groups and channels panel states count as the list being shown.
                listShown = mode == SidePanel.GROUPS || mode == SidePanel.CHANNELS;
            } else {
                listShown = false;
            }
            // All four checks must hold; listShown is true only with a non-null panel, so the
            // preview coroutine always receives a real panel.
            if (previewEnabled && listShown && ScreenNavigation.isPlaybackActive(this, false) && !ScreenNavigation.isPreviewBlocked(this)) {
                Job prevHighlight = this.highlightJob;
                if (prevHighlight != null) {
                    prevHighlight.cancel(null);
                }
                this.highlightJob = CoroutineLauncher.launch(AndroidScopes.scopeOf(this), null, 0, new PlayerCoroutineLambda(panel, channel, null, 3), 3);
            }
        }
    }

    public final boolean isPanelVisible() {
        ActivityHost parent = this.parentFragment;
        PlayerChannelsFragment panel = (parent instanceof PlayerChannelsFragment) ? (PlayerChannelsFragment) parent : null;
        // False when the parent is not a PlayerChannelsFragment; otherwise the panel state
        // decides.
        return panel != null && panel.getPanelState().isVisible();
    }

    public final View getTransitionTargetView(boolean primaryFocus) {
        boolean canReturn = true;
        boolean hasView = this.rootView != null;
        // The grid is the target unless the view is gone, or primary focus is asked for while the
        // loading spinner is showing.
        if (!hasView || (primaryFocus && this.getBinding().loadingProgress.isShowing)) {
            canReturn = false;
        }
        if (canReturn) {
            return getBinding().channelsGrid;
        }
        return null;
    }

    // Digits typed within two seconds of each other form one channel number
    public final void onDigitKey(char digit) {
        // Example: 1 then 2 within two seconds gives 12; a digit typed three seconds later starts
        // over with just that digit.
        if (System.currentTimeMillis() - this.lastKeyPressTime > 2000L) {
            this.digitBuffer = "";
        }
        this.lastKeyPressTime = System.currentTimeMillis();
        String currentDigits = this.digitBuffer;
        this.digitBuffer = currentDigits + digit;
        // The parsed value is used directly as the grid position, so 12 selects position 12; an
        // unparseable buffer gives position 0.
        Integer channelNumber = NumberParser.parse(this.digitBuffer);
        int channelIndex = channelNumber != null ? channelNumber.intValue() : 0;

        CustomVerticalGridView grid = this.getBinding().channelsGrid;
        int selectionFlags = CustomVerticalGridView.DEFAULT_SELECTION_FLAGS;
        grid.setSelectedPosition(channelIndex, null);
    }

    @Override
    public final boolean onKeyDown(KeyEvent event) {
        // Base-class handling comes first; digits are read only in strict mode, and media and
        // paging keys are checked last.
        if (super.onKeyDown(event)) {
            return true;
        }
        if (AppSettings.INSTANCE.isStrictMode()) {
            char digit = 0;
            // Digit keys are consumed on key down and handled on key up
            if (event.getAction() != 0) {
                // 7 to 16 are Android's KEYCODE_0 to KEYCODE_9 and 144 to 153 the number-pad
                // digits.
                switch (event.getKeyCode()) {
                    case 7: digit = '0'; break;
                    case 8: digit = '1'; break;
                    case 9: digit = '2'; break;
                    case 10: digit = '3'; break;
                    case 11: digit = '4'; break;
                    case 12: digit = '5'; break;
                    case 13: digit = '6'; break;
                    case 14: digit = '7'; break;
                    case 15: digit = '8'; break;
                    case 16: digit = '9'; break;
                    default:
                        switch (event.getKeyCode()) {
                            case 144: digit = '0'; break;
                            case 145: digit = '1'; break;
                            case 146: digit = '2'; break;
                            case 147: digit = '3'; break;
                            case 148: digit = '4'; break;
                            case 149: digit = '5'; break;
                            case 150: digit = '6'; break;
                            case 151: digit = '7'; break;
                            case 152: digit = '8'; break;
                            case 153: digit = '9'; break;
                            default:
                                // Any released non-digit key clears the buffer, ending the number.
                                this.digitBuffer = "";
                                break;
                        }
                }
                if (digit != 0) {
                    // A released digit extends the number and moves the selection.
                    this.onDigitKey(digit);
                    return true;
                }
            } else {
                switch (event.getKeyCode()) {
                    case 7: digit = '0'; break;
                    case 8: digit = '1'; break;
                    case 9: digit = '2'; break;
                    case 10: digit = '3'; break;
                    case 11: digit = '4'; break;
                    case 12: digit = '5'; break;
                    case 13: digit = '6'; break;
                    case 14: digit = '7'; break;
                    case 15: digit = '8'; break;
                    case 16: digit = '9'; break;
                    default:
                        switch (event.getKeyCode()) {
                            case 144: digit = '0'; break;
                            case 145: digit = '1'; break;
                            case 146: digit = '2'; break;
                            case 147: digit = '3'; break;
                            case 148: digit = '4'; break;
                            case 149: digit = '5'; break;
                            case 150: digit = '6'; break;
                            case 151: digit = '7'; break;
                            case 152: digit = '8'; break;
                            case 153: digit = '9'; break;
                        }
                }
                if (digit != 0) {
                    // Pressed digits are consumed without effect, so they never reach the media
                    // key switch below.
                    return true;
                }
            }
        }
        // 87 media next, 90 fast forward, 93 page down and 167 channel down share one action; 88
        // previous, 89 rewind, 92 page up and 166 channel up share the other; both groups are
        // consumed, and other keys return false.
        switch (event.getKeyCode()) {
            case 87:
            case 90:
            case 93:
            case 167:
                ViewUtilsKt.dispatchKeyAction(event, true, new MediaKeyAction(this, event, 0));
                return true;
            case 88:
            case 89:
            case 166:
            case 92:
                ViewUtilsKt.dispatchKeyAction(event, true, new MediaKeyAction(this, event, 1));
                return true;
            default:
                return false;
        }
    }

    public final void applyWindowAlignment() {
        CustomVerticalGridView verticalGridView = this.getBinding().channelsGrid;
        float offsetPercentage;
        // Font sizes 0 to 3 map to 43, 45, 48 and 53 percent, so larger text gets a larger offset;
        // any other value throws.
        switch (AppSettings.INSTANCE.getFontSize()) {
            case 0:
                offsetPercentage = 43.0f;
                break;
            case 1:
                offsetPercentage = 45.0f;
                break;
            case 2:
                offsetPercentage = 48.0f;
                break;
            case 3:
                offsetPercentage = 53.0f;
                break;
            default:
                throw new RuntimeException();
        }
        verticalGridView.setWindowAlignmentOffsetPercent(offsetPercentage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life, not the view's, so callbacks can arrive while
        // no view exists.
        AppSettings.INSTANCE.addPrefsListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppSettings.INSTANCE.removePrefsListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Until uiState is set again, an update submits the EMPTY state's items.
        this.channelItems.clear();
        ChannelsData currentState = ChannelsData.EMPTY;
        this.uiState = ChannelsData.EMPTY;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Job stopJob = this.stopJob;
        if (stopJob != null) {
            stopJob.cancel(null);
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // The listener outlives the view, so binding use waits until a view exists.
        if (this.rootView == null) {
            return;
        }
        // Only these two keys are handled and any other key is ignored; the highlight setting
        // rebinds rows with the current-program update type rather than resubmitting the list.
        if (NativeBridge.areEqual(key, "isAnimatedChannelsScrolling")) {
            getBinding().channelsGrid.setSmoothScrolling(AppSettings.INSTANCE.isAnimatedChannelsScrolling());
        } else if (NativeBridge.areEqual(key, "highlightCurrentProgramsInChannelsList")) {
            ViewUtilsKt.notifyItemsChanged(this.getBinding().channelsGrid, UpdateType.UPDATE_CURRENT_PROGRAM);
        }
    }

    /** The list's state (its group, the group's options and its channel count), as the player's panels read it. */
    public final ChannelsData getState() {
        return uiState;
    }

    /** The view model that selects the list's group, under the name the player's panels use. */
    public final ChannelGroupController getController() {
        return getViewModel();
    }

    /** The group whose channels the list shows. */
    public final ChannelGroupData getCurrentGroup() {
        return uiState.group;
    }

    /**
     * The player's panel marks the list shown; visibility is read from the panel's own state
     * (isPanelVisible), which it stores before it calls this, so there is nothing to keep here.
     */
    public final void setPanelVisible(boolean visible) {
    }

    /** Rebuilds the list from the current state, as the player's panel does when it opens. */
    public final void refreshItems(boolean animate) {
        updateChannelList(animate);
    }

    /** A group may be chosen only while the list has its view (the grid that shows it). */
    public final boolean canSelectGroup() {
        return this.rootView != null;
    }

    /**
     * Takes up the grid's selected channel again, as the list does when it is shown beside the
     * groups (SwitchFunction 11).
     */
    public final void refreshSelection() {
        resetSelection(null, false);
    }

    /** Takes up the grid's selected channel again (selectItem with no item), as a panel closes or moves. */
    public final void resetSelection(ChannelEntry item, boolean force) {
        selectItem(item, force);
    }

    /**
     * Selects the grid's current channel as selectItem does and hands it back; null when the list
     * has no view or no channel is selected, so the player's channel panel stays closed.
     */
    public final ChannelEntry playChannel(boolean force) {
        if (this.rootView == null) {
            return null;
        }
        RecyclerView.Adapter adapter = getBinding().channelsGrid.getAdapter();
        int selectedIndex = getBinding().channelsGrid.getSelectedPosition();
        if (!(adapter instanceof MediaListAdapter) || selectedIndex == -1) {
            return null;
        }
        Object domainItem = CollectionUtils.getOrNull(selectedIndex, ((MediaListAdapter) adapter).items());
        if (!(domainItem instanceof ChannelEntry)) {
            return null;
        }
        // Passing the found entry spares selectItem its own lookup, and returning it tells the
        // caller which channel was chosen.
        selectItem((ChannelEntry) domainItem, force);
        return (ChannelEntry) domainItem;
    }

    /** Puts the list back at its first channel, as a newly chosen group is shown. */
    public final void scrollToStart() {
        getBinding().channelsGrid.setSelectedPosition(0);
    }
}
