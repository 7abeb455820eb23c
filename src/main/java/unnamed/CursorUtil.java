package unnamed;

/**
 * Left by the subtitles panel (CaptionsPreferenceFragment) when it opens the system caption
 * settings, with the main screen's flags for coming back (MainNavigationKt.selectedPage,
 * AppContext.enabled): the subtitles' style may have changed there. No file held it; nothing in
 * the build reads it yet.
 */
public final class CursorUtil {
    public static boolean dirty;

    private CursorUtil() {
    }
}
