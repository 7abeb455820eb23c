package unnamed;

/**
 * State of the running session that outlives one screen: whether a web link was just opened from
 * a browse screen (so its next stop counts as leaving for the browser), and a download request
 * saved for a browse screen to resume.
 */
public final class SessionState {
    private static volatile boolean linkOpened;
    private static volatile SavedDownloadRequest savedRequest;

    /** The instance DatabaseRefreshTask's record step reads the current item through. */
    public static final SessionState INSTANCE = new SessionState();

    private SessionState() {
    }

    /**
     * The current item: the last played recording (lastRecordingId; 0 when none). Reading: the
     * record step that asks for it looks the id up among the recordings.
     */
    public long currentId() {
        Long id = AppSettings.lastRecordingIdPref.get();
        return id == null ? 0L : id;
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
