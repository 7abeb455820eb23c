/*
 * Lists seven sleep-timer delays as tappable preferences, marks the saved one and scrolls to it. A
 * tap parses the delay from the key, stores it, reschedules the worker and rebuilds the list.
 */
package unnamed;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import ar.zalvilin.tv.player.ui.SleepTimerWorker;

import com.jkqyt.tivi.R;

public final class SleepTimerPreferenceFragment extends BasePreferenceFragment {
    @Override // unnamed.BasePreferenceFragment
    public final void onPreferenceTapped(Preference preference) {
        // Each key is the delay as decimal text, so parsing gets the number back; key "120" gives
        // 120.
        int parseInt = Integer.parseInt(preference.getKey());
        BooleanUtils.setValue(parseInt, new ClickHandler(11));
        // The chosen delay counts from now for what plays already (0 cancels the pending timer).
        SleepTimerWorker.schedule(requireContext());
        reloadSettings();
    }

    @Override // unnamed.BasePreferenceFragment
    public final void onCreatePreferences(String rootKey) {
        PreferenceScreen preferenceScreen = preferenceManager.createPreferenceScreen(getPreferenceContext());
        preferenceScreen.setTitle(getString(R.string.str02e5));
        setPreferenceScreen(preferenceScreen);
        getPreferenceScreen().removeAll();
        // The saved delay picks which entry gets the selected state icon and where the list
        // scrolls.
        int i = AppSettings.instance.getDelay();
        Integer[] intArray = {0, 30, 60, 120, 180, 240, 300};
        for (int i2 = 0; i2 < 7; i2++) {
            final int intValue = intArray[i2].intValue();
            String key = String.valueOf(intValue);
            String title;
            // Zero shows the localized none label, and every other delay shows its own number.
            if (intValue == 0) {
                title = getString(R.string.none);
            } else {
                title = String.valueOf(intValue);
            }
            NativeBridge.addPreference(this, key, title, null, this.getStateIcon(intValue == i), false, 0, 244);
        }
        // The scroll target is found only when the saved delay is one of the seven listed values.
        scrollToPreference(String.valueOf(i));
    }
}
