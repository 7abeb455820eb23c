/*
 * Lists five app-wide channel sortings as preference rows with state icons, marking the one in
 * effect, and stores a tapped row's sorting code as the setting that a group's Default sorting
 * resolves to.
 */
package unnamed;

import androidx.preference.Preference;

import com.jkqyt.tivi.R;

/**
 * The app-wide channels sorting, the one a group's "Default" sorting follows. It stores the
 * chosen sorting's code under "channelsSorting".
 */
public final class ChannelsSortingSettings extends BasePreferenceFragment {
    /**
     * Parallel to SORTINGS: index i of both names the same sorting, so the two arrays must be
     * reordered together.
     */
    private static final String[] KEYS = {"sortingByPlaylistOrder", "sortingByName",
            "sortingByDateAdded", "sortingByWatchTime", "sortingManual"};
    private static final ChannelsSorting[] SORTINGS = {ChannelsSorting.BY_PLAYLIST_ORDER,
            ChannelsSorting.BY_NAME, ChannelsSorting.BY_DATE_ADDED, ChannelsSorting.BY_WATCH_TIME,
            ChannelsSorting.MANUAL};

    @Override
    public final void onCreatePreferences(String rootKey) {
        setPreferencesFromResource(R.xml.settings_appearance, rootKey);
        // resolve() reads the stored setting, so with nothing stored the playlist-order row is the
        // marked one.
        ChannelsSorting current = ChannelsSorting.DEFAULT.resolve();
        for (int i = 0; i < KEYS.length; i++) {
            Preference preference = findPreference(KEYS[i]);
            if (preference != null) {
                preference.setIcon(getStateIcon(current == SORTINGS[i]));
            }
        }
    }

    @Override
    public final void onPreferenceTapped(Preference preference) {
        for (int i = 0; i < KEYS.length; i++) {
            if (KEYS[i].equals(preference.getKey())) {
                // Stores the code, not the ordinal: tapping sortingByName writes 3.
                AppSettings.INSTANCE.setChannelsSorting(SORTINGS[i].code);
                refreshPreferenceIcons(preference);
                return;
            }
        }
    }
}
