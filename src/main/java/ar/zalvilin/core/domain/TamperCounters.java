package ar.zalvilin.core.domain;

/**
 * The counters that the tamper checks of the view-model factories read and the failed checks
 * alter, and the steps of a passed check.
 */
public final class TamperCounters {
    public static int firstCounter;
    public static int secondCounter;

    private TamperCounters() {}

    /** A passed check answers the state that a failed check would have cleared. */
    public static boolean firstCheck() { return RuntimeInfo.check(); }
    public static boolean secondCheck() { return RuntimeInfo.check(); }
}
