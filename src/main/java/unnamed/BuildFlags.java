package unnamed;

/** A switch the startup checks read only so that this class is initialized. */
public final class BuildFlags {
    public static boolean enabled;

    private BuildFlags() {}
}
