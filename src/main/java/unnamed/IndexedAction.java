package unnamed;

import ar.zalvilin.core.domain.BillingManager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.Purchase;

import kotlin.jvm.internal.Ref;

/**
 * The task BillingManager.processPurchases queues for an accepted purchase that the store has
 * not had acknowledged yet (index 12): acknowledges it, so the store does not refund it.
 */
public final class IndexedAction implements ObjectProvider {
    public final int index;
    public final Ref.ObjectRef holder;

    public IndexedAction(int index, Ref.ObjectRef holder) {
        this.index = index;
        this.holder = holder;
    }

    @Override
    public Object getData() {
        Purchase purchase = (Purchase) this.holder.element;
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken()).build();
        BillingManager.client.acknowledgePurchase(params, result -> {});
        return UnitValue.INSTANCE;
    }
}
