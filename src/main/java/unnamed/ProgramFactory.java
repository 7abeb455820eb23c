package unnamed;

import androidx.preference.Preference;

/**
 * Labels of the logos settings.
 */
public final class ProgramFactory {
    /** The rows of the logos priority screen, in the order of the stored choice (0, 1, 2). */
    private static final String[] PRIORITY_KEYS = {"logosPriorityPlaylists", "logosPriorityFolder", "logosPriorityTvGuide"};

    /*
     * The subtitles panel's row of what plays (ClosedCaptionsPanel; SourceSyncCoroutine 1 keeps a
     * choice there): a channel, recording, movie or series id, the others null.
     */
    public static Long startOffset;
    public static Long endOffset;
    public static Long deadlineMillis;
    public static Long lastSeenMillis;

    private ProgramFactory() {
    }

    /**
     * The title of the logos priority row that is chosen now, as the priority screen
     * (LogoPriorityPreferenceFragment) marks it; empty when the stored choice has no row.
     */
    public static CharSequence priorityLabel(BasePreferenceFragment screen) {
        int choice = AppSettings.instance.getLogosPriority();
        if (choice < 0 || choice >= PRIORITY_KEYS.length) {
            return "";
        }
        Preference row = screen.findPreference(PRIORITY_KEYS[choice]);
        return row != null && row.getTitle() != null ? row.getTitle() : "";
    }
}
