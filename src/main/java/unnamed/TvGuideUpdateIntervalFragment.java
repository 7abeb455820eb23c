/*
 * Preference list of fixed TV guide update intervals in hours, one row per value keyed by its
 * number. The stored interval gets the selected state icon and is scrolled into view; a tap stores
 * the tapped value and reloads the list.
 */
package unnamed;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.jkqyt.tivi.R;

public final class TvGuideUpdateIntervalFragment extends BasePreferenceFragment {
    @Override
    public final void onPreferenceTapped(Preference preference) {
        // Keys are always numeric, since each comes from String.valueOf in onCreatePreferences.
        BooleanUtils.selectTvGuideUpdateInterval(Integer.parseInt(preference.getKey()), new CaseDispatcher(22));
        reloadSettings();
    }

    @Override
    public final void onCreatePreferences(String rootKey) {
        PreferenceScreen preferenceScreen = getPreferenceManager().createPreferenceScreen(getPreferenceContext());
        preferenceScreen.setTitle(getString(R.string.str03ea));
        setPreferenceScreen(preferenceScreen);

        getPreferenceScreen().removeAll();
        int intervalHours = AppSettings.settings.getTvGuideUpdateIntervalHours();
        for (int v : new int[]{0, 2, 4, 8, 16, 24, 48, 72, 96, 120, 144, 168}) {

            // Zero shows the none string instead of 0.
            NativeBridge.addPreference(this, String.valueOf(v), v == 0 ? getString(R.string.none) : String.valueOf(v), null, getStateIcon(v == intervalHours), false, 0, 244);
        }

        scrollToPreference(String.valueOf(intervalHours));
    }
}
