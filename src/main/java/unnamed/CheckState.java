package unnamed;

/**
 * The values that the guide's and the settings' view-model providers take after a failed
 * integrity check. No check sets them, so a failed check answers false.
 */
public final class CheckState {
    public static boolean checked;
    public static boolean enabled;
    public static boolean verified;
    public static boolean fallback;

    private CheckState() {}
}
