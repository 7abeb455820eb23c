/*
 * Runs one of eighteen branches on a TvGuideChannelsFragment each time getData is called, chosen
 * by the state fixed at construction. Most branches call fragment methods for their side effects
 * and return UnitValue.INSTANCE. States 15 and 16 instead return a boolean computed from the
 * fragment's flags. Several branches read or write the owner's public fields, such as
 * autoScrollEnabled, isSmoothScrolling and isDragging.
 */
package unnamed;

public final class SwitchTask implements ObjectProvider {
    /**
     * Values outside 0 to 16 reach the default branch.
     */
    public final int state;

    public final TvGuideChannelsFragment owner;

    public SwitchTask(TvGuideChannelsFragment owner, int state) {
        this.state = state;
        this.owner = owner;
    }

    @Override
    public final Object getData() {
        switch (this.state) {
            case 0:
                this.owner.handleAction(303, true);
                break;
            case 1:
                this.owner.handleAction(304, true);
                break;
            case 2:
                this.owner.openMenu();
                break;
            case 3:
                // Only a host that is a ThemedActivity is notified. Any other host, or null, is
                // skipped silently.
                HostActivity host = owner.getHostActivity();
                ThemedActivity activity = host instanceof ThemedActivity ? (ThemedActivity) host : null;
                if (activity != null) {
                    activity.onTransitionChanged(false);
                }
                break;
            case 4:
                // When the player is ready, onProgramSelected(true, true, false) runs. Otherwise
                // the fragment is dismissed.
                if (PlayerHelper.getPlayerReady()) {
                    this.owner.onProgramSelected(true, true, false);
                } else {
                    MainNavigationKt.dismissFragment(this.owner);
                }
                break;
            case 5:
                this.owner.closePanel();
                break;
            case 6:
                TvGuideChannelsFragment.dispatchDeferred(this.owner, true, null, 6);
                break;
            case 7:
                this.owner.requestPlaybackPermission();
                break;
            case 8:
                // Without a PIN for channel options (level 4 off or no PIN set) the selected
                // channel's options open at once; otherwise the PIN is asked first (request 2).
                if (!ParentalControl.hasFlag(4) || !ParentalControl.isPinEnabled(false)) {
                    this.owner.showRestricted();
                } else {
                    IntRanges.launchSync(this.owner.requireActivity(), true, 2, false, null, 28);
                }
                break;
            case 9:
                this.owner.setBlocked(false);
                break;
            case 10:
                // Prefetch happens only when getSettings returns a holder, but the recordings
                // screen opens either way.
                ProgramRowHolder settings = this.owner.getSettings();
                if (settings != null) {
                    settings.requestPrefetch();
                }

                MainScreenNavigation.openRecordings(this.owner);
                break;
            case 11:
                this.owner.closePanel();
                break;
            case 12:
                // autoScrollEnabled is decided only while it is still null, then kept. It becomes
                // true when the selected program is live now or currentTime exceeds
                // loadedChannelId. For example, with no program, currentTime 10 and
                // loadedChannelId 5 give true, while currentTime 5 gives false.
                if (this.owner.autoScrollEnabled == null) {
                    TvGuideProgram program = this.owner.selectedChannel;
                    boolean scrollAhead = false;
                    if ((program != null && HashUtils.isLiveNow(program)) || this.owner.currentTime > this.owner.loadedChannelId) {
                        scrollAhead = true;
                    }

                    this.owner.autoScrollEnabled = scrollAhead;
                }

                ProgramRowHolder prow = this.owner.getSettings();
                if (prow != null) {
                    prow.scrollByOne(true);
                }
                break;
            case 13:
                // Here the value is true when the program is live or currentTime is below
                // loadedChannelId. For a non-live program this is the reverse of state 12:
                // currentTime 3 with loadedChannelId 5 gives true here and false there, and equal
                // values give false in both.
                if (this.owner.autoScrollEnabled == null) {
                    TvGuideProgram p = this.owner.selectedChannel;
                    boolean live = true;
                    if ((p == null || !HashUtils.isLiveNow(p)) && this.owner.currentTime >= this.owner.loadedChannelId) {
                        live = false;
                    }
                    this.owner.autoScrollEnabled = live;
                }

                ProgramRowHolder prowDown = this.owner.getSettings();
                if (prowDown != null) {
                    prowDown.scrollByOne(false);
                }

                // Cleared after the scroll request, so isSmoothScrolling ends false whether or not
                // a holder exists.
                this.owner.isSmoothScrolling = false;
                break;
            case 14:
                this.owner.isDragging = true;
                break;
            case 15:
                // True when the owner is inactive, or when isPendingUpdate() holds and the owner
                // is not refreshing, because && binds tighter than ||.
                return !this.owner.isActive || ViewUtilsKt.isPendingUpdate() && !this.owner.isRefreshing;
            case 16:
                // Same test and result as state 15.
                return !this.owner.isActive || ViewUtilsKt.isPendingUpdate() && !this.owner.isRefreshing;
            default:
                // Any state from 17 up, or any negative state, hides groupsOverlay with View.GONE
                // (8), but only when the overlay field is set.
                if (this.owner.overlay != null) {
                    this.owner.getBinding().groupsOverlay.setVisibility(8);
                }
                break;
        }

        // Every branch except states 15 and 16 ends here.
        return UnitValue.INSTANCE;
    }
}
