package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.jkqyt.tivi.R;

/**
 * The app's language ("language"): one row for each language the app offers (LabelResources: the
 * language tags and, in the same order, their names), the stored one marked as the appearance
 * screen finds it. A tap stores the row's tag and recreates the activity, whose context then
 * takes the language (FeatureFlags.wrapContext).
 */
public final class LanguageSettingsFragment extends BasePreferenceFragment {

    @Override
    public final void onPreferenceTapped(Preference preference) {
        String key = preference.getKey();
        if (key == null) {
            return;
        }
        AppSettings.INSTANCE.setLanguage(LabelResources.placeholders[Integer.parseInt(key)]);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.recreate();
        }
    }

    @Override
    public final void onCreatePreferences(String rootKey) {
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(getPreferenceContext());
        screen.setTitle(getString(R.string.language));
        setPreferenceScreen(screen);
        int selected = ByteLookup.findIndex(LabelResources.placeholders, AppSettings.INSTANCE.getLanguage());
        for (int i = 0; i < LabelResources.labelIds.length; i++) {
            NativeBridge.addPreference(this, String.valueOf(i), getString(LabelResources.labelIds[i].intValue()), null, getStateIcon(i == selected), false, 0, 244);
        }
        if (selected != -1) {
            scrollToPreference(String.valueOf(selected));
        }
    }
}
