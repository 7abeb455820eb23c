package ar.zalvilin.core.domain;

import com.android.billingclient.api.Purchase;

/**
 * Registered by ConfigSync.init with BillingManager: a purchase found or gone may change the
 * premium state, and ConfigSync then tells its listeners.
 */
public final class EventHandler implements PurchaseListener {
    @Override
    public void onPurchase(Purchase purchase) {
        ConfigSync.INSTANCE.notifyListeners();
    }
}
