/*
 * Shows four clock-corner options on the appearance settings screen. It marks the stored corner
 * with a selected-state icon and scrolls to it. On tap, it writes the tapped corner's value and
 * reloads the screen.
 */
package unnamed;

import androidx.preference.Preference;

import com.jkqyt.tivi.R;

public final class ClockPositionSettingsFragment extends BasePreferenceFragment {

    @Override
    public void onCreatePreferences(String rootKey) {
        setPreferencesFromResource(R.xml.settings_appearance, rootKey);
        final int clockPosition = AppSettings.INSTANCE.getClockPosition();
        // The keys here and apiValues below are parallel arrays: index i pairs a preference key
        // with its stored position value, so both must keep the same order and length. For
        // example, a stored position of 2 marks and scrolls to the bottom-left key.
        final String[] preferences = {
                "playerClockPositionTopLeft",
                "playerClockPositionTopRight",
                "playerClockPositionBottomLeft",
                "playerClockPositionBottomRight",
        };
        final Integer[] apiValues = {0, 1, 2, 3};
        for (int i = 0; i < preferences.length; i++) {
            final String pref = preferences[i];
            final int optionValue = apiValues[i];
            final boolean selected = optionValue == clockPosition;
            final Preference preference = findPreference(pref);
            // findPreference returns null when the key is not in the loaded XML; that key gets no
            // icon but is still scrolled to if it is the selected one.
            if (preference != null) {
                preference.setIcon(getStateIcon(selected));
            }
            if (selected) {
                scrollToPreference(pref);
            }
        }
    }

    @Override
    public void onPreferenceTapped(Preference preference) {
        final String key = preference.getKey();
        if (key == null) {
            Logger2.warn("Unhandled preference, key: " + preference.getKey());
            return;
        }
        int clockPosition;
        // Maps each key back to the same 0 to 3 values used in onCreatePreferences; any other key
        // is logged and nothing is written.
        switch (key) {
            case "playerClockPositionTopLeft":
                clockPosition = 0;
                break;
            case "playerClockPositionTopRight":
                clockPosition = 1;
                break;
            case "playerClockPositionBottomLeft":
                clockPosition = 2;
                break;
            case "playerClockPositionBottomRight":
                clockPosition = 3;
                break;
            default:
                Logger2.warn("Unhandled preference, key: " + preference.getKey());
                return;
        }
        // 设置时钟
        BooleanUtils.writeInt(clockPosition, new PreferenceAction(23));
        // Reloading rebuilds the list so the state icons follow the value just written.
        reloadSettings();
    }
}
