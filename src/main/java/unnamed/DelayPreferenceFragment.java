package unnamed;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

/**
 * One delay of the history settings, chosen from a list of plain numbers: the recent channels
 * delay when its argument is on, the history programs delay when it is off.
 */
public final class DelayPreferenceFragment extends BasePreferenceFragment {
    /** The largest delay offered; the list runs from no delay up to it. */
    private static final int MAX_DELAY = 30;

    /** True for the recent channels delay, false for the history programs delay. */
    private boolean isRecentChannels() {
        return ((ToggleArgs2) requireArguments().getParcelable("args")).enabled;
    }

    @Override
    public final void onCreatePreferences(String rootKey) {
        PreferenceScreen screen = preferenceManager.createPreferenceScreen(requireContext());
        int selected = isRecentChannels() ? AppSettings.INSTANCE.getRecentChannelsDelay() : AppSettings.INSTANCE.getHistoryProgramsDelay();
        for (int i = 0; i <= MAX_DELAY; i++) {
            Preference preference = new Preference(preferenceManager.getContext());
            preference.setKey(String.valueOf(i));
            preference.setTitle(String.valueOf(i));
            preference.setIcon(getStateIcon(i == selected));
            screen.addPreference(preference);
        }
        setPreferenceScreen(screen);
        scrollToPreference(String.valueOf(selected));
    }

    @Override
    public final void onPreferenceTapped(Preference preference) {
        BooleanUtils.applyParam(Integer.parseInt(preference.getKey()), new ValueConverter(isRecentChannels() ? 8 : 17));
        refreshPreferenceIcons(preference);
    }
}
