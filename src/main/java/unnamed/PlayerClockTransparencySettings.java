/*
 * Lists the clock transparency choices with the stored one marked; a tap stores the tapped
 * choice's index and refreshes the marks.
 */
package unnamed;

import androidx.preference.Preference;

import com.jkqyt.tivi.R;

/**
 * The player clock transparency: 0 opaque, then 1 to 3, which the player shows at 80, 60 and
 * 40 percent opacity.
 */
public final class PlayerClockTransparencySettings extends BasePreferenceFragment {
    /**
     * A key's index is the value stored for it, so reordering this array changes what stored
     * values mean.
     */
    private static final String[] KEYS = {"playerClockTransparencyNone", "playerClockTransparencyLow",
            "playerClockTransparencyMedium", "playerClockTransparencyHigh"};

    @Override
    public final void onCreatePreferences(String rootKey) {
        setPreferencesFromResource(R.xml.settings_appearance, rootKey);
        int current = AppSettings.INSTANCE.getPlayerClockTransparency();
        for (int i = 0; i < KEYS.length; i++) {
            Preference preference = findPreference(KEYS[i]);
            // A stored value outside 0 to 3 leaves every choice unmarked.
            if (preference != null) {
                preference.setIcon(getStateIcon(current == i));
            }
        }
    }

    @Override
    public final void onPreferenceTapped(Preference preference) {
        for (int i = 0; i < KEYS.length; i++) {
            if (KEYS[i].equals(preference.getKey())) {
                BooleanUtils.setValue(i, new PrefSetterDispatch(23));
                refreshPreferenceIcons(preference);
                return;
            }
        }
        // A key not in KEYS is only logged; nothing is stored.
        Logger2.log(Strings.concat("Unhandled preference, key: ", preference.getKey()));
    }
}
