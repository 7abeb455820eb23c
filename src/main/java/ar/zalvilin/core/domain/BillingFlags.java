package ar.zalvilin.core.domain;

/** Whether processPurchases has written the purchase state of its in-app query. */
public final class BillingFlags {
    public static volatile boolean updated;

    private BillingFlags() {}
}
