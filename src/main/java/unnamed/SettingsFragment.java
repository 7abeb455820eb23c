/*
 * Playback settings screen that keeps its refresh-rate preferences enabled only while refresh-rate
 * switching is configured. It registers with AppSettings in onCreate and unregisters in onDestroy.
 * On every shared preference change it recomputes enabled states and the delay summary. Tapping
 * the auto-frame-rate delay entry while hosted in MainSettingsFragment gives that host a
 * ShowSettingsFragment start callback.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.Preference;

import com.jkqyt.tivi.R;

public final class SettingsFragment extends BasePreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    public final void onPreferenceTapped(Preference pref) {
        if (Equality.areEqual(pref.getKey(), "autoFrameRateDelay")) {
            ActivityHost host = this.parentFragment;
            if (host instanceof MainSettingsFragment) {
                ((MainSettingsFragment) host).setPreferenceStartCallback(new ShowSettingsFragment());
            }
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // The key is ignored, so any change triggers a full refresh of all four dependent
        // preferences.
        updateRefreshRateSettings();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppSettings.instance.addPrefsListener(this);
    }

    @Override
    public final void onCreatePreferences(String rootKey) {
        setPreferencesFromResource(R.xml.settings_playback, rootKey);
        // Runs once after inflating, so the initial enabled states match the saved settings before
        // any change arrives.
        updateRefreshRateSettings();
    }

    public final void updateRefreshRateSettings() {
        AppSettings settings = AppSettings.instance;
        // Switching counts as configured if either app setting is true; all four preferences below
        // are disabled otherwise.
        boolean isRefreshRateSwitchingConfigured = settings.isFlagSetting124() || settings.isOption125();
        Preference switchFrameRatePref = findPreference("switchScreenRefreshRate");
        // findPreference returns null for keys absent from the loaded XML, so each update is
        // guarded.
        if (switchFrameRatePref != null) {
            NativeBridge.setPreferenceEnabled(switchFrameRatePref, isRefreshRateSwitchingConfigured);
        }
        Preference switchHighFpsOnlyPref = findPreference("switchRateForHighFpsOnly");
        if (switchHighFpsOnlyPref != null) {
            // This option additionally needs the switchScreenRefreshRate setting to be on, read
            // from AppSettings rather than from the preference widget.
            NativeBridge.setPreferenceEnabled(switchHighFpsOnlyPref, isRefreshRateSwitchingConfigured
                    && BooleanUtils.isTrue(((Boolean) AppSettings.switchScreenRefreshRatePref.readValue(AppSettings.PROPERTIES[126], settings)).booleanValue()));
        }
        Preference switchResolutionPref = findPreference("switchScreenResolution");
        if (switchResolutionPref != null) {
            NativeBridge.setPreferenceEnabled(switchResolutionPref, isRefreshRateSwitchingConfigured);
        }
        Preference afrDelayPref = findPreference("autoFrameRateDelay");
        if (afrDelayPref != null) {
            NativeBridge.setPreferenceEnabled(afrDelayPref, isRefreshRateSwitchingConfigured);
            // The summary shows the current delay as plain text and is refreshed on every change.
            afrDelayPref.setSummary(String.valueOf(settings.getAutoFrameRateDelay()));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppSettings.instance.removePrefsListener(this);
    }
}
