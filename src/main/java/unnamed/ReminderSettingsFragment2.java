/*
 * Reminder settings screen that loads the reminders section of the settings XML. It shows each
 * setting's current value as its summary. Registering as a preference listener in onCreate and
 * removing it in onDestroy keeps those summaries refreshed on any preference change. Tapping the
 * offset or popup-timeout entry opens a sub-screen through the parent.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.Preference;

import com.jkqyt.tivi.R;

public final class ReminderSettingsFragment2 extends BasePreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        updateSummaries();
    }

    @Override
    public final void onPreferenceTapped(Preference preference) {
        String key = preference.getKey();
        // The offset key opens TimeoutSettingsFragment2 and the popup-timeout key opens
        // ListPreferenceFragment; any other key does nothing.
        if (!BooleanUtils.stringsEqual(key, "reminderTimeOffset")) {
            if (BooleanUtils.stringsEqual(key, "reminderPopupTimeout")) {
                ActivityHost host3 = this.parentFragment;
                // A parent that is not a FragmentHost is treated as absent, so the tap is ignored.
                if (!(host3 instanceof FragmentHost)) {
                    host3 = null;
                }
                if (host3 != null) {
                    ((FragmentHost) host3).navigateTo(new ListPreferenceFragment());
                }
            }
        } else {
            ActivityHost host4 = this.parentFragment;
            if (!(host4 instanceof FragmentHost)) {
                host4 = null;
            }
            if (host4 != null) {
                ((FragmentHost) host4).navigateTo(new TimeoutSettingsFragment2());
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppSettings.instance.addPrefsListener(this);
    }

    @Override
    public final void onCreatePreferences(String str) {
        setPreferencesFromResource(R.xml.settings_other, "remindersSettings");
        updateSummaries();
    }

    public final void updateSummaries() {
        // Each lookup is null-checked, so a key absent from the loaded section is skipped rather
        // than failing.
        Preference findPreference = findPreference("reminderTimeOffset");
        if (findPreference != null) {
            findPreference.setSummary(String.valueOf(AppSettings.instance.getReminderTimeOffset()));
        }
        Preference findPreference2 = findPreference("reminderPopupTimeout");
        if (findPreference2 != null) {
            // A timeout of 0 is shown as the "none" string instead of the number.
            findPreference2.setSummary(AppSettings.instance.getReminderPopupTimeout() == 0 ? getString(R.string.none) : String.valueOf(AppSettings.instance.getReminderPopupTimeout()));
        }
        Preference findPreference3 = findPreference("reminderDefaultAction");
        if (findPreference3 != null) {
            int defaultAction = AppSettings.instance.getReminderDefaultAction();
            // Actions 0 and 2 have their own strings; every other value falls back to str0090.
            findPreference3.setSummary(defaultAction != 0 ? defaultAction != 2 ? getString(R.string.str0090) : getString(R.string.str0462) : getString(R.string.str0460));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppSettings.instance.removePrefsListener(this);
    }
}
