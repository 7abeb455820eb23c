/*
 * A single layout-change listener serves many fragment types. actionId selects the class that
 * target is cast to and the deferred UI work that runs after the view has been laid out. Each
 * branch first unregisters the listener from the view, so its work runs on the first layout change
 * only. Callers must pair each actionId with a target of the matching class, because a mismatch
 * fails with ClassCastException at the cast.
 */
package unnamed;

import android.view.View;

public final class OneShotLayoutAction implements View.OnLayoutChangeListener {

    /**
     * Selects the branch in onLayoutChange; 0 to 12 have their own cases, and every other value
     * takes the TvGuideFragment branch.
     */
    public final int actionId;
    public final BaseFragment target;

    public OneShotLayoutAction(BaseFragment target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Stays null unless the parent in case 4 or case 6 is a PlayerChannelsFragment.
        PlayerChannelsFragment parentFragment = null;
        switch (this.actionId) {
            case 0:
                // Removing the listener before doing the work means later layout passes, including
                // ones the work itself triggers, do not run it again.
                v.removeOnLayoutChangeListener(this);
                VodBrowserFragment vodBrowserFragment = (VodBrowserFragment) this.target;
                // The second flag is true when the args carry a series id; the trailing false,
                // true pair matches the other setUiMode and switchUiMode calls here.
                vodBrowserFragment.setUiMode(vodBrowserFragment.getUiMode(), vodBrowserFragment.getArgs().seriesId != null, false, true);
                return;
            case 1:
                v.removeOnLayoutChangeListener(this);
                VodBrowseFragment2 vodBrowseFragment2 = (VodBrowseFragment2) this.target;
                vodBrowseFragment2.applyModeAfterLayout();
                return;
            case 2:
                v.removeOnLayoutChangeListener(this);
                BrowseFragment browseFragment = (BrowseFragment) this.target;
                browseFragment.onRefresh();
                // The flag is the inverse of isOpenedFromNavigation, as in the default branch.
                browseFragment.switchUiMode(browseFragment.uiMode, !browseFragment.getArgs().isOpenedFromNavigation, false, true);
                return;
            case 3:
                v.removeOnLayoutChangeListener(this);
                PlayerChannelsFragment playerChannelsFragment = (PlayerChannelsFragment) this.target;
                playerChannelsFragment.setPanelState(playerChannelsFragment.getPanelState(), false, true);
                return;
            case 4:
                v.removeOnLayoutChangeListener(this);
                ActivityHost host = ((ChannelsListFragment) this.target).parent;
                // A parent of any other type is skipped without error.
                if (host instanceof PlayerChannelsFragment) {
                    parentFragment = (PlayerChannelsFragment) host;
                }
                if (parentFragment != null) {
                    parentFragment.updateBackgroundHeights();
                }
                return;
            case 5:
                v.removeOnLayoutChangeListener(this);
                PlayerHostFragment playerHostFragment = (PlayerHostFragment) this.target;
                // Other players become visible only when getFullScreenPlayerId() returns 0.
                playerHostFragment.setOtherPlayersVisible(playerHostFragment.getFullScreenPlayerId() == 0);
                playerHostFragment.animateOverlays(false, true);
                return;
            case 6:
                v.removeOnLayoutChangeListener(this);
                ActivityHost host2 = ((PlayerProgramsFragment) this.target).parent;
                if (host2 instanceof PlayerChannelsFragment) {
                    parentFragment = (PlayerChannelsFragment) host2;
                }
                if (parentFragment != null) {
                    parentFragment.updateBackgroundHeights();
                }
                return;
            case 7:
                v.removeOnLayoutChangeListener(this);
                ProgramInfoFragment programInfoFragment = (ProgramInfoFragment) this.target;
                ProgramInfoFragment.Companion.updateMaxHeight(programInfoFragment);
                // Both time views re-measure after the maximum height has been updated.
                programInfoFragment.getB().tvTime.requestLayout();
                programInfoFragment.getB().tvTimeLeft.requestLayout();
                return;
            case 8:
                v.removeOnLayoutChangeListener(this);
                RecordingsFragment recordingsFragment = (RecordingsFragment) this.target;
                recordingsFragment.onRefresh();
                recordingsFragment.applyModeAfterLayout();
                return;
            case 9:
                v.removeOnLayoutChangeListener(this);
                SearchFragment searchFragment = (SearchFragment) this.target;
                searchFragment.onRefresh();
                searchFragment.restoreFocus();
                return;
            case 10:
                v.removeOnLayoutChangeListener(this);
                SeriesBrowserFragment seriesBrowserFragment = (SeriesBrowserFragment) this.target;
                seriesBrowserFragment.setUiMode(seriesBrowserFragment.getUiMode(), seriesBrowserFragment.getArgs().seriesId != null, false, true);
                return;
            case 11:
                v.removeOnLayoutChangeListener(this);
                VodBrowseFragment vodBrowseFragment = (VodBrowseFragment) this.target;
                vodBrowseFragment.onLayoutComplete();
                return;
            case 12:
                v.removeOnLayoutChangeListener(this);
                TvGuideChannelsFragment tvGuideChannelsFragment = (TvGuideChannelsFragment) this.target;
                AppSettings appSettings = AppSettings.INSTANCE;
                // Reads a delegated boolean setting from the settings object
                boolean showRemainingTime = BooleanUtils.isTrue((Boolean) AppSettings.showRemainingTimeDelegate.getValue(AppSettings.properties[96], appSettings));
                // The indicator offset is the device profile's offset truncated to an int, and the
                // flag is the setting read just above.
                tvGuideChannelsFragment.getBinding().timeMarks.updateIndicatorPosition((int) DeviceProfile.profile.offset, tvGuideChannelsFragment.baseTime, showRemainingTime);
                return;
            default:
                v.removeOnLayoutChangeListener(this);
                TvGuideFragment tvGuideFragment = (TvGuideFragment) this.target;
                // Any actionId not matched above lands here, so target must then be a
                // TvGuideFragment.
                tvGuideFragment.setUiMode(tvGuideFragment.mode, !((NavigationArgs) tvGuideFragment.settingsLazy.getValue()).isOpenedFromNavigation, false, true);
                return;
        }
    }
}
