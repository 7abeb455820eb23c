/*
 * Settings screen where the user picks which of three logo sources takes priority (playlists,
 * folder or TV guide), stored as index 0, 1 or 2. Tapping a known preference stores its index and
 * then calls reloadSettings. Creating the screen gives the stored choice the active icon and
 * scrolls to it.
 */
package unnamed;

import androidx.preference.Preference;

import com.jkqyt.tivi.R;

public final class LogoPriorityPreferenceFragment extends BasePreferenceFragment {
    @Override
    public final void onPreferenceTapped(Preference it) {
        AppSettings settings = AppSettings.instance;
        String nonNull = it.getKey();
        // A null or unknown key is only logged, and nothing is stored.
        if (nonNull != null) {
            int index = 0;
            switch (nonNull) {
                case "logosPriorityPlaylists":
                    break;
                case "logosPriorityFolder":
                    index = 1;
                    break;
                case "logosPriorityTvGuide":
                    index = 2;
                    break;
                default:
                    Logger2.warn("Unhandled preference, key: " + it.getKey());
                    return;
            }
            // Fails with NullPointerException if AppSettings.instance is null.
            settings.getClass();
            BooleanUtils.setValue(index, new PrefSetterDispatch(28));
            reloadSettings();
        } else {
            Logger2.warn("Unhandled preference, key: " + it.getKey());
        }
    }

    @Override
    public final void onCreatePreferences(String rootKey) {
        setPreferencesFromResource(R.xml.settings_appearance, rootKey);
        int logosPriority = AppSettings.instance.getLogosPriority();
        String[] keys = {"logosPriorityPlaylists", "logosPriorityFolder", "logosPriorityTvGuide"};
        Integer[] indexes = {0, 1, 2};
        boolean isActive;
        for (int i = 0, index = 0; i < 3; ++i) {
            String key = keys[i];
            // index advances with i, so key i is active when the stored priority equals i; a
            // stored value outside 0 to 2 leaves every icon inactive and scrolls nowhere.
            isActive = logosPriority == indexes[index++];
            Preference pref = findPreference(key);
            if (pref != null) {
                pref.setIcon(getStateIcon(isActive));
            }
            if (isActive) {
                scrollToPreference(key);
            }
        }
    }
}
