package unnamed;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.jkqyt.tivi.R;

/**
 * The side panels' transparency ("uiTransparency", in percent): one row for each step of 10 from
 * 0 to 100, the stored one marked. A tap stores its step and reloads the settings; the open panels
 * follow the key's change themselves (SlidingFragment).
 */
public final class TransparencySettingsFragment extends BasePreferenceFragment {

    @Override
    public final void onPreferenceTapped(Preference preference) {
        String key = preference.getKey();
        if (key == null) {
            return;
        }
        AppSettings.INSTANCE.setUiTransparency(Integer.parseInt(key));
        reloadSettings();
    }

    @Override
    public final void onCreatePreferences(String rootKey) {
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(getPreferenceContext());
        screen.setTitle(getString(R.string.ui_transparency));
        setPreferenceScreen(screen);
        int current = AppSettings.INSTANCE.getUiTransparency();
        for (int value = 0; value <= 100; value += 10) {
            NativeBridge.addPreference(this, String.valueOf(value), value + "%", null, getStateIcon(value == current), false, 0, 244);
        }
        scrollToPreference(String.valueOf(current));
    }
}
