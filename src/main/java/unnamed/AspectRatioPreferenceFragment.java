/*
 * Shows the player's display modes as a preference screen and applies the one tapped.
 * onCreatePreferences adds eight mode entries keyed by their numeric codes and gives the entry
 * equal to NativeBridge.sharedState the selected icon. It remembers that entry's key in
 * selectedChannelId and may add one apply-to-all entry. onPreferenceTapped reads keys back: a new
 * mode is applied to NativeBridge.playerView and handed to a coroutine, and the current mode
 * closes the screen. An apply-to-all entry passes the current mode's code to
 * BooleanUtils.setValue, launches a DatabaseRefreshTask and closes.
 */
package unnamed;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import ar.zalvilin.tv.player.ui.CustomPlayerView;

import com.jkqyt.tivi.R;

public final class AspectRatioPreferenceFragment extends BasePreferenceFragment {
    /**
     * Key of the mode marked selected, the decimal text of its code; it stays null when
     * sharedState matches none of the eight, and then both apply-to-all taps only close the
     * screen.
     */
    public String selectedChannelId;

    @Override
    public void onCreatePreferences(String rootKey) {
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(requireContext());
        screen.setTitle(getString(R.string.str01b5));
        setPreferenceScreen(screen);
        // modes and titles are parallel arrays read by the same index, so titles[i] labels
        // modes[i]; a reorder or addition must be made in both, or labels shift or titles[i] runs
        // past the end.
        DisplayMode[] modes = new DisplayMode[] {
                DisplayMode.NORMAL,
                DisplayMode.FULL,
                DisplayMode.ZOOM,
                DisplayMode.ZOOM_2_35_1,
                DisplayMode.REDUCED,
                DisplayMode.RATIO_4_3,
                DisplayMode.RATIO_16_9,
                DisplayMode.RATIO_2_35_1
        };
        String[] titles = {
                getString(R.string.str01b7),
                getString(R.string.str01b6),
                getString(R.string.str01b9),
                StringConcat.concat(getString(R.string.str01b9), " - 2.35:1"),
                getString(R.string.str01b8),
                "4:3",
                "16:9",
                "2.35:1"
        };
        for (int i = 0; i < modes.length; i++) {
            DisplayMode option = modes[i];
            // The key is the code as text because taps parse it back with Integer.parseInt, which
            // is why the two apply-to-all keys are matched before any parse.
            String key = String.valueOf(option.code);
            boolean isSelected = option == NativeBridge.sharedState;
            NativeBridge.addPreference(
                    this, key, titles[i], null, getStateIcon(isSelected), false, 0, 244);
            if (isSelected) {
                selectedChannelId = key;
                scrollToPreference(key);
            }
        }
        // At most one apply-to-all entry is added: the channels one when cachedLongD is set, even
        // if the others are too; otherwise the movies-and-series one when cachedId or cachedLongC
        // is set; none if all three are null.
        if (NativeBridge.cachedLongD != null) {
            NativeBridge.addPreference(
                    this, "applyToAllChannels", getString(R.string.str01aa), null, null, false, 0, 252);
        } else if (NativeBridge.cachedId != null || NativeBridge.cachedLongC != null) {
            NativeBridge.addPreference(this, "applyToAllMoviesAndSeries", getString(R.string.str01ab), null, null, false, 0, 252);
        }
    }

    @Override
    public void onPreferenceTapped(Preference preference) {
        String key = preference.getKey();
        DisplayMode mode;
        // The two apply-to-all branches differ only in the CaseDispatcher argument (17 or 9) and
        // the DatabaseRefreshTask's last argument (8 or 9); both close the screen whether or not
        // anything was stored.
        if (NativeBridge.areEqual(key, "applyToAllChannels")) {
            if (selectedChannelId != null) {
                int code = Integer.parseInt(selectedChannelId);
                mode = null;
                // Linear search of DisplayMode.MODE_KIND for the first mode whose code equals the
                // selected one; if none matches, mode stays null and nothing is stored.
                IndexedIterator options = new IndexedIterator(0, DisplayMode.MODE_KIND);
                while (options.hasNext()) {
                    DisplayMode option = (DisplayMode) options.next();
                    if (option.code == code) {
                        mode = option;
                        break;
                    }
                }
                if (mode != null) {
                    AppSettings instance = AppSettings.instance;
                    int pending = mode.code;
                    // getClass only dereferences the singleton, so a null AppSettings.instance
                    // throws NullPointerException before anything is stored.
                    instance.getClass();
                    BooleanUtils.setValue(pending, new CaseDispatcher(17));
                    CoroutineLauncher.launch(
                            FeatureFlags.getScope(this),
                            null,
                            0,
                            new DatabaseRefreshTask(2, null, 8),
                            3);
                }
            }
            MainNavigationKt.closeRecordingsScreen(this);
        } else if (NativeBridge.areEqual(key, "applyToAllMoviesAndSeries")) {
            if (selectedChannelId != null) {
                int code = Integer.parseInt(selectedChannelId);
                mode = null;
                IndexedIterator options = new IndexedIterator(0, DisplayMode.MODE_KIND);
                while (options.hasNext()) {
                    DisplayMode option = (DisplayMode) options.next();
                    if (option.code == code) {
                        mode = option;
                        break;
                    }
                }
                if (mode != null) {
                    AppSettings instance = AppSettings.instance;
                    int pending = mode.code;
                    instance.getClass();
                    BooleanUtils.setValue(pending, new CaseDispatcher(9));
                    CoroutineLauncher.launch(
                            FeatureFlags.getScope(this),
                            null,
                            0,
                            new DatabaseRefreshTask(2, null, 9),
                            3);
                }
            }
            MainNavigationKt.closeRecordingsScreen(this);
        } else if (NativeBridge.areEqual(selectedChannelId, preference.getKey())) {
            MainNavigationKt.closeRecordingsScreen(this);
        } else {
            // Selection and icons change before the lookup, so the new entry shows as selected
            // even if no mode has the parsed code.
            selectedChannelId = preference.getKey();
            refreshPreferenceIcons(preference);
            int code = Integer.parseInt(preference.getKey());
            mode = null;
            IndexedIterator options = new IndexedIterator(0, DisplayMode.MODE_KIND);
            while (options.hasNext()) {
                DisplayMode option = (DisplayMode) options.next();
                if (option.code == code) {
                    mode = option;
                    break;
                }
            }
            if (mode != null) {
                CustomPlayerView overlayView = NativeBridge.playerView;
                // Without a player view the mode is not applied on screen, but the coroutine is
                // still launched with it.
                if (overlayView != null) {
                    overlayView.applyResizeMode(mode, true);
                }
                CoroutineLauncher.launch(
                        FeatureFlags.getScope(this),
                        null,
                        0,
                        new MultiStateCoroutine(mode, null, 14),
                        3);
            }
        }
    }
}
