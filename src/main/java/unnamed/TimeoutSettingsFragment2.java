/*
 * Builds a preference screen of fixed choices from 0 to 30 and marks the value returned by
 * getReminderTimeOffset. Tapping a choice stores it through BooleanUtils.applyInt and launches
 * ScheduleAlarmCoroutine on the default dispatcher, then reloads the screen.
 */
package unnamed;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import kotlinx.coroutines.CoroutineDispatcher;

import com.jkqyt.tivi.R;

public final class TimeoutSettingsFragment2 extends BasePreferenceFragment {
    @Override
    public final void onPreferenceTapped(Preference tappedPreference) {
        // The key is the choice's decimal string, set in onCreatePreferences, so it parses back to
        // the same number.
        int parseInt = Integer.parseInt(tappedPreference.getKey());
        BooleanUtils.applyInt(parseInt, new ParamSetterFunction(20));
        CoroutineDispatcher defaultDispatcher = DispatcherHolder.defaultDispatcher;
        CoroutineLauncher.launch(AppContext.getScope(), defaultDispatcher, 0, new ScheduleAlarmCoroutine(0L, null, 1), 2);
        reloadSettings();
    }

    @Override
    public final void onCreatePreferences(String rootKey) {
        PreferenceScreen root = preferenceManager.createPreferenceScreen(requireContext());
        root.setTitle(getString(R.string.str0222));
        setPreferenceScreen(root);
        getPreferenceScreen().removeAll();
        int current = AppSettings.instance.getReminderTimeOffset();
        for (Integer t : new Integer[]{0, 1, 2, 3, 4, 5, 10, 15, 20, 30}) {
            int seconds = t;
            NativeBridge.addPreference(this, String.valueOf(seconds), String.valueOf(seconds), null, getStateIcon(seconds == current), false, 0, 244);
        }
        // Scrolls so the current choice is on screen.
        scrollToPreference(String.valueOf(current));
    }
}
