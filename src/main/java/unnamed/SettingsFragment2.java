/*
 * Preference screen that offers the numbers 0, 1, 2, 3, 4, 5, 10, 15, 20 and 30 as choices. The
 * lazily built ToggleArgs decides the title and whether the screen shows the option-when-enabled
 * value or the recording stop offset. A tap parses the tapped key as an int and stores it through
 * BooleanUtils with setter code 22 or 5, matching the same flag, then reloads the screen.
 */
package unnamed;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.jkqyt.tivi.R;

public final class SettingsFragment2 extends BasePreferenceFragment {
    public final LazyValue settings;

    public SettingsFragment2() {
        LazyInitializer initializer = new LazyInitializer(6, this);
        boolean enabled = RuntimeFlags.ENABLED;
        // The arguments come from this fragment through LazyInitializer and are built on first
        // getValue, after the fragment exists.
        settings = LazyFactory.create(3, initializer);
    }

    @Override
    public final void onPreferenceTapped(Preference preference) {
        // Keys are the number strings set in onCreatePreferences, so parseInt gets back the tapped
        // number, e.g. key "15" gives 15.
        if (((ToggleArgs) this.settings.getValue()).enabled) {
            BooleanUtils.setParameterValue(Integer.parseInt(preference.getKey()), new ParamSetterFunction(22));
        } else {
            BooleanUtils.setParameterValue(Integer.parseInt(preference.getKey()), new ParamSetterFunction(5));
        }
        reloadSettings();
    }

    @Override
    public final void onCreatePreferences(String rootKey) {
        int selectedValue;
        PreferenceScreen preferenceScreenCreate = preferenceManager.createPreferenceScreen(requireContext());
        preferenceScreenCreate.setTitle(((ToggleArgs) this.settings.getValue()).enabled ? getString(R.string.str0211) : getString(R.string.str0215));
        setPreferenceScreen(preferenceScreenCreate);
        // Clears the screen first, so a reload does not add a second set of entries.
        getPreferenceScreen().removeAll();
        if (((ToggleArgs) this.settings.getValue()).enabled) {
            selectedValue = AppSettings.INSTANCE.getOptionWhenEnabled();
        } else {
            selectedValue = AppSettings.INSTANCE.getRecordingStopOffset();
        }
        // Only an entry whose number equals the stored value gets the selected-state icon; the key
        // and title of each entry are that number as text.
        for (int i : new int[]{0, 1, 2, 3, 4, 5, 10, 15, 20, 30}) {
            NativeBridge.addPreference(this, String.valueOf(i), String.valueOf(i), null, getStateIcon(i == selectedValue), false, 0, 244);
        }
        // Scrolls to the entry whose key matches the stored value.
        scrollToPreference(String.valueOf(selectedValue));
    }
}
