/*
 * Appearance settings screen for choosing one of four font sizes, numbered 0 to 3. When the screen
 * is built, onCreatePreferences marks the current size and scrolls to its entry. When a size entry
 * is tapped, onPreferenceTapped stores its number and reloads the screen, so the marks are
 * redrawn.
 */
package unnamed;

import androidx.preference.Preference;

import com.jkqyt.tivi.R;

public final class FontSizeSettings extends BasePreferenceFragment {
    @Override
    public final void onPreferenceTapped(Preference preference) {
        String key = preference.getKey();
        if (key != null) {
            int i;
            // Size numbers follow the key names from smallest (0) to very large (3); an unknown
            // key is logged and nothing is stored.
            switch (key) {
                case "fontSizeLarge":
                    i = 2;
                    break;
                case "fontSizeSmall":
                    i = 0;
                    break;
                case "fontSizeVeryLarge":
                    i = 3;
                    break;
                case "fontSizeMedium":
                    i = 1;
                    break;
                default:
                    Logger2.log(Strings.concat("Unhandled preference, key: ", preference.getKey()));
                    return;
            }
            // The setting is written before reloadSettings runs, so the reloaded screen reads the
            // new size when it places the marks.
            BooleanUtils.setValue(i, new PrefSetterDispatch(18));
            reloadSettings();
            return;
        }
        // A preference with no key reaches here and is only logged.
        Logger2.log(Strings.concat("Unhandled preference, key: ", preference.getKey()));
    }

    @Override
    public final void onCreatePreferences(String str) {
        setPreferencesFromResource(R.xml.settings_appearance, str);
        int intValue = AppSettings.INSTANCE.getFontSize();
        String[] keys = {"fontSizeSmall", "fontSizeMedium", "fontSizeLarge", "fontSizeVeryLarge"};
        Integer[] sizes = {0, 1, 2, 3};
        // Marks the preference whose size matches the current setting
        for (int index = 0; index < 4; index++) {
            String str2 = keys[index];
            // With a stored size of 2, only fontSizeLarge gets the active icon and becomes the
            // scroll target; the other three get the inactive icon.
            boolean z = intValue == sizes[index].intValue();
            Preference findPreference = findPreference(str2);
            if (findPreference != null) {
                findPreference.setIcon(getStateIcon(z));
            }
            if (z) {
                scrollToPreference(str2);
            }
        }
    }
}
