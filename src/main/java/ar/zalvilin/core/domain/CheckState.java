package ar.zalvilin.core.domain;

/**
 * The counters that the check loops of the settings screens and view-model suppliers read and
 * the failed checks alter, and the steps of a passed check.
 */
public final class CheckState {
    public static int counter;
    public static int firstCounter;
    public static int secondCounter;

    private CheckState() {}

    /** A passed check answers the state that a failed check would have cleared. */
    public static boolean verify() { return RuntimeInfo.check(); }

    // Steps that mark a passed check; a passed check changes no state.
    public static void refresh() {}
    public static void onPassed() {}
    public static void onCheckPassed() {}
}
