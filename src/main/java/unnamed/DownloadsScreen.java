package unnamed;

import androidx.fragment.app.FragmentActivity;

import ar.zalvilin.tv.ui.MainActivity;

/**
 * The recordings screen of the main activity. BaseBrowseFragment opens it for a programme whose
 * recording is running, so the user sees it (and can stop it) among the recordings.
 */
public final class DownloadsScreen {
    private DownloadsScreen() {
    }

    /**
     * Switches to the recordings screen as its navigation button does after the other screens are
     * closed (MainActivity.openNavigationTab's flags 12: animated, the current screen's state not
     * kept). Only the main activity has that screen.
     */
    public static void open(FragmentActivity activity) {
        if (activity instanceof MainActivity) {
            MainActivity main = (MainActivity) activity;
            main.clearFragments(false);
            MainActivity.switchFragment(main, main.getBinding().navRecordings, 12);
        }
    }
}
