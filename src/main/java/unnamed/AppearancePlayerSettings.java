package unnamed;

import com.jkqyt.tivi.R;

/**
 * The player part of the appearance settings: channels list, info panel and player clock.
 * Each is a nested screen that the settings panel opens.
 */
public final class AppearancePlayerSettings extends BasePreferenceFragment {

    @Override
    public final void onCreatePreferences(String rootKey) {
        setPreferencesFromResource(R.xml.settings_appearance, rootKey);
    }
}
