package unnamed;

/** Set by StartupTasks' application-method scan (as ConsistencyFlags is by BillingManager's). */
public final class ScanResult {
    public static volatile boolean consistent;

    private ScanResult() {}
}
