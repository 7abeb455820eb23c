/*
 * Settings screen whose home action opens ReminderSettingsFragment2 and which routes nested
 * preference screens to their own fragment. Only the screen keyed reminderDefaultAction is
 * handled: it opens a ReminderSettingsFragment rooted at that screen, and any other key is only
 * logged as a warning.
 */
package unnamed;

import androidx.core.os.BundleKt;
import androidx.preference.PreferenceScreen;

import kotlin.Pair;

public final class SettingsFragment4 extends SettingsFragmentBase {
    @Override // unnamed.SettingsFragmentBase
    public final void openHome() {
        navigateTo(new ReminderSettingsFragment2());
    }

    @Override // unnamed.SettingsFragmentBase
    public final void onCreatePreferenceScreen(PreferenceScreen preferenceScreen) {
        if (NativeBridge.areEqual(preferenceScreen.getKey(), "reminderDefaultAction")) {
            ActivityHost fragment = new ReminderSettingsFragment();
            String key = preferenceScreen.getKey();
            // PreferenceFragmentCompat reads this argument as the key of the preference to show as
            // root, so the new fragment opens on the reminderDefaultAction sub-screen instead of
            // the top level.
            fragment.setArguments(BundleKt.bundleOf(new Pair("androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT", key)));
            navigateTo(fragment);
            return;
        }
        Logger2.warn(Strings.concat("Unhandled preference, key: ", preferenceScreen.getKey()));
    }
}
