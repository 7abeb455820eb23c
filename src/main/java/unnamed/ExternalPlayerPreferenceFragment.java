/*
 * Shows the playback settings screen, where three entries choose the external-player mode. The
 * stored mode decides which entry gets the active icon and is scrolled to, and tapping an entry
 * stores its mode and reloads settings.
 */
package unnamed;

import androidx.preference.Preference;

import com.jkqyt.tivi.R;

public final class ExternalPlayerPreferenceFragment extends BasePreferenceFragment {
	@Override
	public final void onCreatePreferences(final String key) {
		setPreferencesFromResource(R.xml.settings_playback, key);

		int useExternalPlayer = AppSettings.INSTANCE.getUseExternalPlayer();
		String[] keys = {
				"useExternalPlayerYes",
				"useExternalPlayerNo",
				"useExternalPlayerVod"
		};
		// values[i] is the mode for keys[i]; the same pairs appear in onPreferenceTapped, so both
		// places must change together.
		Integer[] values = {1, 0, 2};
		for (int i = 0; i < keys.length; i++) {
			boolean active = useExternalPlayer == values[i];
			Preference preference = findPreference(keys[i]);
			if (preference != null) {
				preference.setIcon(getStateIcon(active));
			}
			if (active) {
				scrollToPreference(keys[i]);
			}
		}
	}

	@Override
	public final void onPreferenceTapped(final Preference preference) {

		final String key = preference.getKey();
		// A null or unlisted key is logged and nothing is stored.
		if (key == null) {
			CoroutineErrors.log(Strings.concat("Unhandled preference, key: ", preference.getKey()));
			return;
		}
		final int mode;
		switch (key) {
			case "useExternalPlayerYes":
				mode = 1;
				break;

			case "useExternalPlayerNo":
				mode = 0;
				break;

			case "useExternalPlayerVod":
				mode = 2;
				break;

			default:
				CoroutineErrors.log(Strings.concat("Unhandled preference, key: ", preference.getKey()));
				return;
		}

		BooleanUtils.writeInt(mode, new SettingKeyRef(20));
		reloadSettings();
	}
}
