package unnamed;

import androidx.preference.Preference;

import com.jkqyt.tivi.R;

/**
 * The player buffer size choice. Its values are those the playback settings summary names:
 * small 0, medium 1, large 2, very large 3 and none 4.
 */
public final class PlayerBufferSizeSettings extends BasePreferenceFragment {
    private static final String[] KEYS = {"playerBufferSizeSmall", "playerBufferSizeMedium",
            "playerBufferSizeLarge", "playerBufferSizeVeryLarge", "playerBufferSizeNone"};

    @Override
    public final void onCreatePreferences(String rootKey) {
        setPreferencesFromResource(R.xml.settings_playback, rootKey);
        int current = AppSettings.INSTANCE.getPlayerBufferSize();
        // Marks the choice that is stored now
        for (int i = 0; i < KEYS.length; i++) {
            Preference preference = findPreference(KEYS[i]);
            if (preference != null) {
                preference.setIcon(getStateIcon(current == i));
            }
            if (current == i) {
                scrollToPreference(KEYS[i]);
            }
        }
    }

    @Override
    public final void onPreferenceTapped(Preference preference) {
        for (int i = 0; i < KEYS.length; i++) {
            if (KEYS[i].equals(preference.getKey())) {
                BooleanUtils.setValue(i, new PrefSetterDispatch(22));
                refreshPreferenceIcons(preference);
                return;
            }
        }
        Logger2.log(Strings.concat("Unhandled preference, key: ", preference.getKey()));
    }
}
