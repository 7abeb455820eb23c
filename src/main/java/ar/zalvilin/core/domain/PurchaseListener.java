package ar.zalvilin.core.domain;

import com.android.billingclient.api.Purchase;

/**
 * Told by BillingManager.processPurchases of the purchase it found (null when there is none).
 */
public interface PurchaseListener {
    void onPurchase(Purchase purchase);
}
