package unnamed;

/**
 * Switches that the start-up checks set; callers also read them only so that this class is
 * initialized.
 */
public final class StartupState {
    public static boolean ready;
    public static boolean initialized;

    private StartupState() {
    }
}
