/*
 * Settings screen for picking hardware or software audio decoder priority. On creation it loads
 * the playback preference XML, gives the selected option getStateIcon(true) and the other
 * getStateIcon(false), then scrolls to the selected one. A tap stores the new priority and reloads
 * the screen.
 */
package unnamed;

import androidx.preference.Preference;

import com.jkqyt.tivi.R;

public final class PlaybackSettingsFragment extends BasePreferenceFragment {
    @Override // unnamed.BasePreferenceFragment
    public final void onCreatePreferences(String rootKey) {
        setPreferencesFromResource(R.xml.settings_playback, rootKey);
        // Priority 0 selects hardware; any other stored value is shown as software.
        if (AppSettings.INSTANCE.getAudioDecoderPriority() == 0) {
            Preference findPreference = findPreference("audioDecoderPriorityHardware");
            // findPreference returns null when the key is absent from the XML, in which case that
            // icon is skipped.
            if (findPreference != null) {
                findPreference.setIcon(getStateIcon(true));
            }
            Preference findPreference2 = findPreference("audioDecoderPrioritySoftware");
            if (findPreference2 != null) {
                findPreference2.setIcon(getStateIcon(false));
            }
            scrollToPreference("audioDecoderPriorityHardware");
            return;
        }
        Preference findPreference3 = findPreference("audioDecoderPriorityHardware");
        if (findPreference3 != null) {
            findPreference3.setIcon(getStateIcon(false));
        }
        Preference findPreference4 = findPreference("audioDecoderPrioritySoftware");
        if (findPreference4 != null) {
            findPreference4.setIcon(getStateIcon(true));
        }
        scrollToPreference("audioDecoderPrioritySoftware");
    }

    @Override // unnamed.BasePreferenceFragment
    public final void onPreferenceTapped(Preference preference) {
        // Any key other than the hardware one maps to 1, so tapping any other preference here
        // selects software.
        int priority = (!Equality.areEqual(preference.getKey(), "audioDecoderPriorityHardware")) ? 1 : 0;
        BooleanUtils.setCacheSize(priority, new SettingsAction(23));
        reloadSettings();
    }
}
