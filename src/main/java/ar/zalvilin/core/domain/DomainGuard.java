package ar.zalvilin.core.domain;

/**
 * The counters that the tamper checks of the fragments' view-model initializers read and a failed
 * check alters, and the checks that run when the cached block agrees with the key bytes.
 */
public final class DomainGuard {
    public static int primaryCounter;
    public static int secondaryCounter;

    private DomainGuard() {}

    /** A passed check answers the state that a failed check would have cleared. */
    public static boolean checkPrimary() { return RuntimeInfo.check(); }
    public static boolean checkSecondary() { return RuntimeInfo.check(); }
}
