package unnamed;

/** Set by BillingManager's consistency check after its name and signature comparison. */
public final class ConsistencyFlags {
    public static volatile boolean consistent;

    private ConsistencyFlags() {}
}
