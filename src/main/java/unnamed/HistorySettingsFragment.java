/*
 * Settings screen, inflated from R.xml.settings_appearance, that shows four history and
 * recent-channel values as preference summaries and opens a sub-screen when one is tapped. The
 * fragment registers with AppSettings as a preference listener in onCreate and unregisters in
 * onDestroy. Between those calls, any preference change refreshes all four summaries through
 * updateSummaries. Taps are routed by key, and they only navigate when the host is a
 * MainSettingsFragment.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.preference.Preference;

import com.jkqyt.tivi.R;

import kotlin.Pair;

public final class HistorySettingsFragment extends BasePreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        updateSummaries();
    }

    @Override
    public final void onPreferenceTapped(Preference preference) {
        // A preference without a key, or one with a key not listed below, does nothing when
        // tapped.
        String key = preference.getKey();
        if (key != null) {
            FragmentHost fragmentHost = null;
            switch (key) {
                case "historyDayCount": {
                    ActivityHost activityHost = this.host;
                    // If the host is any other ActivityHost, fragmentHost stays null and the tap
                    // is silently dropped.
                    if (activityHost instanceof MainSettingsFragment) {
                        fragmentHost = (MainSettingsFragment) activityHost;
                    }
                    if (fragmentHost != null) {
                        fragmentHost.navigate(new ItemCountPreferenceFragment());
                    }
                    break;
                }
                case "recentChannelsDelay": {
                    ActivityHost activityHost = this.host;
                    if (activityHost instanceof MainSettingsFragment) {
                        fragmentHost = (MainSettingsFragment) activityHost;
                    }
                    if (fragmentHost != null) {
                        ActivityHost delayFragment = new DelayPreferenceFragment();
                        // Both delay keys open the same DelayPreferenceFragment. The boolean
                        // passed under "args" (true here, false for historyProgramsDelay) is what
                        // tells the two screens apart.
                        ToggleArgs2 delayArgs = new ToggleArgs2(true);
                        delayFragment.setArguments(BundleKt.bundleOf(new Pair("args", delayArgs)));
                        fragmentHost.navigate(delayFragment);
                        return;
                    }
                    break;
                }
                case "recentChannelCount": {
                    ActivityHost activityHost = this.host;
                    if (activityHost instanceof MainSettingsFragment) {
                        fragmentHost = (MainSettingsFragment) activityHost;
                    }
                    if (fragmentHost != null) {
                        fragmentHost.navigate(new ChannelCountPreferenceFragment());
                        return;
                    }
                    break;
                }
                case "historyProgramsDelay": {
                    ActivityHost activityHost = this.host;
                    if (activityHost instanceof MainSettingsFragment) {
                        fragmentHost = (MainSettingsFragment) activityHost;
                    }
                    if (fragmentHost != null) {
                        ActivityHost delayFragment = new DelayPreferenceFragment();
                        ToggleArgs2 delayArgs = new ToggleArgs2(false);
                        delayFragment.setArguments(BundleKt.bundleOf(new Pair("args", delayArgs)));
                        fragmentHost.navigate(delayFragment);
                        return;
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This pairs with removePrefsListener in onDestroy. Without the removal, AppSettings would
        // keep calling a destroyed fragment.
        AppSettings.INSTANCE.addPrefsListener(this);
    }

    @Override
    public final void onCreatePreferences(String str) {
        // Summaries are filled right after inflation so that they show stored values before any
        // change arrives.
        setPreferencesFromResource(R.xml.settings_appearance, str);
        updateSummaries();
    }

    public final void updateSummaries() {
        // FindPreference returns null when the inflated XML has no such key. Each of the four
        // lookups is skipped on its own, so one missing key does not affect the others.
        Preference preference = findPreference("recentChannelCount");
        if (preference != null) {
            preference.setSummary(String.valueOf(AppSettings.INSTANCE.getRecentChannelCount()));
        }
        Preference preference2 = findPreference("recentChannelsDelay");
        if (preference2 != null) {
            preference2.setSummary(String.valueOf(AppSettings.INSTANCE.getRecentChannelsDelay()));
        }
        Preference preference3 = findPreference("historyDayCount");
        if (preference3 != null) {
            preference3.setSummary(String.valueOf(AppSettings.INSTANCE.getHistoryDayCount()));
        }
        Preference preference4 = findPreference("historyProgramsDelay");
        if (preference4 != null) {
            preference4.setSummary(String.valueOf(AppSettings.INSTANCE.getHistoryProgramsDelay()));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppSettings.INSTANCE.removePrefsListener(this);
    }
}
