package unnamed;

import com.jkqyt.tivi.R;

/**
 * The player clock settings: its position, size and transparency screens.
 * Each is a nested screen that the settings panel opens.
 */
public final class PlayerClockSettings extends BasePreferenceFragment {

    @Override
    public final void onCreatePreferences(String rootKey) {
        setPreferencesFromResource(R.xml.settings_appearance, rootKey);
    }
}
