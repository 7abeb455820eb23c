package ar.zalvilin.core.domain;

import unnamed.Purchase;

/**
 * Told by BillingManager.processPurchases of the purchase it found (null when there is none).
 */
public interface PurchaseListener {
    void onPurchase(Purchase purchase);
}
