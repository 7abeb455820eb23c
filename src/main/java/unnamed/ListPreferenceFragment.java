/*
 * Builds a one-level settings screen of numeric choices for the reminder popup timeout. Each
 * entry's key is the number as a string, and the current value is marked with the state icon.
 * Tapping an entry stores its number and reloads the screen.
 */
package unnamed;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.jkqyt.tivi.R;

public final class ListPreferenceFragment extends BasePreferenceFragment {

    @Override // unnamed.BasePreferenceFragment
    public final void onPreferenceTapped(Preference preference) {
        // Keys are always written with String.valueOf, so parsing them back gives the same int.
        int selected = Integer.parseInt(preference.getKey());
        PreferenceValue.set(
                selected, new CaseDispatcher(20));
        reloadSettings();
    }

    @Override // unnamed.BasePreferenceFragment
    public final void onCreatePreferences(String rootKey) {
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(requireContext());
        screen.setTitle(getString(R.string.str0220));
        setPreferenceScreen(screen);

        // Clears the screen so a reload adds the entries only once.
        getPreferenceScreen().removeAll();

        int current = AppSettings.INSTANCE.getReminderPopupTimeout();
        Integer[] values = {};
        for (int index = 0; index < 9; index++) {
            int value = values[index];
            NativeBridge.addPreference(
                    this,
                    String.valueOf(value),
                    value == 0 ? getString(R.string.none) : String.valueOf(value),
                    null, getStateIcon(value == current), false, 0, 244
            );
        }

        // Scrolls to the entry whose key matches the stored value.
        scrollToPreference(String.valueOf(current));
    }
}
