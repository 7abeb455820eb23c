/*
 * Backs the playback settings screen, where four preferences set how far playback skips from the
 * time bar and from the rewind and fast-forward buttons. onCreatePreferences loads the
 * settings_playback XML and fills in each summary from the current AppSettings value. The fragment
 * registers itself with AppSettings in onCreate and removes itself in onDestroy, and any change in
 * between redraws all four summaries. Tapping one of the four keys builds a SleepTimerFragment
 * from a numeric code and hands it to the parent, but only when the parent is a
 * MainSettingsFragment.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.Preference;

import com.jkqyt.tivi.R;

public final class PlaybackSettingsFragment4 extends BasePreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // The changed key str is not checked, so any preference change refreshes all four
        // summaries.
        refreshSkipSummaries();
    }

    @Override
    public final void onPreferenceTapped(Preference preference) {
        SleepTimerFragment delayModel;
        String str = preference.getKey();
        // A preference without a key skips the switch and reaches the warning after this block.
        if (str != null) {
            // Each key maps to a fixed stepFor code: time bar backward 1, time bar forward 2,
            // rewind button 3, fast-forward button 4; any other key logs a warning and returns
            // before the parent is contacted.
            switch (str) {
                case "skipStepForTimeBarForward":
                    delayModel = SleepTimerFragment.stepFor(2);
                    break;
                case "skipStepForFfButton":
                    delayModel = SleepTimerFragment.stepFor(4);
                    break;
                case "skipStepForTimeBarBackward":
                    delayModel = SleepTimerFragment.stepFor(1);
                    break;
                case "skipStepForRwButton":
                    delayModel = SleepTimerFragment.stepFor(3);
                    break;
                default:
                    Logger2.logWarning("Unhandled preference, key: " + preference.getKey());
                    return;
            }
            ActivityHost activityVar = this.parentFragment;
            SkipStepHost settingsFragment;
            // Any other parent, or none, leaves the built step unused, so the tap has no visible
            // effect.
            if (activityVar instanceof MainSettingsFragment) {
                settingsFragment = (MainSettingsFragment) activityVar;
            } else {
                settingsFragment = null;
            }
            if (settingsFragment != null) {
                settingsFragment.onSkipStepChanged(delayModel);
            }
            return;
        }
        Logger2.logWarning("Unhandled preference, key: " + preference.getKey());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This registration must stay paired with removePrefsListener in onDestroy so the listener
        // stops receiving changes once the fragment is destroyed.
        AppSettings.instance.addPrefsListener(this);
    }

    @Override
    public final void onCreatePreferences(String str) {
        setPreferencesFromResource(R.xml.settings_playback, str);
        // Summaries are set right after the XML is loaded, since findPreference can only find
        // these keys once the hierarchy exists.
        refreshSkipSummaries();
    }

    /**
     * Each key is looked up separately, and a key missing from the loaded XML is skipped without
     * error.
     */
    public final void refreshSkipSummaries() {
        Preference pref1 = findPreference("skipStepForTimeBarBackward");
        if (pref1 != null) {
            pref1.setSummary(DelayUtils.summaryFor(this, AppSettings.instance.getSkipStepForTimeBarBackward()));
        }
        Preference pref2 = findPreference("skipStepForTimeBarForward");
        if (pref2 != null) {
            pref2.setSummary(DelayUtils.summaryFor(this, AppSettings.instance.getSkipStepForTimeBarForward()));
        }
        Preference pref3 = findPreference("skipStepForRwButton");
        if (pref3 != null) {
            pref3.setSummary(DelayUtils.summaryFor(this, AppSettings.instance.getSkipStepForRwButton()));
        }
        Preference pref4 = findPreference("skipStepForFfButton");
        if (pref4 != null) {
            pref4.setSummary(DelayUtils.summaryFor(this, AppSettings.instance.getSkipStepForFfButton()));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate.
        AppSettings.instance.removePrefsListener(this);
    }
}
