/*
 * Shows a two-choice color settings screen, white or accent, built on each create. The choice
 * currently marked comes from AppSettings and decides which entry gets the selected state icon and
 * where the list scrolls. Tapping an entry stores the new choice and reloads the screen.
 */
package unnamed;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.jkqyt.tivi.R;

public final class ColorSettingsFragment extends BasePreferenceFragment {
    @Override
    public final void onPreferenceTapped(Preference pref) {
        // Any key other than "whiteColor" is treated as the accent choice, so the stored flag is
        // false.
        boolean isWhite = NativeBridge.areEqual(pref.getKey(), "whiteColor");
        BooleanUtils.writeBoolean(isWhite, new SettingsLambda(9));
        reloadSettings();
    }

    @Override
    public final void onCreatePreferences(String root) {
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(getPreferenceContext());
        screen.setTitle(getString(R.string.str0398));
        setPreferenceScreen(screen);

        // The same key drives both entries' icons and the final scroll, so exactly one entry
        // appears selected.
        String selectedKey = AppSettings.INSTANCE.isSwipeEnabled()
                ? "whiteColor"
                : "accentColor";

        NativeBridge.addPreference(
                this,
                "whiteColor",
                getString(R.string.str02ac),
                null,
                getStateIcon(selectedKey.equals("whiteColor")),
                false,
                0,
                244
        );

        NativeBridge.addPreference(
                this,
                "accentColor",
                getString(R.string.str0243),
                Flags.getColorPickerProvider(this),
                getStateIcon(selectedKey.equals("accentColor")),
                false,
                0,
                240
        );

        scrollToPreference(selectedKey);
    }
}
