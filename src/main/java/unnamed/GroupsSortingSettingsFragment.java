/*
 * Settings screen for choosing how groups are sorted: by playlist order (mode 0) or by name (mode
 * 1). On creation it inflates the appearance preferences, gives each choice a state icon that is
 * selected only for the stored mode, and scrolls to that choice. Tapping a choice maps its key to
 * the mode, writes it through a dispatched setter and then reloads the screen so the icons reflect
 * the new mode.
 */
package unnamed;

import androidx.preference.Preference;

import com.jkqyt.tivi.R;

public final class GroupsSortingSettingsFragment extends BasePreferenceFragment {
    @Override
    public final void onPreferenceTapped(Preference preference) {
        AppSettings appSettings = AppSettings.INSTANCE;
        String key = preference.getKey();
        int i;
        if (BooleanUtils.stringEquals(key, "groupsSortingByPlaylistOrder")) {
            i = 0;
        } else {
            if (!BooleanUtils.stringEquals(key, "groupsSortingByName")) {
                // Any other key is logged and ignored, so the setting stays unchanged and the
                // screen is not reloaded.
                Logger2.logWarning(Strings.concat("Unhandled preference, key: ", preference.getKey()));
                return;
            }
            i = 1;
        }
        appSettings.getClass();
        BooleanUtils.dispatchPref(i, new PrefSetterDispatch(15));
        // Reload runs after the write so the selected icon moves to the new mode.
        reloadSettings();
    }

    @Override
    public final void onCreatePreferences(String str) {
        boolean z;
        setPreferencesFromResource((int) R.xml.settings_appearance, str);
        int groupsSorting = AppSettings.INSTANCE.getGroupsSorting();
        // Keys and modes are parallel arrays: the key at position n selects mode n, so adding a
        // choice means extending both in the same order.
        String[] objArr2 = new String[]{"groupsSortingByPlaylistOrder", "groupsSortingByName"};
        Integer[] objArr3 = new Integer[]{Integer.valueOf(0), Integer.valueOf(1)};
        int length = objArr2.length;
        int i = 0;
        int i2 = i;
        // Mark the preference matching the current sorting mode as selected
        while (i2 < length) {
            str = objArr2[i2];
            // i and i2 advance together, so i always indexes the mode that belongs to the current
            // key.
            int i3 = i + 1;
            if (groupsSorting == objArr3[i].intValue()) {
                z = true;
            } else {
                z = false;
            }
            Preference findPreference = findPreference(str);
            // A key missing from the inflated XML is skipped rather than failing.
            if (findPreference != null) {
                findPreference.setIcon(getStateIcon(z));
            }
            if (z) {
                scrollToPreference(str);
            }
            i2++;
            i = i3;
        }
    }
}
