package unnamed;

/**
 * Switches set at run time and read by the settings screens when they are built.
 */
public final class RuntimeFlags {
    public static boolean enabled;
    public static boolean ENABLED;

    private RuntimeFlags() {
    }
}
