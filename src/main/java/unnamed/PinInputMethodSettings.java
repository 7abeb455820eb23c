/*
 * A preference screen for choosing how the PIN is entered: on creation it marks the option whose
 * index equals the stored value, and a tap stores that option's index and refreshes the icons.
 */
package unnamed;

import androidx.preference.Preference;

import com.jkqyt.tivi.R;

/**
 * How the parental PIN is entered: 0 and 1, the two values the parental controls summary names.
 */
public final class PinInputMethodSettings extends BasePreferenceFragment {
    private static final String[] KEYS = {"pinInputMethodOff", "pinInputMethodPinCode"};

    @Override
    public final void onCreatePreferences(String rootKey) {
        setPreferencesFromResource(R.xml.settings_parental_controls, rootKey);
        int current = AppSettings.INSTANCE.getPinInputMethod();
        // An option's position in KEYS is its stored value, so the key order must stay 0 off, 1
        // PIN code.
        for (int i = 0; i < KEYS.length; i++) {
            Preference preference = findPreference(KEYS[i]);
            // A key missing from the loaded XML is skipped, not treated as an error.
            if (preference != null) {
                preference.setIcon(getStateIcon(current == i));
            }
        }
    }

    @Override
    public final void onPreferenceTapped(Preference preference) {
        for (int i = 0; i < KEYS.length; i++) {
            if (KEYS[i].equals(preference.getKey())) {
                BooleanUtils.setValue(i, new PrefSetterDispatch(27));
                refreshPreferenceIcons(preference);
                return;
            }
        }
        // A key that matches no option is only logged and stores nothing.
        Logger2.log(Strings.concat("Unhandled preference, key: ", preference.getKey()));
    }
}
