/*
 * Settings screen for choosing hardware or software video-decoder priority: a tap stores the
 * choice, and building the screen marks the active option with a state icon and scrolls to it.
 */
package unnamed;

import androidx.preference.Preference;

import com.jkqyt.tivi.R;

public final class VideoDecoderPreferenceFragment extends BasePreferenceFragment {
    @Override
    public final void onPreferenceTapped(Preference preference) {
        AppSettings settings = AppSettings.instance;
        // Tapping the hardware entry stores 0; any other key, the software entry included, stores
        // 1.
        int priority = !ObjectChecks.areEqual(preference.getKey(), "videoDecoderPriorityHardware") ? 1 : 0;
        settings.getClass();
        BooleanUtils.store(priority, new PrefSetterDispatch(11));
        reloadSettings();
    }

    @Override
    public final void onCreatePreferences(String rootKey) {
        setPreferencesFromResource(R.xml.settings_playback, rootKey);
        // 0 means hardware first; every other stored value is shown as software.
        if (AppSettings.instance.getVideoDecoderPriority() == 0) {
            Preference preference = findPreference("videoDecoderPriorityHardware");
            // findPreference returns null when the key is absent from the loaded XML, so each icon
            // is set only if that entry is found.
            if (preference != null) {
                preference.setIcon(getStateIcon(true));
            }
            Preference preference2 = findPreference("videoDecoderPrioritySoftware");
            if (preference2 != null) {
                preference2.setIcon(getStateIcon(false));
            }
            scrollToPreference("videoDecoderPriorityHardware");
            return;
        }
        Preference preference3 = findPreference("videoDecoderPriorityHardware");
        if (preference3 != null) {
            preference3.setIcon(getStateIcon(false));
        }
        Preference preference4 = findPreference("videoDecoderPrioritySoftware");
        if (preference4 != null) {
            preference4.setIcon(getStateIcon(true));
        }
        scrollToPreference("videoDecoderPrioritySoftware");
    }
}
