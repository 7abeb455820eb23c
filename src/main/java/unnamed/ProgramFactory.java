package unnamed;

import androidx.preference.Preference;

/**
 * Labels of the logos settings.
 */
public final class ProgramFactory {
    /** The rows of the logos priority screen, in the order of the stored choice (0, 1, 2). */
    private static final String[] PRIORITY_KEYS = {"logosPriorityPlaylists", "logosPriorityFolder", "logosPriorityTvGuide"};

    private ProgramFactory() {
    }

    /**
     * The title of the logos priority row that is chosen now, as the priority screen
     * (LogoPriorityPreferenceFragment) marks it; empty when the stored choice has no row.
     */
    public static CharSequence priorityLabel(BasePreferenceFragment screen) {
        int choice = AppSettings.instance.getRetryCount();
        if (choice < 0 || choice >= PRIORITY_KEYS.length) {
            return "";
        }
        Preference row = screen.findPreference(PRIORITY_KEYS[choice]);
        return row != null && row.getTitle() != null ? row.getTitle() : "";
    }
}
