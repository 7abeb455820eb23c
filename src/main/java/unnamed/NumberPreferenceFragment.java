/*
 * Builds a screen listing the numbers 1 to 30 as choices for how many days of TV guide to keep. It
 * marks the stored value with a state icon and scrolls to that row. A tap parses the row key back
 * to an int, passes it to BooleanUtils.applyParam with a NumberObserver, then reloads the
 * settings.
 */
package unnamed;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.jkqyt.tivi.R;

public final class NumberPreferenceFragment extends BasePreferenceFragment {
    @Override
    public final void onCreatePreferences(String key) {
        PreferenceScreen preferenceScreen = preferenceManager.createPreferenceScreen(requireContext());
        preferenceScreen.setTitle(getString(R.string.str0338));
        setPreferenceScreen(preferenceScreen);
        getPreferenceScreen().removeAll();
        int selected = AppSettings.instance.getDaysToKeepTvGuide();

        // Keys and titles are both the number as text, which is what lets onPreferenceTapped parse
        // the key back with Integer.parseInt.
        for (int i = 1; i < 31; i++) {
            NativeBridge.addPreference(this, String.valueOf(i), String.valueOf(i), null,
                    getStateIcon(i == selected), false, 0, 244);
        }
        scrollToPreference(String.valueOf(selected));
    }

    @Override
    public final void onPreferenceTapped(Preference preference) {
        AppSettings settings = AppSettings.instance;
        int value = Integer.parseInt(preference.getKey());
        settings.getClass();
        BooleanUtils.applyParam(value, new NumberObserver(4));
        reloadSettings();
    }
}
