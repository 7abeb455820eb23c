package unnamed;

import com.android.billingclient.api.Purchase;

/**
 * The premium screen's event for a finished store purchase (null when none was made), which the
 * screen then has checked (SubscriptionFragment's processEvent).
 */
public final class PurchaseResult extends AbstractMarker5 {
    public final Purchase purchase;

    public PurchaseResult(Purchase purchase) {
        this.purchase = purchase;
    }
}
