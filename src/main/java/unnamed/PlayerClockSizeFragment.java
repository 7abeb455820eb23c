/*
 * Offers a three-way clock size setting for the player, with small, medium and large stored as 0,
 * 1 and 2. On creation it gives each option the state icon for whether it matches the stored size
 * and scrolls to the match. Tapping an option stores its number and reloads the settings so the
 * icons change to match.
 */
package unnamed;

import androidx.preference.Preference;

import com.jkqyt.tivi.R;

public final class PlayerClockSizeFragment extends BasePreferenceFragment
{
    @Override
    public final void onCreatePreferences(String s) {
        setPreferencesFromResource(R.xml.settings_appearance, s);
        final int clockSize = AppSettings.INSTANCE.getPlayerClockSize();
        final String[] keyDefs = { "playerClockSizeSmall", "playerClockSizeMedium", "playerClockSizeLarge" };
        final Integer[] values = { 0, 1, 2 };

        // keyDefs[i] pairs with values[i]; a key that the loaded resource lacks gets no icon.
        for (int i = 0; i < 3; ++i) {
            final boolean value = clockSize == values[i];
            final String key = keyDefs[i];
            final Preference preference = this.findPreference(key);
            if (preference != null) {
                preference.setIcon(this.getStateIcon(value));
            }
            if (value) {
                this.scrollToPreference(key);
            }
        }
    }
    
    /**
     * Switches on the key's hash and confirms with equals, since different strings can share a
     * hash; a null key or a key matching none of the three falls through to the log call.
     */
    @Override
    public final void onPreferenceTapped(final Preference preference) {
        final String key = preference.getKey();
        int n;
        if (key != null) {
            switch (key.hashCode()) {
                default: {
                    break;
                }
                case 241162841: {
                    if (key.equals("playerClockSizeSmall")) {
                        n = 0;
                        BooleanUtils.setValue(n, new PrefSetterDispatch(16));
                        this.reloadSettings();
                        return;
                    }
                    break;
                }
                case 234356877: {
                    if (key.equals("playerClockSizeLarge")) {
                        n = 2;
                        BooleanUtils.setValue(n, new PrefSetterDispatch(16));
                        this.reloadSettings();
                        return;
                    }
                    break;
                }
                case -1292962717: {
                    if (key.equals("playerClockSizeMedium")) {
                        n = 1;
                        BooleanUtils.setValue(n, new PrefSetterDispatch(16));
                        this.reloadSettings();
                        return;
                    }
                    break;
                }
            }
        }
        Logger2.log(Strings.concat("Unhandled preference, key: ", preference.getKey()));
    }
}
