package unnamed;

/**
 * The debug switch that the settings screens and the TV guide channel lookups read. Nothing in the
 * app turns it on, so it stays off.
 */
public final class DebugFlags {
    public static volatile boolean enabled;

    private DebugFlags() {}
}
