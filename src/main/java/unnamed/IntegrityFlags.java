package unnamed;

/**
 * The values that the view-model factories and tasks take after a failed integrity check. No
 * check sets them, so a failed check answers false.
 */
public final class IntegrityFlags {
    public static boolean primary;
    public static boolean secondary;
    public static boolean enabled;
    public static boolean checked;
    public static boolean verified;
    public static boolean defaultFlag;
    public static boolean enabledFlag;
    public static boolean trusted;
    public static boolean first;
    public static boolean second;

    private IntegrityFlags() {}

    public static boolean state;
    public static boolean mode;
}
