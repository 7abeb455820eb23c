/*
 * Shows the TV guide preview as two rows, on and off, marking the current state with state icons.
 * Tapping either row stores the new state and refreshes the icons.
 */
package unnamed;

import androidx.preference.Preference;

import com.jkqyt.tivi.R;

/** The TV guide preview, on or off, as the TV guide appearance summary shows it. */
public final class TvGuidePreviewSettings extends BasePreferenceFragment {

    @Override
    public final void onCreatePreferences(String rootKey) {
        setPreferencesFromResource(R.xml.settings_appearance, rootKey);
        // The two rows get opposite state icons, so only one shows as selected. A row missing from
        // the resource is skipped.
        boolean enabled = AppSettings.INSTANCE.getPoolSize();
        Preference on = findPreference("tvGuidePreviewOn");
        if (on != null) {
            on.setIcon(getStateIcon(enabled));
        }
        Preference off = findPreference("tvGuidePreviewOff");
        if (off != null) {
            off.setIcon(getStateIcon(!enabled));
        }
    }

    @Override
    public final void onPreferenceTapped(Preference preference) {
        String key = preference.getKey();
        if ("tvGuidePreviewOn".equals(key) || "tvGuidePreviewOff".equals(key)) {
            // The on row stores true and the off row stores false. Any other key is logged
            // instead.
            AppSettings.INSTANCE.setTvGuidePreview("tvGuidePreviewOn".equals(key));
            refreshPreferenceIcons(preference);
            return;
        }
        Logger2.log(Strings.concat("Unhandled preference, key: ", key));
    }
}
