package unnamed;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.jkqyt.tivi.R;

/**
 * How many recent channels are kept, chosen from a list of plain numbers as the history settings
 * show it in their summary.
 */
public final class ChannelCountPreferenceFragment extends BasePreferenceFragment {
    /** The largest count offered; the list runs from one channel up to it. */
    private static final int MAX_COUNT = 30;

    @Override
    public final void onCreatePreferences(String rootKey) {
        PreferenceScreen screen = preferenceManager.createPreferenceScreen(requireContext());
        screen.setTitle(getString(R.string.str02f3));
        int selected = AppSettings.INSTANCE.getRecentChannelCount();
        for (int i = 1; i <= MAX_COUNT; i++) {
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
        // ParamSetterFunction writes recentChannelCount for any kind past its 29 named ones.
        BooleanUtils.applyParam(Integer.parseInt(preference.getKey()), new ParamSetterFunction(29));
        refreshPreferenceIcons(preference);
    }
}
