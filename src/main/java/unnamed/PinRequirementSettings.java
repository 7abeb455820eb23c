/*
 * A preference screen for the unlock window: on creation it marks the option whose index equals
 * the stored value and scrolls to it, and a tap stores the tapped option's index as the new value
 * and refreshes the icons.
 */
package unnamed;

import androidx.preference.Preference;

import com.jkqyt.tivi.R;

/**
 * How long the PIN is not asked again after an unlock: the values 0 (never) to 6 (8 hours) that
 * the parental controls summary names.
 */
public final class PinRequirementSettings extends BasePreferenceFragment {
    /**
     * Positions 0 to 6 line up with ParentalControl's minute table, so tapping the key at index 3
     * stores 3, which that table reads as 60 minutes; both lists must keep the same order.
     */
    private static final String[] KEYS = {"dontRequirePinNever", "dontRequirePinFor15Minutes",
            "dontRequirePinFor30Minutes", "dontRequirePinFor1Hour", "dontRequirePinFor2Hours",
            "dontRequirePinFor4Hours", "dontRequirePinFor8Hours"};

    @Override
    public final void onCreatePreferences(String rootKey) {
        setPreferencesFromResource(R.xml.settings_parental_controls, rootKey);
        int current = AppSettings.INSTANCE.getDontRequirePinAfterUnlocking();
        for (int i = 0; i < KEYS.length; i++) {
            Preference preference = findPreference(KEYS[i]);
            if (preference != null) {
                preference.setIcon(getStateIcon(current == i));
            }
            // A stored value outside 0 to 6 matches no key, so nothing is marked or scrolled to.
            if (current == i) {
                scrollToPreference(KEYS[i]);
            }
        }
    }

    @Override
    public final void onPreferenceTapped(Preference preference) {
        for (int i = 0; i < KEYS.length; i++) {
            if (KEYS[i].equals(preference.getKey())) {
                AppSettings.dontRequirePinAfterUnlockingPref.setValue(AppSettings.PROPERTIES[197], i);
                refreshPreferenceIcons(preference);
                return;
            }
        }
        // A key that matches no option is only logged and leaves the stored window as it was.
        Logger2.log(Strings.concat("Unhandled preference, key: ", preference.getKey()));
    }
}
