/*
 * Shows two selectable channel grouping options and stores the chosen one as an int under the
 * current playlist id. onCreatePreferences reads the stored value to mark the selected entry with
 * a state icon and scroll to it. onPreferenceTapped writes the new value, sets
 * MainNavigationKt.pendingRefresh and reloads the settings.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.preference.Preference;

import com.jkqyt.tivi.R;

/**
 * Channel grouping setting for the current playlist. The choice is stored in PreferenceStore under
 * the playlist id, so each playlist keeps its own value.
 */
public final class ChannelsSettingsFragment extends BasePreferenceFragment {
    public final LazyValue profileLazy = LazyFactory.create(3, new ProviderHolder2(13, this));

    private static final String CATEGORY_ALL_CHANNELS = "channelsCategoryAllChannels";
    private static final String CATEGORY_FAVORITES = "channelsCategoryFavorites";

    private static final String[] CATEGORY_PREFERENCES = {CATEGORY_ALL_CHANNELS, CATEGORY_FAVORITES};

    /**
     * Parallel to CATEGORY_PREFERENCES by index: the value at position i is what gets stored when
     * the key at position i is chosen.
     */
    private static final Integer[] CATEGORY_PREFERENCES_VALUE = {0, 1};

    @Override
    public final void onPreferenceTapped(Preference p) {
        int sort;
        if (NativeBridge.areEqual(p.getKey(), CATEGORY_ALL_CHANNELS)) {
            sort = 0;
        } else {
            if (!NativeBridge.areEqual(p.getKey(), CATEGORY_FAVORITES)) {
                Logger2.log(Strings.concat("Unhandled preference, key: ", p.getKey()));
                return;
            }
            sort = 1;
        }
        // The flag is set for either known key, even when the tapped option was already the stored
        // one.
        MainNavigationKt.pendingRefresh = true;
        PreferenceStore sortStore = PreferenceStore.INSTANCE;
        long profileId = ((ViewModelRef) profileLazy.getValue()).args.playlistId;
        SharedPreferences.Editor editor = sortStore.getPreferences().edit();
        // The preference key is the playlist id as a decimal string, so id 42 stores its choice
        // under "42".
        editor.putInt(String.valueOf(profileId), sort);
        editor.apply();
        reloadSettings();
    }

    @Override
    public final void onCreatePreferences(String k) {
        setPreferencesFromResource(R.xml.xml0004, k);
        PreferenceStore sortStore = PreferenceStore.INSTANCE;
        long profileId = ((ViewModelRef) profileLazy.getValue()).args.playlistId;
        // A playlist with nothing stored falls back to 0, so the first option is shown as
        // selected.
        int currentSort = sortStore.getPreferences().getInt(String.valueOf(profileId), 0);
        int i = 0;
        for (String preference : CATEGORY_PREFERENCES) {
            // i advances in step with the loop, so both arrays must have the same length and
            // order.
            Integer sortValue = CATEGORY_PREFERENCES_VALUE[i++];
            boolean isSelected = currentSort == sortValue.intValue();
            Preference findPreference = findPreference(preference);
            if (findPreference != null) {
                findPreference.setIcon(getStateIcon(isSelected));
            }
            if (isSelected) {
                scrollToPreference(preference);
            }
        }
    }
}
