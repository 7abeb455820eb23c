package unnamed;

/**
 * The player menu's subtitles panel: a TV-mode sliding panel whose content is StartupNavigator
 * (its first screen lists the subtitle tracks, CaptionsPreferenceFragment). Its state is kept in
 * ProgramFactory (the row of what plays) and LazyFactory (the player's track selector, its
 * selections, the subtitle track chosen) while it shows. No file held it; written as its audio
 * and video neighbours (MainSettingsActivity, CaptionsSettingsActivity) are.
 */
public final class ClosedCaptionsPanel extends SlidingFragment {
    @Override
    public ActivityHost createContentFragment() {
        return new StartupNavigator();
    }

    @Override
    public boolean isTvMode() {
        return true;
    }

    @Override
    public boolean isPhoneLayout() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The panel's state goes with it, so it holds neither the player nor what played.
        ProgramFactory.startOffset = null;
        ProgramFactory.endOffset = null;
        ProgramFactory.deadlineMillis = null;
        ProgramFactory.lastSeenMillis = null;
        LazyFactory.player = null;
        LazyFactory.itemSet = null;
        LazyFactory.selectedTrack = null;
    }
}
