package unnamed;

import com.jkqyt.tivi.R;

/**
 * The search settings of the other settings: voice search and whether the search screen is
 * preferred. Both are switches stored under their own keys.
 */
public final class SearchSettings extends BasePreferenceFragment {

    @Override
    public final void onCreatePreferences(String rootKey) {
        setPreferencesFromResource(R.xml.settings_other, rootKey);
    }
}
