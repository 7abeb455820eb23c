package unnamed;

/** Flags that the tamper checks set: read by the checks' failing branches, set where they fail. */
public final class TamperFlags {
    public static volatile boolean first;
    public static volatile boolean second;
    public static volatile boolean mismatch;

    private TamperFlags() {}
}
