package unnamed;

/**
 * The static block loads Defaults4 before the keys below are set.
 */
public final class VersionInfo implements Describable {
    static {
        // The value is read but not used.
        String shared = Defaults4.DEFAULT_NAME;
    }

    /**
     * Keys are the base-36 strings of 0, 1 and 2, which are "0", "1" and "2".
     */
    public static final String FIELD_MAJOR = Integer.toString(0, 36);
    public static final String FIELD_MINOR = Integer.toString(1, 36);
    public static final String FIELD_PATCH = Integer.toString(2, 36);

    public final int major;
    public final int minor;
    public final int patch;

    public VersionInfo(int i, int i2, int i3) {
        this.major = i;
        this.minor = i2;
        this.patch = i3;
    }
}
