package unnamed;

import androidx.preference.PreferenceScreen;

public final class SettingsFragment4 extends SettingsFragmentBase {
    @Override // unnamed.SettingsFragmentBase
    public final void onCreate() {
        navigateTo(new ReminderSettingsFragment2());
    }

    @Override // unnamed.SettingsFragmentBase
    public final void onCreatePreferenceScreen(PreferenceScreen preferenceScreen) {
        if (NativeBridge.areEqual(preferenceScreen.getKey(), "reminderDefaultAction")) {
            ActivityHost fragment = new ReminderActionFragment();
            String key = preferenceScreen.getKey();
            fragment.setArguments(QueryRunner.of(new ArgPair("androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT", key)));
            navigateTo(fragment);
            return;
        }
        Logger2.warn(Strings.format("Unhandled preference, key: ", preferenceScreen.getKey()));
    }
}
