/*
 * Presents three default reminder actions as a radio-style group of preferences. Tapping an entry
 * stores its numeric code and reloads the settings. Building the screen gives the stored choice
 * the selected state icon, gives the other two the unselected icon, and scrolls to the chosen
 * entry.
 */
package unnamed;

import androidx.preference.Preference;

import com.jkqyt.tivi.R;

public final class ReminderSettingsFragment extends BasePreferenceFragment {
    @Override
    public final void onPreferenceTapped(Preference preference) {
        // Maps the tapped key to a code: watch is 0, watch later is 2, and any other key,
        // including the dismiss entry, is 1.
        String pref = preference.getKey();
        int defaultAction;
        if (NativeBridge.areEqual(pref, "reminderDefaultActionWatch")) {
            defaultAction = 0;
        } else if (NativeBridge.areEqual(pref, "reminderDefaultActionWatchLater")) {
            defaultAction = 2;
        } else {
            defaultAction = 1;
        }

        // The code is stored before reloading, so a rebuild through onCreatePreferences reads the
        // new value.
        BooleanUtils.writeInt(defaultAction, new SettingsKeyLambda(16));
        reloadSettings();
    }

    @Override
    public final void onCreatePreferences(String rootKey) {
        setPreferencesFromResource(R.xml.settings_other, rootKey);
        // Only one entry gets the selected icon: 0 selects watch, 2 selects watch later, and 1 or
        // any other value falls to the default branch, which selects dismiss. The default label
        // sits before case 2, but Java still matches case 2 by value.
        switch (AppSettings.INSTANCE.getReminderDefaultAction()) {
            case 0:
                Preference watch = findPreference("reminderDefaultActionWatch");
                // findPreference returns null when the resource has no such key, and that entry is
                // then skipped.
                if (watch != null) watch.setIcon(getStateIcon(true));

                Preference watchLater = findPreference("reminderDefaultActionWatchLater");
                if (watchLater != null) watchLater.setIcon(getStateIcon(false));

                Preference dismiss = findPreference("reminderDefaultActionDismiss");
                if (dismiss != null) dismiss.setIcon(getStateIcon(false));

                scrollToPreference("reminderDefaultActionWatch");
                break;
            default:
                watch = findPreference("reminderDefaultActionWatch");
                if (watch != null) watch.setIcon(getStateIcon(false));

                watchLater = findPreference("reminderDefaultActionWatchLater");
                if (watchLater != null) watchLater.setIcon(getStateIcon(false));

                dismiss = findPreference("reminderDefaultActionDismiss");
                if (dismiss != null) dismiss.setIcon(getStateIcon(true));

                scrollToPreference("reminderDefaultActionDismiss");
                break;
            case 2:
                watch = findPreference("reminderDefaultActionWatch");
                if (watch != null) watch.setIcon(getStateIcon(false));

                watchLater = findPreference("reminderDefaultActionWatchLater");
                if (watchLater != null) watchLater.setIcon(getStateIcon(true));

                dismiss = findPreference("reminderDefaultActionDismiss");
                if (dismiss != null) dismiss.setIcon(getStateIcon(false));

                scrollToPreference("reminderDefaultActionWatchLater");
                break;
        }
    }
}
