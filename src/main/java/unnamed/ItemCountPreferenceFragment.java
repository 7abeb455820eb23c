/*
 * Offers fifteen numbered choices, 0 through 14, on a settings page: onCreatePreferences builds
 * the screen, marks the row equal to the stored history day count and scrolls there;
 * onPreferenceTapped saves the tapped number and reloads.
 */
package unnamed;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.jkqyt.tivi.R;

public final class ItemCountPreferenceFragment extends BasePreferenceFragment {
    @Override
    public final void onCreatePreferences(String rootKey) {
        PreferenceScreen preferenceScreen = preferenceManager.createPreferenceScreen(requireContext());
        preferenceScreen.setTitle(getString(R.string.str02f3));
        this.setPreferenceScreen(preferenceScreen);

        getPreferenceScreen().removeAll();

        int offset = AppSettings.instance.getHistoryDayCount();

        for (int i = 0; i < 15; i++) {
            String value = String.valueOf(i);
            NativeBridge.addPreference(this, value, value, null, getStateIcon(i == offset), false, 0, 244);
        }

        this.scrollToPreference(String.valueOf(offset));
    }

    @Override
    public final void onPreferenceTapped(Preference preference) {
        // Keys are the decimal strings the loop assigned, so this parses back to the row's number.
        int offset = Integer.parseInt(preference.getKey());
        BooleanUtils.writeInt(offset, new SettingsCallback(28));
        reloadSettings();
    }
}
