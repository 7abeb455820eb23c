/*
 * Shows the appearance settings by inflating preferences from the settings_appearance XML
 * resource.
 */
package unnamed;

import com.jkqyt.tivi.R;

public final class AppearanceSettingsFragment3 extends BasePreferenceFragment {
    @Override
    public final void onCreatePreferences(String str) {
        setPreferencesFromResource(R.xml.settings_appearance, str);
    }
}
