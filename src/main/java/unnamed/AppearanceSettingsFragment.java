/*
 * Shows the appearance settings screen and keeps three of its summaries in line with the stored
 * settings. The fragment registers itself with AppSettings as a listener in onCreate and
 * unregisters in onDestroy. Each change it hears about in between reruns updateSummaries. A change
 * to one of five channel and program display keys also calls DeviceProfile.refresh. Tapping the
 * channel-names editor entry opens ChannelNameSettingsFragment through the host, but only when
 * that host is a MainSettingsFragment.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.Preference;

import com.jkqyt.tivi.R;

public final class AppearanceSettingsFragment extends BasePreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // Summaries are rebuilt before the key is checked, so a null key still refreshes them.
        updateSummaries();
        if (str != null) {
            switch (str) {
                case "showCatchupIconInChannelsList":
                case "twoLineProgramTitles":
                case "showChannelNumbers":
                case "showChannelNames":
                case "twoLineChannelTitles":
                    // Only these five keys trigger the refresh; any other key just updates
                    // summaries.
                    DeviceProfile.refresh();
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public final void onPreferenceTapped(Preference preference) {
        FragmentHost fragmentHost;
        if (NativeBridge.areEqual(preference.getKey(), "channelNamesEditor")) {
            ActivityHost host = activityHost;
            // With any other host, or none, the tap is silently ignored.
            if (host instanceof MainSettingsFragment) {
                fragmentHost = (MainSettingsFragment) host;
            } else {
                fragmentHost = null;
            }
            if (fragmentHost != null) {
                fragmentHost.showFragment(new ChannelNameSettingsFragment());
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must stay paired with the removal in onDestroy so the fragment does not stay registered
        // after it is destroyed.
        AppSettings.instance.addPrefsListener(this);
    }

    @Override
    public final void onCreatePreferences(String str) {
        setPreferencesFromResource(R.xml.settings_appearance, str);
        // Set right after inflating so summaries are correct before any change arrives.
        updateSummaries();
    }

    /**
     * Each lookup can return null when the key is absent from the XML, and that summary is then
     * skipped.
     */
    public final void updateSummaries() {
        Preference preferenceFindPreference = findPreference("channelsSorting");
        if (preferenceFindPreference != null) {
            preferenceFindPreference.setSummary(ChannelSortingSummary.build(this));
        }
        Preference preferenceFindPreference2 = findPreference("channelNamesEditor");
        if (preferenceFindPreference2 != null) {
            preferenceFindPreference2.setSummary(AppSettings.instance.isChannelNamesEditorEnabled() ? getString(R.string.str019c) : getString(R.string.off));
        }
        Preference preferenceFindPreference3 = findPreference("tvGuidePreview");
        if (preferenceFindPreference3 != null) {
            // The boolean picks the same on-text as the editor entry, else the off string.
            preferenceFindPreference3.setSummary(AppSettings.instance.getPoolSize() ? getString(R.string.str019c) : getString(R.string.off));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppSettings.instance.removePrefsListener(this);
    }
}
