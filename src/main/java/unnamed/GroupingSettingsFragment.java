/*
 * Builds a settings screen of four selectable grouping options, keyed "0" to "3", plus a switch
 * for grouping all series by categories. When the screen is created, the option equal to the
 * stored grouping mode gets the selected state icon and is scrolled into view. A tap on the switch
 * key flips that setting and then re-reads it into the switch. A tap on any other key parses the
 * key as a number, hands it to applyInt and navigates back.
 */
package unnamed;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;
import androidx.preference.TwoStatePreference;

import com.jkqyt.tivi.R;

public final class GroupingSettingsFragment extends BasePreferenceFragment {
    @Override
    public final void onPreferenceTapped(Preference pref) {
        if (NativeBridge.areEqual(pref.getKey(), "groupAllSeriesByCategories")) {
            AppSettings appSettings = AppSettings.instance;
            // Passes the negation of the current value, so each tap toggles the setting.
            BooleanUtils.applyBoolean(!appSettings.getGroupAllSeriesByCategories(), new ParamSetterFunction(15));
            TwoStatePreference groupPreference = (SwitchPreference) findPreference("groupAllSeriesByCategories");
            if (groupPreference != null) {
                groupPreference.setChecked(appSettings.getGroupAllSeriesByCategories());
            }
            return;
        }
        // Every other preference key is the numeric grouping option
        int parseInt = Integer.parseInt(pref.getKey());
        // Tapping option "2", for example, passes 2 to applyInt before the screen is closed.
        BooleanUtils.applyInt(parseInt, new ParamSetterFunction(9));
        MainNavigationKt.onBackPressed(this);
    }

    @Override
    public final void onCreatePreferences(String str) {
        PreferenceScreen createPreferenceScreen = getPreferenceManager().createPreferenceScreen(requireContext());
        createPreferenceScreen.setTitle(getString(R.string.str0408));
        setPreferenceScreen(createPreferenceScreen);
        Integer[] numArr = {0, 1, 2, 3};
        int i = 0;
        // Titles line up by index with numArr, so i tracks the same position in both arrays.
        String[] strArr = {getString(R.string.str03be), getString(R.string.str03bd), getString(R.string.str03bf), getString(R.string.str03bc)};
        for (Integer num : numArr) {
            String valueOf = String.valueOf(num.intValue());
            // Only the option matching the current grouping mode is marked selected and scrolled
            // to.
            boolean selected = num.intValue() == AppSettings.instance.getGroupingMode();
            // 244 is the mask of arguments left at their default values
            NativeBridge.addPreference(this, valueOf, strArr[i], null, getStateIcon(selected), false, 0, 244);
            if (selected) {
                scrollToPreference(valueOf);
            }
            i++;
        }
        // 508 is the mask of arguments left at their default values
        NativeBridge.addSwitchPreference(this, "groupAllSeriesByCategories", getString(R.string.str047b), null, null, false, 508);
        TwoStatePreference groupPreference = (SwitchPreference) findPreference("groupAllSeriesByCategories");
        if (groupPreference != null) {
            groupPreference.setChecked(AppSettings.instance.getGroupAllSeriesByCategories());
        }
    }
}
