package unnamed;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

/**
 * The auto frame rate delay, chosen from a list of plain numbers as the playback settings show it
 * in their summary. The auto frame rate screen opens it from its "autoFrameRateDelay" row.
 */
public final class ShowSettingsFragment extends BasePreferenceFragment {
    /** The largest delay offered; the list runs from no delay up to it. */
    private static final int MAX_DELAY = 10;

    @Override
    public final void onCreatePreferences(String rootKey) {
        PreferenceScreen screen = preferenceManager.createPreferenceScreen(requireContext());
        int selected = AppSettings.INSTANCE.getAutoFrameRateDelay();
        for (int i = 0; i <= MAX_DELAY; i++) {
            Preference preference = new Preference(preferenceManager.getContext());
            preference.setKey(String.valueOf(i));
            preference.setTitle(String.valueOf(i));
            preference.setIcon(getStateIcon(i == selected));
            screen.addPreference(preference);
        }
        setPreferenceScreen(screen);
        scrollToPreference(String.valueOf(selected));
    }

    @Override
    public final void onPreferenceTapped(Preference preference) {
        BooleanUtils.applyParam(Integer.parseInt(preference.getKey()), new ValueConverter(23));
        refreshPreferenceIcons(preference);
    }
}
