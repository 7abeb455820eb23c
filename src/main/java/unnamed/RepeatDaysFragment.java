/*
 * Lets the user pick the weekdays a recording repeats on. A screen of seven switches is built in
 * code and pre-checked from the lazily loaded RecordingRepeatRules. saveRepeatRules turns the
 * checked switches into a comma-separated list of two-letter day codes and stores it as JSON in
 * CoroutineLauncher.pendingName. Each switch's key is the ISO day number, which links the two
 * steps.
 */
package unnamed;

import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;

import ar.zalvilin.core.data.database.entities.RecordingRepeatRules;

import com.jkqyt.tivi.R;

import java.time.DayOfWeek;
import java.time.format.TextStyle;
import java.time.temporal.WeekFields;

import java.util.Locale;

public final class RepeatDaysFragment extends BasePreferenceFragment {
    /**
     * Lazily yields the existing rules; when they are null, every switch starts unchecked.
     */
    public final LazyValue repeatRules;

    public RepeatDaysFragment() {
        ProviderHolder2 provider = new ProviderHolder2(25, this);
        boolean importJobs = FeatureFlags.importJobs;
        repeatRules = LazyFactory.create(3, provider);
    }

    @Override
    public final void onCreatePreferences(String path) {

        PreferenceScreen preferenceScreen = preferenceManager.createPreferenceScreen(requireContext());
        preferenceScreen.setTitle(this.getString(R.string.str020c));
        setPreferenceScreen(preferenceScreen);

        // Get the local device locale
        Locale locale = Locale.getDefault();
        // Get the first day of the week without assuming Monday
        DayOfWeek firstDayOfWeek = WeekFields.of(locale).getFirstDayOfWeek();
        // Example: in a locale whose week starts on Sunday, i = 0 gives Sunday with key "7" and i
        // = 1 gives Monday with key "1", so rows follow local order while keys stay ISO numbers.
        for (int i = 0; i < 7; i++) {
            // Get the day of week from the first day of week
            DayOfWeek dayOfWeek = firstDayOfWeek.plus(i);
            // Localized full name of the day
            String displayName = dayOfWeek.getDisplayName(TextStyle.FULL, locale);
            RecordingRepeatRules recordingRepeatRules = (RecordingRepeatRules) this.repeatRules.getValue();
            // A day starts checked only when rules exist, their day collection is non-null and it
            // contains this day.
            NativeBridge.addSwitchPreference(
                    this,
                    String.valueOf(dayOfWeek.getValue()),
                    displayName,
                    null,
                    null,
                    recordingRepeatRules != null && recordingRepeatRules.days != null && recordingRepeatRules.days.contains(dayOfWeek),
                    444
            );
        }
    }

    /**
     * Always returns false after storing the result.
     */
    public final boolean saveRepeatRules() {
        int size = getPreferenceScreen().getPreferenceCount();
        String daysToSet = "";

        for (int i = 0; i < size; ++i) {
            // Casts every row to SwitchPreference, which holds because onCreatePreferences adds
            // only switch rows.
            SwitchPreference switchPreference = (SwitchPreference) getPreferenceScreen().getPreference(i);
            if (switchPreference.isChecked()){
                // Parses the key back into a day. A non-numeric key would make parseInt throw, and
                // a number outside 1 to 7 would make DayOfWeek.of throw.
                DayOfWeek dayOfWeek = DayOfWeek.of(Integer.parseInt(switchPreference.getKey()));
                if (dayOfWeek != null) {
                    String daysToCheck;
                    switch (dayOfWeek) {
                        case MONDAY:
                            daysToCheck = "mo";
                            break;
                        case TUESDAY:
                            daysToCheck = "tu";
                            break;
                        case WEDNESDAY:
                            daysToCheck = "we";
                            break;
                        case THURSDAY:
                            daysToCheck = "th";
                            break;
                        case FRIDAY:
                            daysToCheck = "fr";
                            break;
                        case SATURDAY:
                            daysToCheck = "sa";
                            break;
                        case SUNDAY:
                            daysToCheck = "su";
                            break;
                        default:
                            ErrorHandler.reportError();
                            return false;
                    }

                    // Codes are joined in screen order, so with Sunday first and Sunday and Monday
                    // checked the result is "su,mo".
                    if (daysToSet.length() > 0) {
                        daysToSet += ",";
                    }
                    daysToSet += daysToCheck;
                }
            }
        }

        // When no day is checked, null is stored instead of an empty rule set.
        CoroutineLauncher.pendingName = daysToSet.length() == 0
                ? null
                : TelemetryUpdateInstall.moshi().adapter(RecordingRepeatRules.class).toJson(new RecordingRepeatRules(daysToSet));
        return false;
    }
}
