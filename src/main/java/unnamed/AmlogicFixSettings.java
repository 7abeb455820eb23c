/*
 * Shows the playback settings with an on and an off entry for the Amlogic fix, each marked by
 * whether it matches the stored value; tapping either one stores that choice, and any other key is
 * only logged.
 */
package unnamed;

import androidx.preference.Preference;

import com.jkqyt.tivi.R;

/** The Amlogic fix, on or off, as the playback settings summary shows it. */
public final class AmlogicFixSettings extends BasePreferenceFragment {

    @Override
    public final void onCreatePreferences(String rootKey) {
        setPreferencesFromResource(R.xml.settings_playback, rootKey);
        // Read once here; each entry's icon shows whether it matches this value, so exactly one
        // entry of the two appears selected.
        boolean enabled = AppSettings.amlogicFixDelegate.get();
        Preference on = findPreference("amlogicFixOn");
        if (on != null) {
            on.setIcon(getStateIcon(enabled));
        }
        Preference off = findPreference("amlogicFixOff");
        if (off != null) {
            off.setIcon(getStateIcon(!enabled));
        }
    }

    @Override
    public final void onPreferenceTapped(Preference preference) {
        String key = preference.getKey();
        if ("amlogicFixOn".equals(key) || "amlogicFixOff".equals(key)) {
            // Stores true only for the "amlogicFixOn" key, so a tap on the off entry stores false.
            AppSettings.amlogicFixDelegate.setValue(AppSettings.PROPERTIES[131], "amlogicFixOn".equals(key));
            refreshPreferenceIcons(preference);
            return;
        }
        Logger2.log(Strings.concat("Unhandled preference, key: ", key));
    }
}
