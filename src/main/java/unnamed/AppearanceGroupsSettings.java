package unnamed;

import com.jkqyt.tivi.R;

/**
 * The groups part of the appearance settings: the groups sorting screen.
 * Each is a nested screen that the settings panel opens.
 */
public final class AppearanceGroupsSettings extends BasePreferenceFragment {

    @Override
    public final void onCreatePreferences(String rootKey) {
        setPreferencesFromResource(R.xml.settings_appearance, rootKey);
    }
}
