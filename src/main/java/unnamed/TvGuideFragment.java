package unnamed;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.coroutines.Continuation;

import com.jkqyt.tivi.R;

/**
 * The TV guide screen: the channel groups beside the guide's channels and programmes, with the
 * player host over them. The mode says which of the two lists is shown and whether the player is a
 * preview, an overlay or the whole screen (PLAYER).
 */
public final class TvGuideFragment extends BaseBrowseFragment implements KeyEventHandler {
    public static final ChainSlot[] chainSlots = {new BindingProperty(TvGuideFragment.class, "b",
            "getB()Lar/zalvilin/tv/tvguide/databinding/FragmentTvGuideBinding;")};

    public final ViewBindingDelegate bindingProperty = new ViewBindingDelegate(TvGuideBindingFactory.INSTANCE);

    /** The guide's argument (NavigationArgs), read from the arguments on first use. */
    public final LazyValue settingsLazy = FeatureFlags.lazy(new ProviderSwitch(this, 0));
    public final LazyValue channelGroupsLazy = FeatureFlags.lazy(new ProviderSwitch(this, 2));
    public final LazyValue channelsLazy = FeatureFlags.lazy(new ProviderSwitch(this, 3));

    public SortingViewMode mode = SortingViewMode.CHANNELS_PREVIEW_OFF;

    /** Set while the main screen leaves the guide, so the closing guide's player no longer counts. */
    public boolean pendingClose;
    public boolean needsUpdate;

    /** The view that had the focus when the guide was last hidden; focusContent gives it back. */
    public View focusView;

    /** The player frame's resize animator that LayoutAnimator builds; BindingStateLambda asks whether it runs. */
    public ValueAnimator callback;

    public TvGuideFragment() {
        super(R.layout.tvguide_fragment);
    }

    public final TvGuideBinding getBinding() {
        return (TvGuideBinding) bindingProperty.getValue(this);
    }

    /**
     * The mode the guide opens in: the groups or the channels list, with the preview player when
     * the settings ask for it.
     */
    public static SortingViewMode createState(boolean groups) {
        if (groups) {
            return AppSettings.INSTANCE.getGroupsPreviewEnabled() ? SortingViewMode.GROUPS_PREVIEW_ON : SortingViewMode.GROUPS_PREVIEW_OFF;
        }
        return AppSettings.INSTANCE.isPreviewOnSelect() ? SortingViewMode.CHANNELS_PREVIEW_ON : SortingViewMode.CHANNELS_PREVIEW_OFF;
    }

    /** Focus entering the channels side switches to the channels list, keeping an overlay open. */
    public static void refreshUiMode(TvGuideFragment fragment) {
        fragment.setUiMode(fragment.mode.isOverlay() ? SortingViewMode.CHANNELS_OVERLAY : createState(false), true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child screens are added once; after a recreation the fragment manager restores them.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.categories_container, ChannelGroupsFragment2.newGroupsFragment(1))
                    .replace(R.id.body_container, new TvGuideChannelsFragment())
                    .commitNow();
            mode = createState(false);
        }
        // The mode is applied once the views have their sizes (OneShotLayoutAction).
        view.addOnLayoutChangeListener(new OneShotLayoutAction(this, 13));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        View view = getView();
        if (hidden && view != null) {
            focusView = view.findFocus();
        }
    }

    /** The group list in the categories container (ProviderSwitch case 2). */
    public final ChannelGroupsFragment2 getGroupsFragment() {
        return (ChannelGroupsFragment2) channelGroupsLazy.getValue();
    }

    public final TvGuideChannelsFragment getChannelsFragment() {
        return (TvGuideChannelsFragment) channelsLazy.getValue();
    }

    /** The full-screen player counts as the guide being loaded into the player. */
    public final boolean isLoaded() {
        return mode == SortingViewMode.PLAYER;
    }

    public final Fragment getPlayerFragment() {
        return getChildFragmentManager().findFragmentById(R.id.id00eb);
    }

    public final void setUiMode(SortingViewMode mode, boolean animate) {
        setUiMode(mode, false, animate, false);
    }

    /**
     * A no-op without a view. The field is updated before the mode is applied (refresh, in the
     * view's scope), so other callers see the new mode at once.
     */
    public final void setUiMode(SortingViewMode mode, boolean requestFocus, boolean animate, boolean force) {
        if (getView() == null) {
            return;
        }
        SortingViewMode previous = this.mode;
        if (previous != mode || force) {
            this.mode = mode;
            CoroutineLauncher.launch(FeatureFlags.scopeOf(getViewLifecycleOwner()), null, 0,
                    new RefreshSuspendLambda(this, previous, mode, requestFocus, animate, force, null), 3);
        }
    }

    /**
     * Applies the mode stored by setUiMode: the groups list shows only in the groups modes, and the
     * full-screen player covers the guide's channels. Reads the field, not {@code mode}, because a
     * later setUiMode may have stored a newer one.
     */
    public static Object refresh(TvGuideFragment fragment, SortingViewMode previous, SortingViewMode mode,
            boolean requestFocus, boolean animate, boolean force, Continuation continuation) {
        if (fragment.getView() == null) {
            return UnitValue.INSTANCE;
        }
        SortingViewMode current = fragment.mode;
        TvGuideBinding binding = fragment.getBinding();
        boolean player = current == SortingViewMode.PLAYER;
        if (animate) {
            TransitionManager.beginDelayedTransition(binding.getRoot());
        }
        binding.categoriesContainer.setVisibility(current.isGroups() ? View.VISIBLE : View.GONE);
        binding.bodyContainer.setVisibility(player ? View.INVISIBLE : View.VISIBLE);
        if (requestFocus && !player) {
            (current.isGroups() ? binding.categoriesContainer : binding.bodyContainer).requestFocus();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Applies the current mode once the views are laid out again, as onViewCreated does for the
     * first layout (OneShotLayoutAction); the layout is asked for, so the action runs.
     */
    public final void applyUiModeWhenLaidOut() {
        View view = getView();
        if (view != null) {
            view.addOnLayoutChangeListener(new OneShotLayoutAction(this, 13));
            view.requestLayout();
        }
    }

    /** Applies the current mode again, as after a change of the settings that choose the layout. */
    public final void updateUiMode(boolean animate) {
        setUiMode(mode, false, animate, true);
    }

    /** Leaves an overlay for the plain list it was opened over; other modes have nothing to close. */
    public final void closeOverlays() {
        if (mode.isOverlay()) {
            setUiMode(createState(mode.isGroups()), true, false, false);
        }
    }

    public final void focusContent() {
        View view = focusView;
        if (view != null) {
            view.requestFocus();
        }
    }

    /** Moves the focus into the guide's channels. */
    public final void requestGuideFocus() {
        refreshUiMode(this);
        getBinding().bodyContainer.requestFocus();
    }

    /** Selects and focuses the first channel row. */
    public final void focusFirstItem() {
        TvGuideChannelsFragment channels = getChannelsFragment();
        channels.getBinding().channelList.setSelectedPosition(0);
        channels.getBinding().channelList.requestFocus();
    }

    /**
     * The activity's keys go to what the guide shows: the full-screen player (PLAYER), else the list
     * (its groups or its channels), as the player's channel panel hands them to its open panel.
     */
    @Override
    public boolean handleKeyEvent(KeyEvent event) {
        if (isLoaded()) {
            Fragment player = getPlayerFragment();
            return player instanceof BaseFragment && ((BaseFragment) player).handleKeyEvent(event);
        }
        return mode.isGroups() ? getGroupsFragment().onKeyDown(event) : getChannelsFragment().onKeyDown(event);
    }

    /** A chosen group's channels become the guide's rows (ChannelGroupsFragment2.onSelectionChanged). */
    @Override
    public void onGroupSelected(ChannelGroupData group) {
        getChannelsFragment().getViewModel().selectGroup(group);
    }

    /** A long press (or held OK) on a group row opens the options panel of that row's group. */
    @Override
    public void onLongPress() {
        ChannelGroupsFragment2 groups = getGroupsFragment();
        GroupRow row = ((PlaylistGroupAdapter) groups.getBinding().gridView.getAdapter()).items()
                .get(groups.getBinding().gridView.getSelectedPosition());
        BackHandlingFragment panel = new BackHandlingFragment();
        Bundle args = new Bundle();
        args.putParcelable("args", new ViewModelRef(row.data));
        panel.setArguments(args);
        MainScreenNavigation.showSlidingPanel(this, panel);
    }
}
