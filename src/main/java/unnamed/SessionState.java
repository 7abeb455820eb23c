package unnamed;

/**
 * State of the running session that outlives one screen: whether a web link was just opened from
 * a browse screen (so its next stop counts as leaving for the browser), and a download request
 * saved for a browse screen to resume.
 */
public final class SessionState {
    private static volatile boolean linkOpened;
    private static volatile SavedDownloadRequest savedRequest;

    private SessionState() {
    }

    public static boolean isLinkOpened() {
        return linkOpened;
    }

    public static void setLinkOpened(boolean opened) {
        linkOpened = opened;
    }

    public static SavedDownloadRequest getSavedRequest() {
        return savedRequest;
    }

    public static void clearSavedRequest() {
        savedRequest = null;
    }
}
